package com.yj.zbsdk.core.presenter

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.RequestCall
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.EventBus

/** Raises, withdraws and escalates the appeal on the user's task userTaskId. */
class AppealPresenter @JvmOverloads constructor(val context: Context?, val userTaskId: String? = null) {
    interface AppealCallback {
        fun onFinish()
        fun onSuccess()
    }

    interface AddReasonCallback {
        fun onComplete()
        fun onSuccess()
    }

    /** Raises the appeal (or adds to it) with the reason JSON {reason, reason_img, user_task_id}. */
    fun submitReason(json: String, callback: AppealCallback) =
        send(DownloadManager.post(ApiConfig.appealUrl()).param("user_task_id", userTaskId).param("content", json),
            { callback.onFinish() }) { callback.onSuccess() }

    /** Asks the platform's people to look at the task, with the question JSON {reason, imgs, video}. */
    fun addReason(json: String, callback: AddReasonCallback) =
        send(DownloadManager.post(ApiConfig.appealReplyUrl()).param("user_task_id", userTaskId).param("content", json),
            { callback.onComplete() }) { callback.onSuccess() }

    /** Withdraws the appeal; the lists reload and this screen closes. */
    fun cancelAppeal(appealId: String) =
        send(DownloadManager.post(ApiConfig.appealCancelUrl()).param("appeal_id", appealId), {}) { done("撤销成功", true) }

    /** Asks the platform to step into the appeal; with finish, this screen closes after. */
    @JvmOverloads
    fun applyPlatform(appealId: String, finish: Boolean = true) =
        send(DownloadManager.post(ApiConfig.appealPlatformUrl()).param("appeal_id", appealId), {}) { done("申请成功", finish) }

    private fun done(text: String, finish: Boolean) {
        context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
        EventBus.get().post("ZB_LIST_REFRESH_KEY", "")
        if (finish) (context as? Activity)?.finish()
    }

    private fun send(call: RequestCall, always: () -> Unit, ok: () -> Unit) {
        call.header("authorization", ConfigManager.getInstance().token).execute(object : ResponseCallback<String>() {
            override fun onResponse(response: HttpResponse<String, String>) {
                always()
                if (TaskPresenter.data(response) != null) ok()
                else context?.let { Toast.makeText(it, TaskPresenter.message(response), Toast.LENGTH_SHORT).show() }
            }
        })
    }
}
