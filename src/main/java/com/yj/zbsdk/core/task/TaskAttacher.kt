package com.yj.zbsdk.core.task

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsData

/** Ties an app-store task to its screen: start sends the user to the store to search the keyword, and notes when under "aso_install_time_<task id>". */
class TaskAttacher {
    private var activity: Activity? = null
    private var data: AsoTaskDetailsData? = null

    fun attach(activity: Activity, data: AsoTaskDetailsData) {
        this.activity = activity
        this.data = data
    }

    fun start() {
        val d = data ?: return
        SPUtils.getInstance().put(key(d.id), System.currentTimeMillis())
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(d.task_steps.keywords))))
        } catch (e: Exception) {
        }
    }

    fun isFinished() = data?.let { SPUtils.getInstance().get(key(it.id), -1L) > 0 } ?: false

    /** Gives up the user's copy of another task. */
    fun abandon(taskId: String) {
        SPUtils.getInstance().put(key(taskId), -1L)
        DownloadManager.post(ApiConfig.taskCancelUrl()).param("task_id", taskId)
            .header("authorization", ConfigManager.getInstance().token).execute(null)
    }

    fun release() {
        activity = null
    }

    private fun key(id: String) = "aso_install_time_$id"
}
