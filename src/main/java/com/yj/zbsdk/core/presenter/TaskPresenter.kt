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

/** Takes a task, uploads its proofs and hands it in; userTaskId is the user's copy of the task on the server. */
open class TaskPresenter(val context: Context) {
    var userTaskId: String = ""
    var uploadedUrl: String = ""
    val uploadedImageUrl get() = uploadedUrl
    val uploadUrl get() = uploadedUrl

    fun interface ApplyCallback { fun onApplied() }
    fun interface FinishCallback { fun onFinish(code: String) }
    fun interface SubmitCallback : FinishCallback
    fun interface UploadCallback { fun onUploaded(urls: List<String>, result: Boolean) }
    fun interface ImageUploadListener : UploadCallback
    fun interface VideoUploadListener { fun onFinish(url: String?) }

    /** Takes the task (or, with isNext, the next one like it); the server answers with the user's task id. */
    fun applyTask(isNext: Boolean, taskId: String, callback: ApplyCallback) {
        send(DownloadManager.post(ApiConfig.taskApplyUrl()).param("task_id", taskId).param("is_next", if (isNext) 1 else 0)) {
            userTaskId = it.optString("user_task_id", userTaskId)
            callback.onApplied()
        }
    }

    fun applyTask(taskId: String, callback: ApplyCallback) = applyTask(false, taskId, callback)

    /** Takes an app-store task (isAso), sending where the device is (longitude, latitude), its signal level and its save file. */
    fun applyTask(isAso: Boolean, taskId: String, location: List<String>, strength: String, device: String, callback: ApplyCallback) {
        send(DownloadManager.post(ApiConfig.taskApplyUrl()).param("task_id", taskId).param("is_aso", if (isAso) 1 else 0)
            .param("lng", location[0]).param("lat", location[1]).param("strength", strength).param("device", device)) {
            userTaskId = it.optString("user_task_id", userTaskId)
            callback.onApplied()
        }
    }

    /** Asks the server to check the app-store task the user has just taken. */
    fun checkTask(userTaskId: String) = send(DownloadManager.post(ApiConfig.taskCheckUrl()).param("user_task_id", userTaskId)) {}

    /** Hands in the proofs (a JSON text); the answer's validate_time says by when it will be checked. */
    fun submitTask(content: String, callback: FinishCallback) {
        send(DownloadManager.post(ApiConfig.taskSubmitUrl()).param("user_task_id", userTaskId).param("content", content)) {
            callback.onFinish(it.optString("validate_time"))
        }
    }

    /** Hands in again after a rejection. */
    fun commit(content: String, callback: FinishCallback) {
        send(DownloadManager.post(ApiConfig.taskSubmitUrl()).param("user_task_id", userTaskId).param("content", content).param("resubmit", 1)) {
            callback.onFinish(it.optString("validate_time"))
        }
    }

    fun uploadImage(path: String, callback: ApplyCallback) = uploadImage(File(path), callback)

    fun uploadImage(file: File, callback: ApplyCallback) {
        send(DownloadManager.post(ApiConfig.uploadUrl()).file("file", file)) {
            uploadedUrl = it.optString("url")
            callback.onApplied()
        }
    }

    /** Uploads each file in turn; result is false when one failed, and urls holds those that got through. */
    fun uploadImages(paths: List<String>, callback: UploadCallback) {
        val urls = ArrayList<String>()
        fun next(i: Int) {
            if (i == paths.size) return callback.onUploaded(urls, true)
            upload(File(paths[i])) { url -> if (url == null) callback.onUploaded(urls, false) else { urls.add(url); next(i + 1) } }
        }
        next(0)
    }

    fun uploadVideo(path: String, callback: VideoUploadListener) = upload(File(path)) { callback.onFinish(it) }

    private fun upload(file: File, done: (String?) -> Unit) {
        DownloadManager.post(ApiConfig.uploadUrl()).file("file", file)
            .header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    done(data(response)?.optString("url"))
                }
            })
    }

    /** Sends with the user's token; runs ok with the answer's data, or shows the server's message. */
    protected fun send(call: RequestCall, ok: (JSONObject) -> Unit) {
        call.header("authorization", ConfigManager.getInstance().token).execute(object : ResponseCallback<String>() {
            override fun onResponse(response: HttpResponse<String, String>) {
                val data = data(response)
                if (data != null) ok(data) else Toast.makeText(context, message(response), Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        internal fun data(response: HttpResponse<String, String>): JSONObject? = try {
            val json = JSONObject(response.body() ?: "")
            if (json.optInt("code", -1) == 0) json.optJSONObject("data") ?: JSONObject() else null
        } catch (e: Exception) {
            null
        }

        internal fun message(response: HttpResponse<String, String>): String = try {
            JSONObject(response.body() ?: "").optString("msg", "请求失败")
        } catch (e: Exception) {
            "网络异常"
        }
    }
}
