/*
 * Shows the appeal chat for one user task. initData fetches the task's appeal details with the
 * stored token, then fills the adapter with the history entries and their images. It uses status
 * and last_time to choose which action buttons and countdown to show. The response also sets
 * appeal_id and chat_users, which onClick reads later, so a click made before the response arrives
 * sees an empty appeal_id and an empty user list. startCountDown owns the single timer field and
 * replaces any timer already running; onDestroy cancels it.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.constant.OrderType
import com.yj.zbsdk.core.presenter.AppealPresenter

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.adapter.ZB_AppealChatAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.NetVerifyUtils
import com.yj.zbsdk.data.zb_apply.ChatUsersDTO
import com.yj.zbsdk.data.zb_apply.HistoryDTO
import com.yj.zbsdk.data.zb_apply.Zb_ApplyDetailsData
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.dialog.CancelAppealTipsDialog
import com.yj.zbsdk.utils.DensityUtils

import org.json.JSONObject

class ZB_AppealChatActivity : BaseActivity() {
    /**
     * Kept so that a new countdown can cancel the previous one, and so that onDestroy can stop
     * ticks that would otherwise update views after the activity is destroyed.
     */
    var timer: CountDownTimer? = null
    /**
     * Built with empty lists when the activity is constructed; the successful response in initData
     * replaces its contents through setList.
     */
    val mAapter =ZB_AppealChatAdapter(this, mutableListOf(), mutableListOf())
    /**
     * Read from the launching intent on first access; it forms the request path and is passed to
     * the presenter and to the screens opened from onClick.
     */
    val user_task_id by lazy {
        intent.getStringExtra("user_task_id")
    }
    val mZB_AppealPresenter by lazy {
        AppealPresenter(this, user_task_id)
    }
    /**
     * Stays empty until a successful response arrives; cancelAppeal receives whatever value this
     * holds when the dialog is confirmed.
     */
    var appeal_id: String = ""
    /**
     * Filled from data.chat_users; the member button does nothing while this list is empty.
     */
    var chat_users: List<ChatUsersDTO> = mutableListOf()
    override fun onBindLayout(): Int = R.layout.zb_activity_appeal_chat

    override fun initData() {
        // Requests the task's details with the base URL followed by the task id, sending the
        // configured token as the authorization header.
        DownloadManager.get(ApiConfig.baseUrl() + user_task_id).addHeader(
            "authorization",
            ConfigManager.getInstance().token
        ).enqueue(object : ResponseCallback<String>() {
            override fun onResponse(response: HttpResponse<String, String>) {
                if (NetVerifyUtils.isSuccess(response)) {
                    val jsonObject = JSONObject(response.body().toString())
                    val mInfo = JSONObjectInUtils.getPublicFiled(
                        jsonObject.optJSONObject("data"),
                        Zb_ApplyDetailsData::class.java
                    )
                    appeal_id = mInfo.appeal_id
                    chat_users = JSONObjectInUtils.getArrayList(
                        jsonObject.optJSONObject("data")?.optJSONArray("chat_users"),
                        ChatUsersDTO::class.java
                    )
                    // The history array is parsed into its own list because the first parse fills
                    // only the top-level fields of mInfo.
                    mInfo.history = JSONObjectInUtils.getArrayList(
                        jsonObject.optJSONObject("data")?.optJSONArray("history"),
                        HistoryDTO::class.java
                    )
                    // Collects the full image URLs of every history entry into one flat list, in
                    // response order.
                    val img_list = mutableListOf<String>()
                    for (i in 0 until mInfo.history.size) {
                        val array = mutableListOf<String>()
                        // Reads the i-th entry's raw img array again from the JSON, so this loop
                        // depends on mInfo.history keeping the same count and order as
                        // data.history; an entry without img gets an empty list.
                        val jsonArray = (jsonObject?.optJSONObject("data")
                            ?.optJSONArray("history")?.optJSONObject(i)
                            ?.optJSONArray("img"))
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (j in 0 until jsonArray.length()) {
                                array.add(jsonArray.getString(j))
                                // Only img_list gets the image base URL prefix; each entry keeps
                                // the paths exactly as sent. For example, two entries with 2 and 1
                                // images give img_list three full URLs.
                                img_list!!.add(ApiConfig.imageBaseUrl() + jsonArray.getString(j))
                            }
                        }
                        mInfo.history[i].img = array
                        Log.e("onResponse--->", mInfo.history[i].img.size.toString())
                    }
                    mAapter.setList(mInfo.history, img_list, findViewById(R.id.scroll))
                    // last_time is a number of seconds remaining; zero or less hides the countdown
                    // and starts no timer.
                    if (mInfo.last_time > 0) {
                        findViewById<TextView>(R.id.tv_store_jz_countdown).visibility =
                            View.VISIBLE
                        startCountDown(mInfo.last_time)
                    } else {
                        findViewById<TextView>(R.id.tv_store_jz_countdown).visibility =
                            View.GONE
                    }
                    // Statuses 0, 2, 4, 9 and 10 allow cancelling or changing the reason; every
                    // other status shows only the close label.
                    when (mInfo.status) {
                        "0", "4", "2", "9", "10" -> {
                            findViewById<TextView>(R.id.tv_close_appeal).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_cancel_appeal).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_change_appeal_reason).visibility =
                                View.VISIBLE

                        }
                        else -> {
                            findViewById<TextView>(R.id.tv_close_appeal).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_cancel_appeal).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_change_appeal_reason).visibility =
                                View.GONE
                        }
                    }
                }
            }
        })
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            CommonItemDecoration(DensityUtils.dp2px(8F))
        )
        val manager = LinearLayoutManager(this@ZB_AppealChatActivity)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAapter
    }

    override fun enableToolbar(): Boolean = false
    fun onClick(view: View) {
        if (view == findViewById<ImageView>(R.id.iv_back)) {
            finish()
        } else if (view == findViewById<ImageView>(R.id.iv_member)) {
            if (chat_users.isNotEmpty()) {
                val bundle = Bundle()
                // Up to three users are passed under keys 1 to 3; with fewer users the missing
                // keys hold null through getOrNull, and users after the third are not passed.
                bundle.putSerializable("head1", chat_users.get(0).head_img)
                bundle.putSerializable("head2", chat_users.getOrNull(1)?.head_img)
                bundle.putSerializable("head3", chat_users.getOrNull(2)?.head_img)

                bundle.putSerializable("name1", chat_users.get(0).name)
                bundle.putSerializable("name2", chat_users.getOrNull(1)?.name)
                bundle.putSerializable("name3", chat_users.getOrNull(2)?.name)

                bundle.putSerializable("id1", chat_users.get(0).id)
                bundle.putSerializable("id2", chat_users.getOrNull(1)?.id)
                bundle.putSerializable("id3", chat_users.getOrNull(2)?.id)
                ActivityStackManager.startActivity(ZB_AppealMemberListActivity::class.java, bundle)
            }
        } else if (view == findViewById<LinearLayout>(R.id.ll_quest)) {
            // Opens the task details screen for this task with the MYORDER order type.
            SDKManager.get().startZBaonTaskDetailsWithUI(user_task_id,OrderType.MYORDER.value)
        } else if (view == findViewById<TextView>(R.id.tv_cancel_appeal)) {
            CancelAppealTipsDialog.builder(this).addConfirmListener(object :
                CancelAppealTipsDialog.ConfirmListener {
                override fun onConfirm() {
                    // Runs only after the user confirms in the dialog.
                    mZB_AppealPresenter.cancelAppeal(appeal_id)
                }
            }).show()
        } else if (view == findViewById<TextView>(R.id.tv_change_appeal_reason)) {
            val bundle = Bundle()
            bundle.putSerializable("user_task_id", user_task_id)
            ActivityStackManager.startActivity(ZB_AddAppealReasonActivity::class.java, bundle)
            // This screen closes after the reason screen is launched, so it does not remain on the
            // back stack.
            finish()
        }
    }

    /**
     * The argument counts seconds: it is multiplied by 1000, so last_time 90 gives a 90000 ms
     * timer that ticks once per second.
     */
    fun startCountDown(millisInFuture: Int) {
        if (timer != null) {
            timer?.cancel()
        }
        timer = object : CountDownTimer(millisInFuture.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Turns the remaining milliseconds into whole seconds before formatting; for
                // example, 65400 ms becomes 65.
                val countdowntime = DateUtils.getNumberTime(
                    (millisUntilFinished / 1000).toString(),
                    DateUtils.FormatType.HHmmss
                )
                findViewById<TextView>(R.id.tv_store_jz_countdown).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_store_jz_countdown).text = "\u5546\u5bb6\u4e3e\u8bc1\u5012\u8ba1\u65f6 $countdowntime"
            }

            override fun onFinish() {
                // Hides the countdown label once the time runs out; the action buttons stay as
                // initData set them.
                findViewById<TextView>(R.id.tv_store_jz_countdown).visibility = View.GONE
            }
        }.start()


    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
