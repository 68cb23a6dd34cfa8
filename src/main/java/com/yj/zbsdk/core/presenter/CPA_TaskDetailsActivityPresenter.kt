package com.yj.zbsdk.core.presenter

import android.content.Context
import android.widget.Toast
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.RequestCall
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager
import org.json.JSONObject
import java.io.File

/** Takes a CPA task, uploads its screenshots (answer: the last one's url) and hands in its answers. */
class CPA_TaskDetailsActivityPresenter(val context: Context) {
    var userTaskId: String = ""
    var answer: String = ""

    fun interface ApplyCallback { fun onSuccess() }
    fun interface SubmitCallback { fun onFinish(result: String) }

    fun applyTask(taskId: String, location: List<String>, strength: String, device: String, callback: ApplyCallback) {
        send(DownloadManager.post(ApiConfig.taskApplyUrl()).param("task_id", taskId).param("lng", location[0]).param("lat", location[1])
            .param("strength", strength).param("device", device)) {
            userTaskId = JSONObject(it).getJSONObject("data").optString("user_task_id", userTaskId)
            callback.onSuccess()
        }
    }

    fun checkTask(userTaskId: String) = send(DownloadManager.post(ApiConfig.taskCheckUrl()).param("user_task_id", userTaskId)) {}

    fun uploadScreenshot(path: String, callback: ApplyCallback) = send(DownloadManager.post(ApiConfig.uploadUrl()).file("file", File(path))) {
        answer = JSONObject(it).getJSONObject("data").optString("url")
        callback.onSuccess()
    }

    /** The callback gets the whole answer: data {type ("1" taken, "2" wrong answer, "3" wrong, closed), is_coin, amount, validate_time}. */
    fun submitTask(content: String, callback: SubmitCallback) =
        send(DownloadManager.post(ApiConfig.cpaSubmitUrl()).param("user_task_id", userTaskId).param("content", content)) { callback.onFinish(it) }

    private fun send(call: RequestCall, ok: (String) -> Unit) {
        call.header("authorization", ConfigManager.getInstance().token).execute(object : ResponseCallback<String>() {
            override fun onResponse(response: HttpResponse<String, String>) {
                if (TaskPresenter.data(response) != null) ok(response.body()!!)
                else Toast.makeText(context, TaskPresenter.message(response), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
