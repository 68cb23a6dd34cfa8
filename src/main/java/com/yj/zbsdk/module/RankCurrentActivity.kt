/*
 * Shows the current ranking by requesting it as JSON with the stored token and filling the page
 * from the response. The first three entries go to fixed podium views, and the rest go into the
 * RecyclerView adapter. When the user is not among the returned ranks, a placeholder row for them
 * is added at the top. Two flags in the response decide whether the previous-ranking entry is
 * shown, and whether the ranking or the empty view appears. A "RANK_CURRENT" event, subscribed in
 * initListener, repeats the whole request.
 */
package com.yj.zbsdk.module

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.DownloadManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_RankCurrentAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.RankData
import com.yj.zbsdk.data.RankDetailData
import kotlinx.android.synthetic.main.activity_rank.*
import org.json.JSONObject

/**
 * 类描述：当前排行榜
 */
class RankCurrentActivity : BaseActivity() {

    override fun onBindLayout(): Int = R.layout.activity_rank

    override fun enableToolbar(): Boolean = false

    /**
     * Lazy, so the adapter is first created when initData attaches it, starting empty until
     * getData hands it a list.
     */
    val mAdapter by lazy {
        ZB_RankCurrentAdapter(this@RankCurrentActivity, arrayListOf())
    }

    override fun initData() {
        mRecyclerView.adapter = mAdapter
        getData()
    }

    private fun register() {
        // Any "RANK_CURRENT" post refetches and redraws the whole ranking. The event payload is
        // ignored.
        EventBus.get().register("RANK_CURRENT", String(), EventBus.Callback<String> {
            getData()
        }).bind(this)
    }

    /**
     * 获取数据
     */
    private fun getData() {
        DownloadManager.newRequest(ApiConfig.rankCurrentUrl())
            .addHeader(
                "authorization",
                ConfigManager.getInstance().getToken()
            )
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    val result = JSONObject("${response.body()}")
                    // Top-level fields are mapped here. ranks is filled separately below from the
                    // same "data" object.
                    val mData = JSONObjectInUtils.getPublicFiled(result.optJSONObject("data"), RankDetailData::class.java)


                    tv_project.text = mData.project
                    tv_my_id.text = "我的活动ID：" + mData.userid

                    // A missing pre_exist counts as present, so only an explicit 0 hides the
                    // previous-ranking entry. Clicking the entry opens RankLastActivity and
                    // finishes this screen, so the two are not stacked.
                    if (mData.pre_exist == null || mData.pre_exist != 0){
                        fl_last.visibility = View.VISIBLE
                        fl_last.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                ActivityStackManager.startActivity(RankLastActivity::class.java)
                                finish()
                            }

                        })
                    }else{
                        fl_last.visibility = View.GONE
                    }

                    // status follows the same rule: null or non-zero shows the ranking, and only 0
                    // shows the empty view.
                    if (mData.status == null || mData.status != 0){
                        fl_has_rank.visibility = View.VISIBLE
                        ll_empty.visibility = View.GONE

                        mData.ranks = JSONObjectInUtils.getArrayList(result.optJSONObject("data")?.optJSONArray("ranks"), RankData::class.java)

                        val mList = arrayListOf<RankData>()
                        var isHave = false
                        // Indexes 0 to 2 fill the podium slots, and every later entry goes to
                        // mList in order. isHave is set if the user's id appears at any position,
                        // podium included. With fewer than three ranks, the unused podium views
                        // keep whatever text they already had.
                        for (i in 0 until mData.ranks.size) {
                            if (mData.ranks[i].user_id == mData.userid){
                                isHave = true
                            }
                            when (i) {
                                0 -> {
                                    if (mData.ranks[i].user_id == mData.userid) {

                                    }
                                    tv_id1.text = "ID: " + mData.ranks[i].user_id
                                    tv_task_num1.text = mData.ranks[i].task_count
                                    tv_award1.text = mData.ranks[i].reward
                                }
                                1 -> {
                                    if (mData.ranks[i].user_id == mData.userid) {

                                    }
                                    tv_id2.text = "ID: " + mData.ranks[i].user_id
                                    tv_task_num2.text = mData.ranks[i].task_count
                                    tv_award2.text = mData.ranks[i].reward
                                }
                                2 -> {
                                    if (mData.ranks[i].user_id == mData.userid) {

                                    }
                                    tv_id3.text = "ID: " + mData.ranks[i].user_id
                                    tv_task_num3.text = mData.ranks[i].task_count
                                    tv_award3.text = mData.ranks[i].reward
                                }
                                else -> {
                                    mList.add(mData.ranks[i])
                                }
                            }
                        }

                        mAdapter.setMyId(mData.userid)

                        // Example: with five ranks and the user absent, mList ends as
                        // [placeholder, rank 4, rank 5]. With the user present at any position,
                        // mList is just ranks 4 and 5.
                        if (isHave){
                            mAdapter.setList(mList)
                        }else{
                            // Placeholder row for an unranked user. It carries myRank, the "未上榜"
                            // text in place of a task count, reward "0" and get_status 2, and is
                            // inserted at index 0 so it sits above the other entries.
                            val mRankData = RankData()
                            mRankData.rank = mData.myRank
                            mRankData.task_count = "未上榜"
                            mRankData.id = ""
                            mRankData.get_status = 2
                            mRankData.user_id = mData.userid
                            mRankData.reward = "0"
                            mList.add(0, mRankData)

                            mAdapter.setList(mList)
                        }
                    }else{
                        fl_has_rank.visibility = View.GONE
                        ll_empty.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun initView() {
        ImageLoader.getInstance().load("http://assets.example/platform/phb/topbj.png", iv_bg)
        ImageLoader.getInstance().load("http://assets.example/platform/phb/top1.png", iv_rank_icon1)
        ImageLoader.getInstance().load("http://assets.example/platform/phb/top2.png", iv_rank_icon2)
        ImageLoader.getInstance().load("http://assets.example/platform/phb/top3.png", iv_rank_icon3)
        ImageLoader.getInstance().load("http://assets.example/platform/phb/bd.png", iv_next)

        val builder = SpannableStringBuilder("奖励领取：" + "在【上周榜单】中查看最终榜单并领取奖励，时效一周；" +
                "领取的奖励以平台货币的形式发放至您的账户，请注意查收")
        // Indexes 5 to 29 skip the five-character "奖励领取：" label and color the next 24 characters.
        // The coloring ends just before the "；", which stays in the default color.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#E4301E")), 5, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv3.text = builder

        tv_rank_name.text = "上周榜单"
    }

    override fun initListener() {
        // Subscribes to the refresh event so that a later "RANK_CURRENT" post triggers getData
        // again.
        register()

        iv_back.setOnClickListener { this@RankCurrentActivity.finish() }
    }
}
