package com.yj.zbsdk.core.presenter

import android.content.Context
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager

/** Takes a CPA task like any task, uploads its screenshots (answer: the last one's url) and hands in its answers. */
class CPA_TaskDetailsActivityPresenter(context: Context) : TaskPresenter(context) {
    val answer get() = uploadedUrl

    fun interface ApplyCallback { fun onSuccess() }
    fun interface SubmitCallback { fun onFinish(result: String) }

    fun applyTask(taskId: String, location: List<String>, strength: String, device: String, callback: ApplyCallback) =
        applyTask(false, taskId, location, strength, device) { callback.onSuccess() }

    fun uploadScreenshot(path: String, callback: ApplyCallback) = uploadImage(path) { callback.onSuccess() }

    /** The callback gets the answer's data: {type ("1" taken, "2" wrong answer, "3" wrong, closed), is_coin, amount, validate_time}. */
    fun submitTask(content: String, callback: SubmitCallback) =
        send(DownloadManager.post(ApiConfig.cpaSubmitUrl()).param("user_task_id", userTaskId).param("content", content)) { callback.onFinish(it.toString()) }
}
