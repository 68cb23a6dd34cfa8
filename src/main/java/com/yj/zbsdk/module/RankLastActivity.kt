/*
 * Shows a ranking screen built from the response of ApiConfig.rankLastUrl(), which is requested
 * with the stored token in the authorization header. initData attaches the adapter and makes the
 * first request. initListener subscribes to the "RANK_LAST" event, so each event repeats the
 * request. Each response picks either the empty layout or the podium layout: the first three ranks
 * go into fixed views and later ranks into the adapter, with the viewer's own row placed at
 * position 0.
 */
package com.yj.zbsdk.module

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_RankCurrentAdapter as ZB_RankLastAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.RankData
import com.yj.zbsdk.data.RankDetailData

import kotlinx.android.synthetic.main.activity_rank.*

import org.json.JSONObject

class RankLastActivity : BaseActivity() {
    /**
     * Created lazily on first access in initData with an empty list. Every response builds a new
     * ArrayList and hands it over through setList.
     */
    val mAdapter by lazy { ZB_RankLastAdapter(this, ArrayList<RankData>()) }

    private fun getData(){
        DownloadManager
            .get(ApiConfig.rankLastUrl())
            .addHeader("authorization",ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // The body is parsed as a JSON object, so a body that is not valid JSON makes
                    // the JSONObject constructor throw a JSONException.
                    val jsonObject = JSONObject(response.body().toString())
                    // Project name, viewer id, status and myRank are read from the "data" object
                    // into a RankDetailData.
                    val getRanksData = JSONObjectInUtils.getPublicFiled(jsonObject.optJSONObject("data"), RankDetailData::class.java)
                    tv_project.text = getRanksData.project
                    tv_my_id.text = "我的活动ID：${getRanksData.userid}"
                    // Status 0 hides the podium and shows the empty layout. Any other value shows
                    // the ranking.
                    if (getRanksData.status == 0){
                        fl_has_rank.visibility = View.GONE
                        ll_empty.visibility = View.VISIBLE
                    }else{
                        fl_has_rank.visibility = View.VISIBLE
                        ll_empty.visibility = View.GONE
                        // Ranks are read from the same "data" object. The safe call passes null to
                        // getArrayList when "data" is missing.
                        getRanksData.ranks = JSONObjectInUtils.getArrayList(jsonObject.optJSONObject("data")?.optJSONArray("ranks"), RankData::class.java)
                        val rankList = ArrayList<RankData>()
                        // hasMe records whether the viewer appears anywhere in ranks.
                        var hasMe = false
                        // rank becomes 1 to 3 only for a podium position and stays 0 otherwise.
                        // For example, a viewer at index 5 gives hasMe true and rank 0, and that
                        // entry already sits at position 2 of rankList (5 minus 3).
                        var rank = 0
                        // The first three entries fill the podium views, the rest go into the list
                        getRanksData.ranks.forEachIndexed{ index, rankData ->
                            if (getRanksData.ranks[index].user_id == getRanksData.userid)
                                hasMe = true
                            when(index){
                                0 -> {
                                    if (getRanksData.ranks[index].user_id == getRanksData.userid)
                                        rank = 1
                                    tv_id1.text = "ID: ${getRanksData.ranks[index].user_id}"
                                    tv_task_num1.text = getRanksData.ranks[index].task_count
                                    tv_award1.text = getRanksData.ranks[index].reward
                                }
                                1 -> {
                                    if (getRanksData.ranks[index].user_id == getRanksData.userid)
                                        rank = 2
                                    tv_id2.text = "ID: ${getRanksData.ranks[index].user_id}"
                                    tv_task_num2.text = getRanksData.ranks[index].task_count
                                    tv_award2.text = getRanksData.ranks[index].reward
                                }
                                2 -> {
                                    if (getRanksData.ranks[index].user_id == getRanksData.userid)
                                        rank = 3
                                    tv_id3.text = "ID: ${getRanksData.ranks[index].user_id}"
                                    tv_task_num3.text = getRanksData.ranks[index].task_count
                                    tv_award3.text = getRanksData.ranks[index].reward
                                }
                                else -> {rankList.add(getRanksData.ranks[index])}
                            }
                        }

                        mAdapter.setMyId(getRanksData.userid)
                        // The user's own entry is shown at the top of the list
                        if (hasMe){
                            // The viewer ranks below the podium and is already in rankList, so the
                            // list is used as built.
                            if (rank == 0){
                                mAdapter.setList(rankList)
                            }else if (rank == 1){
                                // The podium entry is copied to the front so the viewer also sees
                                // their own row in the list. For example, rank 2 inserts ranks[1]
                                // ahead of the entries from index 3 onward.
                                rankList.add(0,getRanksData.ranks[0])
                                mAdapter.setList(rankList)
                            }else if (rank == 2){
                                rankList.add(0,getRanksData.ranks[1])
                                mAdapter.setList(rankList)
                            }else if (rank == 3){
                                rankList.add(0,getRanksData.ranks[2])
                                mAdapter.setList(rankList)
                            }
                        }else{
                            // The viewer is not ranked, so a synthetic row is built instead. It
                            // takes myRank from the response, placeholder task text, a reward of
                            // "0" and get_status 2, and it goes first in the list.
                            val rankData = RankData()
                            rankData.id = ""
                            rankData.rank = getRanksData.myRank
                            rankData.task_count = "未上榜"
                            rankData.user_id = getRanksData.userid
                            rankData.reward = "0"
                            rankData.get_status = 2
                            rankList.add(0,rankData)
                            mAdapter.setList(rankList)
                        }
                    }
                }
        }
        )
    }

    private fun register(){
        // Any "RANK_LAST" event reloads the data. The subscription is tied to this activity
        // through bind.
        EventBus.get().register("RANK_LAST","",object : EventBus.Callback<String>{
            override fun invoke(value: String) {
                getData()
            }
        }).bind(this)
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_rank
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun initData() {
        mRecyclerView.adapter = mAdapter
        getData()
    }

    override fun initListener() {
        register()
        iv_back.setOnClickListener { finish() }
        // Opens the current-ranking screen and finishes this one, so the two screens replace each
        // other instead of stacking.
        fl_last.setOnClickListener {
            ActivityStackManager.startActivity(RankCurrentActivity::class.java)
            finish()
        }
    }

    override fun initView() {
        // Fills the background, the three podium icons and the switch button from remote images.
        ImageLoader.getInstance().load("http://static.resource.example/platform/phb/topbj.png",iv_bg)
        ImageLoader.getInstance().load("http://static.resource.example/platform/phb/top1.png",iv_rank_icon1)
        ImageLoader.getInstance().load("http://static.resource.example/platform/phb/top2.png",iv_rank_icon2)
        ImageLoader.getInstance().load("http://static.resource.example/platform/phb/top3.png",iv_rank_icon3)
        ImageLoader.getInstance().load("http://static.resource.example/platform/phb/bd.png",iv_next)
        var  builder = SpannableStringBuilder("奖励领取：在【上周榜单】中查看最终榜单并领取奖励，时效一周；领取的奖励以平台货币的形式发放至您的账户，请注意查收")
        // The span colors characters from index 5 up to, but not including, index 29 in red, so 24
        // characters are highlighted. Changing the sentence shifts which characters these fixed
        // offsets cover.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#E4301E")), 5, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv3.text = builder

        // The title label is set here in code, not taken from the shared layout.
        tv_rank_name.text = "本周榜单"
    }

}
