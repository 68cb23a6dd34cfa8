/*
 * Runs the task SDK through the single instance returned by get(). init stores the host's ids in
 * ConfigManager and posts them to the server. The get methods fetch task lists and task details
 * with the stored token and hand parsed objects to listener callbacks. The open and start methods
 * launch SDK activities by class name from the current activity. Every fetch goes through request
 * and data, which pass on the response's data object only when its code is 0.
 */
package com.yj.zbsdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.ZbTaskInfo
import com.yj.zbsdk.data.ZbTaskInfoData
import com.yj.zbsdk.data.aso_home.AsoTaskInfo
import com.yj.zbsdk.data.aso_home.AsoTaskInfoData
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsInfo
import com.yj.zbsdk.data.cpa_taskdetails.CpaTaskDetailsInfo
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsInfo
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskData
import com.yj.zbsdk.data.zb_my_tasklist.ZbMyTaskInfo
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsInfo
import com.yj.zbsdk.data.zb_vip.Zb_CreateOrderData
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData
import com.yj.zbsdk.data.cpa_taskdetails.CpaTaskDetailsData
import com.yj.zbsdk.data.aso_taskdetails.AsoTaskDetailsData
import com.yj.zbsdk.data.zb_taskdetails.ZbTaskDetailsData
import org.json.JSONObject

/** The task SDK's entry: the host starts it with its ids, then opens its screens; screens load their data through it. */
class SDKManager private constructor() {
    /**
     * The single instance holds these listeners strongly, so a listener that captures an Activity
     * stays reachable until it is replaced or cleared.
     */
    var onCreatOrderListener: OnCreatOrderListener? = null
    var onShareTryVipListener: OnShareTryVipListener? = null

    fun interface OnCreatOrderListener {
        fun onCreate(data: Zb_CreateOrderData)
        /**
         * Only onCreate is abstract, so a lambda implements it and onCreateOrder forwards to it.
         */
        fun onCreateOrder(data: Zb_CreateOrderData) = onCreate(data)
    }
    fun interface OnShareTryVipListener { fun onShare() }
    fun interface ZbTaskListListener { fun onLoaded(tasks: ZbTaskInfo?) }
    fun interface AsoTaskListListener { fun onLoaded(info: AsoTaskInfo?) }
    fun interface ZbTaskDetailsListener { fun onLoaded(info: ZbTaskDetailsInfo?) }
    fun interface AsoTaskDetailsListener { fun onLoaded(info: AsoTaskDetailsInfo?) }
    fun interface CpaTaskDetailsListener { fun onLoaded(info: CpaTaskDetailsInfo?) }
    fun interface CplTaskDetailsListener { fun onLoaded(info: CplTaskDetailsInfo?) }
    fun interface ZbMyTaskListListener { fun onLoaded(data: ZbMyTaskInfo?) }

    /** Signs the host's user in to the SDK's server; the answer fills ConfigManager. */
    @JvmOverloads
    fun init(app: Application, appId: String, userId: String, done: Runnable? = null) {
        // Registers the application with ActivityStackManager, which open later queries for the
        // application and the current activity.
        ActivityStackManager.init(app)
        val config = ConfigManager.getInstance()
        // The ids are stored before the request, so they are in ConfigManager even if the request
        // fails.
        config.appId = appId
        config.userId = userId
        DownloadManager.post(ApiConfig.init()).param("app_id", appId).param("user_id", userId)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    // Only a code-0 answer with a data object updates the config; done still runs
                    // for a response whose data was unusable.
                    data(response)?.let { config.apply(it) }
                    done?.run()
                }
            })
    }

    fun getZbTaskList(page: Int, keyWords: String, listener: ZbTaskListListener) =
        request(ApiConfig.getTaskListUrl(), "GET_ZB_TASK_LIST", mapOf("page" to page, "keywords" to keyWords)) {
            // A null data object reaches the listener as null. Missing page numbers read as 0, and
            // the list is built by JSONObjectInUtils from the list array.
            listener.onLoaded(it?.let { d -> ZbTaskInfo(d.optInt("currentPage"), d.optInt("totalPage"),
                JSONObjectInUtils.getArrayList(d.optJSONArray("list"), ZbTaskInfoData::class.java)) })
        }

    fun getAsoTaskList(page: Int, keyWords: String, listener: AsoTaskListListener) =
        request(ApiConfig.asoTaskListUrl(), "GET_ASO_TASK_LIST", mapOf("page" to page, "keywords" to keyWords)) {
            listener.onLoaded(it?.let { d -> AsoTaskInfo(d.optInt("currentPage"), d.optInt("totalPage"),
                JSONObjectInUtils.getArrayList(d.optJSONArray("list"), AsoTaskInfoData::class.java)) })
        }

    fun getZbMyTaskList(page: Int, status: String?, listener: ZbMyTaskListListener) =
        request(ApiConfig.myTaskListUrl(), "GET_ZB_MY_TASK_LIST", mapOf("page" to page, "status" to status)) {
            listener.onLoaded(it?.let { d -> ZbMyTaskInfo(d.optInt("currentPage"), d.optInt("totalPage"),
                JSONObjectInUtils.getArrayList(d.optJSONArray("list"), ZbMyTaskData::class.java)) })
        }

    fun getZbTaskDetails(taskId: String?, isNext: Boolean, source: Int, listener: ZbTaskDetailsListener) =
        request(ApiConfig.taskDetailsUrl(), "GET_ZB_TASK_DETAILS", mapOf("id" to taskId, "is_next" to if (isNext) 1 else 0, "source" to source)) {
            // The details object is read from the data object by JSONObjectInUtils.
            listener.onLoaded(it?.let { d -> ZbTaskDetailsInfo(JSONObjectInUtils.getPublicFiled(d, ZbTaskDetailsData::class.java)) })
        }

    fun getAsoTaskDetails(taskId: String, isNext: Boolean, source: Int, listener: AsoTaskDetailsListener) =
        request(ApiConfig.asoTaskDetailsUrl(), "GET_ASO_TASK_DETAILS", mapOf("id" to taskId, "is_next" to if (isNext) 1 else 0, "source" to source)) {
            listener.onLoaded(it?.let { d -> AsoTaskDetailsInfo(JSONObjectInUtils.getPublicFiled(d, AsoTaskDetailsData::class.java)) })
        }

    fun getCpaTaskDetails(taskId: String, source: Int, listener: CpaTaskDetailsListener) =
        request(ApiConfig.cpaTaskDetailsUrl(), "GET_CPA_TASK_DETAILS", mapOf("id" to taskId, "source" to source)) {
            listener.onLoaded(it?.let { d -> CpaTaskDetailsInfo(JSONObjectInUtils.getPublicFiled(d, CpaTaskDetailsData::class.java)) })
        }

    fun getCplTaskDetails(taskId: String, source: Int, listener: CplTaskDetailsListener) =
        request(ApiConfig.cplTaskDetailsUrl(), "GET_CPL_TASK_DETAILS", mapOf("id" to taskId, "source" to source)) {
            listener.onLoaded(it?.let { d -> CplTaskDetailsInfo(JSONObjectInUtils.getPublicFiled(d, CplTaskDetailsData::class.java)) })
        }

    /**
     * Each start method passes id as a string extra and source as an int extra to an activity
     * under com.yj.zbsdk.
     */
    fun startZBaonTaskDetailsWithUI(id: String, source: Int) = open("module.zb.ZB_TaskDetailsActivity", id, source)
    fun startAsoTaskDetailsWithUI(id: String, source: Int) = open("module.aso.ASO_TaskDetailsActivity", id, source)
    fun startCpaTaskDetailsWithUI(id: String, source: Int) = open("module.cpa.CPA_TaskDetailsActivity", id, source)
    fun startCplTaskDetailsWithUI(id: String, source: Int) = open("module.cpl.CPL_TaskDetailsActivity", id, source)
    fun openTaskHome() = open("module.TaskHomeNewActivity", null)
    fun openVipAcceptActivity(context: Context) = open("module.zb.ZB_VipAcceptActivity", null)
    fun openRejectDetails(userTaskId: String) = open("module.zb.ZB_RejectDetailsActivity", Bundle().apply { putString("user_task_id", userTaskId) })
    fun openZB_MyCollectActivity() = open("module.zb.ZB_MyCollectActivity", null)
    /**
     * tab is sent as a string extra named status, alongside the isRedDot flag.
     */
    fun openZbMyTaskList(isRedDot: Boolean, tab: Int) =
        open("module.zb.ZB_MyOrderReceivingActivity1", Bundle().apply { putBoolean("isRedDot", isRedDot); putString("status", tab.toString()) })

    private fun open(name: String, id: String, source: Int) = open(name, Bundle().apply { putString("id", id); putInt("source", source) })

    private fun open(name: String, extras: Bundle?) {
        val app = ActivityStackManager.getApplication()
        // Starts from the top activity when there is one, otherwise from the application context.
        val from: Context = ActivityStackManager.currentActivity() ?: app
        // The class is resolved in the host app's package, so these activities must be declared in
        // the app's merged manifest.
        val intent = Intent().setClassName(app, "com.yj.zbsdk.$name")
        if (extras != null) intent.putExtras(extras)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (from === app) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
    }

    /** GETs url with the user's token; hands on the answer's data object, or null when it failed. */
    private fun request(url: String, tag: String, params: Map<String, Any?>, done: (JSONObject?) -> Unit) {
        // Each fetch carries a tag naming its request type and sends the token ConfigManager holds
        // at call time. A fetch made before init's answer is applied uses whatever token was
        // there.
        DownloadManager.get(url).tag(tag).params(params)
            .header("authorization", ConfigManager.getInstance().token)
            .execute(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) = done(data(response))
            })
    }

    private fun data(response: HttpResponse<String, String>): JSONObject? = try {
        // A null body becomes an empty string, which JSONObject rejects, so it yields null like
        // any other body that is not JSON.
        val json = JSONObject(response.body() ?: "")
        // A missing code reads as -1 and fails the check; code 0 without a data object also gives
        // null.
        if (json.optInt("code", -1) == 0) json.optJSONObject("data") else null
    } catch (e: Exception) {
        null
    }

    companion object {
        private val INSTANCE = SDKManager()
        @JvmStatic fun get() = INSTANCE
    }
}
