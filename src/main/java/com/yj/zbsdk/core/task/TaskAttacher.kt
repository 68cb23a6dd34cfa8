package com.yj.zbsdk.core.task

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.AppUtils
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsData
import com.yj.zbsdk.data.cpa_taskdetails.CpaTaskDetailsData

/**
 * Ties an app-store or CPA task to its screen. An app-store task sends the user to the store to search its keyword
 * (noted under "aso_install_time_<task id>"); a CPA task opens its app, or its download, and is done once the app
 * has been tried for its duration (seconds from "cpa_install_time_<id>", then "cpa_key_task_is_end<id>").
 */
class TaskAttacher {
    private var activity: Activity? = null
    private var data: AsoTaskDetailsData? = null
    private var cpa: CpaTaskDetailsData? = null

    fun attach(activity: Activity, data: AsoTaskDetailsData) {
        this.activity = activity
        this.data = data
    }

    fun attach(activity: Activity, data: CpaTaskDetailsData) {
        this.activity = activity
        cpa = data
    }

    fun start() {
        val task = data ?: return
        if (open(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(task.task_steps.keywords)))))
            SPUtils.getInstance().put(key(task.id), System.currentTimeMillis())
    }

    fun isFinished() = data?.let { SPUtils.getInstance().get(key(it.id), -1L) > 0 } ?: false

    fun startTask() {
        val task = cpa ?: return
        val info = task.task_info
        val opened = if (AppUtils.hasAppInstalled(info.pack_name)) { AppUtils.openApp(info.pack_name); true }
        else open(Intent(Intent.ACTION_VIEW, Uri.parse(info.download_link)))
        if (opened && SPUtils.getInstance().get("cpa_install_time_" + task.id, -1L) <= 0) SPUtils.getInstance().put("cpa_install_time_" + task.id, System.currentTimeMillis())
    }

    fun isComplete() = cpa?.let {
        val since = SPUtils.getInstance().get("cpa_install_time_" + it.id, -1L)
        since > 0 && !isTaskDone() && System.currentTimeMillis() - since >= it.task_info.duration * 1000L
    } ?: false

    fun handleComplete() = cpa?.let { SPUtils.getInstance().put("cpa_key_task_is_end" + it.id, true) }

    fun isTaskDone() = cpa?.let { SPUtils.getInstance().get("cpa_key_task_is_end" + it.id, false) } ?: false

    /** Gives up the user's copy of another task. */
    fun abandon(taskId: String) {
        SPUtils.getInstance().put(key(taskId), -1L)
        DownloadManager.post(ApiConfig.taskCancelUrl()).param("task_id", taskId)
            .header("authorization", ConfigManager.getInstance().token).execute(null)
    }

    fun abandonTask(taskId: String) = abandon(taskId)

    fun release() {
        activity = null
    }

    private fun open(intent: Intent): Boolean {
        try {
            activity?.startActivity(intent) ?: return false
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun key(id: String) = "aso_install_time_$id"
}
