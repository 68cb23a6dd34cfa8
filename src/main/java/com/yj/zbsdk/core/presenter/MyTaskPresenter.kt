/*
 * Sends a give-up request for one of the user's tasks with their token and reports back only on
 * success. TaskPresenter.data judges the answer, so a body whose code is not 0, or that isn't
 * JSON, counts as refused.
 */
package com.yj.zbsdk.core.presenter

import android.content.Context
import android.widget.Toast
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ConfigManager

/** Acts on the user's own tasks. */
class MyTaskPresenter(val context: Context?) {
    fun interface GiveUpCallback { fun onGiveUpConfirmed() }

    /** Gives the task up on the server; the callback runs once it agreed. */
    fun giveUpTask(userTaskId: String, callback: GiveUpCallback) {
        DownloadManager.post(ApiConfig.taskCancelUrl()).param("user_task_id", userTaskId)
            .header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // On refusal the server's msg is shown as a toast, or nothing shows at all
                    // when no context was given.
                    if (TaskPresenter.data(response) != null) callback.onGiveUpConfirmed()
                    else context?.let { Toast.makeText(it, TaskPresenter.message(response), Toast.LENGTH_SHORT).show() }
                }
            })
    }
}
