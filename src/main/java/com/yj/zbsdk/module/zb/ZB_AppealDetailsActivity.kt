/*
 * Shows the details of one appeal. initData fetches the appeal for the task named in the intent,
 * fills the adapter with the history entries and their image paths, and uses status to show either
 * the revoke button or the bottom box. The request is tagged with its own URL so that onDestroy
 * can cancel it with the same string. appeal_id comes from the response; cancelAppeal or
 * applyPlatform receives it once the user confirms a NoticeDialog.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.presenter.AppealPresenter

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_AppealDetailsAdapter
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.core.utils.NetVerifyUtils
import com.yj.zbsdk.data.zb_apply.HistoryDTO
import com.yj.zbsdk.data.zb_apply.Zb_ApplyDetailsData
import com.yj.zbsdk.dialog.NoticeDialog

import org.json.JSONObject

class ZB_AppealDetailsActivity : BaseActivity() {
    /**
     * Starts with an empty list; setList in the response callback supplies the history.
     */
    val mAapter = ZB_AppealDetailsAdapter(this, mutableListOf())
    val user_task_id by lazy {
        intent.getStringExtra("user_task_id")
    }
    val mZB_AppealPresenter by lazy {
        AppealPresenter(this, user_task_id)
    }
    /**
     * Stays empty until a successful response arrives, so a confirmation made before then passes
     * an empty id to the presenter.
     */
    var appeal_id: String = ""
    override fun onBindLayout(): Int = R.layout.zb_activity_complaint_details

    override fun initData() {
        // The tag is the same string as the URL, which is what DownloadManager.cancel receives in
        // onDestroy.
        DownloadManager.get(ApiConfig.baseUrl() + user_task_id)
            .tag(ApiConfig.baseUrl() + user_task_id).addHeader(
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
                    mInfo.history = JSONObjectInUtils.getArrayList(
                        jsonObject.optJSONObject("data")?.optJSONArray("history"),
                        HistoryDTO::class.java
                    )

                    for (i in 0 until mInfo.history.size) {
                        val array = mutableListOf<String>()
                        // Reads each entry's raw img array by index, so this relies on
                        // mInfo.history matching data.history entry for entry; a missing or empty
                        // array leaves an empty list.
                        val jsonArray = (jsonObject?.optJSONObject("data")
                            ?.optJSONArray("history")?.optJSONObject(i)
                            ?.optJSONArray("img"))
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (j in 0 until jsonArray.length()) {
                                array.add(jsonArray.getString(j))
                            }
                        }
                        mInfo.history[i].img = array
                        Log.e("onResponse--->", mInfo.history[i].img.size.toString())

                    }
                    // Unlike the chat screen, no image base URL is added here; the adapter
                    // receives the paths as sent.
                    mAapter.setList(mInfo.history)
                    // Both controls are hidden first, so any status other than 0 or 2 leaves
                    // neither visible.
                    findViewById<AppCompatButton>(R.id.btnRevocation).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.boxBottom).visibility = View.GONE
                    // Status 0 shows the revoke button and status 2 shows the bottom box.
                    when (mInfo.status) {
                        "0" -> {
                            findViewById<AppCompatButton>(R.id.btnRevocation).visibility =
                                View.VISIBLE
                        }
                        "2" -> {
                            findViewById<LinearLayout>(R.id.boxBottom).visibility = View.VISIBLE
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the details request if it is still pending, so its callback does not run against
        // this closed screen.
        DownloadManager.cancel(ApiConfig.baseUrl() + user_task_id)
    }

    fun onClick(view: View) {
        if (view == findViewById<AppCompatButton>(R.id.btnRevocation)) {
            NoticeDialog(this@ZB_AppealDetailsActivity).addDesc("\u786e\u8ba4\u64a4\u9500\u8be5\u7533\u8bc9\u5417\uff1f")
                .addConfirmListener(object :
                    NoticeDialog.ConfirmListener {
                    override fun onConfirm() {
                        mZB_AppealPresenter.cancelAppeal(appeal_id)
                    }
                }).show()
        } else if (view == findViewById<AppCompatButton>(R.id.btnRevocation1)) {
            NoticeDialog(this@ZB_AppealDetailsActivity).addDesc("\u786e\u8ba4\u64a4\u9500\u8be5\u7533\u8bc9\u5417\uff1f")
                .addConfirmListener(object :
                    NoticeDialog.ConfirmListener {
                    override fun onConfirm() {
                        mZB_AppealPresenter.cancelAppeal(appeal_id)
                    }
                }).show()
        } else if (view == findViewById<AppCompatButton>(R.id.btnApplyPlatform)) {
            NoticeDialog(this@ZB_AppealDetailsActivity).addDesc("\u786e\u8ba4\u7533\u8bf7\u5e73\u53f0\u4ecb\u5165\u5417\uff1f")
                .addConfirmListener(object :
                    NoticeDialog.ConfirmListener {
                    override fun onConfirm() {
                        // Runs only after confirmation and asks the presenter to request platform
                        // involvement for this appeal.
                        mZB_AppealPresenter.applyPlatform(appeal_id)
                    }
                }).show()
        }
    }
}
