/*
 * Builds each server endpoint URL by appending a fixed path to one base URL read from the
 * ttqw.baseUrl system property. The base is read again on every call, so setting the property
 * later changes all URLs built afterwards. Several functions are aliases that return the same URL
 * under another name.
 */
package com.yj.zbsdk.core.api

object ApiConfig {
    /** Root of the SDK's server, from the system property ttqw.baseUrl (set by the host or a test). */
    @JvmStatic
    fun getBaseUrl(): String {
        // When the property is unset, a built-in local default is used instead.
        val url = System.getProperty("ttqw.baseUrl") ?: "http://127.0.0.1:8080/"
        // Ensures exactly one trailing slash so paths join cleanly: a base ending in api becomes
        // api/, and a base already ending in a slash is left unchanged.
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * Despite its name, this returns the appeal path under the base, not the bare base; getBaseUrl
     * gives the root.
     */
    @JvmStatic fun baseUrl() = getBaseUrl() + "appeal/"
    /**
     * The image base, and the three image functions below, all return the same root as the API.
     */
    @JvmStatic fun getImageBaseUrl() = getBaseUrl()
    @JvmStatic fun imageBaseUrl() = getImageBaseUrl()
    @JvmStatic fun getImageHost() = getImageBaseUrl()
    @JvmStatic fun init() = getBaseUrl() + "sdk/init"
    @JvmStatic fun getTaskListUrl() = getBaseUrl() + "task/list"
    /**
     * Returns the task list URL under another name.
     */
    @JvmStatic fun current() = getTaskListUrl()
    @JvmStatic fun downloadTag() = getBaseUrl() + "task/my"
    /**
     * Returns the same task/my URL as downloadTag.
     */
    @JvmStatic fun myTaskListUrl() = downloadTag()
    @JvmStatic fun taskDetailsUrl() = getBaseUrl() + "task/details"
    @JvmStatic fun taskApplyUrl() = getBaseUrl() + "task/apply"
    @JvmStatic fun taskSubmitUrl() = getBaseUrl() + "task/submit"
    @JvmStatic fun riskyAppsUrl() = getBaseUrl() + "app/risky"
    @JvmStatic fun taskCheckUrl() = getBaseUrl() + "task/check"
    @JvmStatic fun taskCancelUrl() = getBaseUrl() + "task/cancel"
    @JvmStatic fun uploadUrl() = getBaseUrl() + "upload"
    @JvmStatic fun asoTaskListUrl() = getBaseUrl() + "aso/list"
    @JvmStatic fun asoTaskDetailsUrl() = getBaseUrl() + "aso/details"
    @JvmStatic fun cpaTaskDetailsUrl() = getBaseUrl() + "cpa/details"
    @JvmStatic fun cpaSubmitUrl() = getBaseUrl() + "cpa/submit"
    @JvmStatic fun cplTaskDetailsUrl() = getBaseUrl() + "cpl/details"
    @JvmStatic fun tabsUrl() = getBaseUrl() + "task/tabs"
    @JvmStatic fun getNewTaskUrl() = getBaseUrl() + "task/ongoing"
    @JvmStatic fun ongoingTaskUrl() = getNewTaskUrl()
    /**
     * ongoingTaskUrl and taskTipsUrl both return the task/ongoing URL.
     */
    @JvmStatic fun taskTipsUrl() = getNewTaskUrl()
    @JvmStatic fun getCustomerServiceUrl() = getBaseUrl() + "h5/service"
    @JvmStatic fun getMyAttentionUrl() = getBaseUrl() + "user/attention"
    @JvmStatic fun getMyFansUrl() = getBaseUrl() + "user/fans"
    /**
     * Ends in a slash, as the task review URL does, so whatever is appended forms the next path
     * segment.
     */
    @JvmStatic fun getUserPageUrl() = getBaseUrl() + "h5/user/"
    @JvmStatic fun getSystemNoticeListUrl() = getBaseUrl() + "message/notice"
    @JvmStatic fun systemMessageListUrl() = getBaseUrl() + "message/system"
    @JvmStatic fun getNewOrdersInstructionsUrl() = getBaseUrl() + "h5/instructions"
    @JvmStatic fun newOrdersInstructionsUrl() = getNewOrdersInstructionsUrl()
    @JvmStatic fun getEarnCourseUrl() = getBaseUrl() + "h5/course"
    @JvmStatic fun getStatementUrl() = getBaseUrl() + "h5/statement"
    @JvmStatic fun statementUrl() = getStatementUrl()
    @JvmStatic fun getTakeOrdersRuleUrl() = getBaseUrl() + "h5/rule"
    @JvmStatic fun takeOrdersRuleUrl() = getTakeOrdersRuleUrl()
    @JvmStatic fun getTaskReviewUrl() = getBaseUrl() + "task/review/"
    @JvmStatic fun rankCurrentUrl() = getBaseUrl() + "rank/current"
    @JvmStatic fun rankLastUrl() = getBaseUrl() + "rank/last"
    @JvmStatic fun vipUrl() = getBaseUrl() + "vip/info"
    @JvmStatic fun vipPlansUrl() = getBaseUrl() + "vip/plans"
    @JvmStatic fun vipOrderUrl() = getBaseUrl() + "vip/order"
    @JvmStatic fun vipTryUrl() = getBaseUrl() + "vip/try"
    @JvmStatic fun appealUrl() = getBaseUrl() + "appeal/create"
    @JvmStatic fun appealCancelUrl() = getBaseUrl() + "appeal/cancel"
    @JvmStatic fun appealListUrl() = getBaseUrl() + "appeal/list"
    @JvmStatic fun appealReplyUrl() = getBaseUrl() + "appeal/artificial"
    @JvmStatic fun appealPlatformUrl() = getBaseUrl() + "appeal/platform"
    @JvmStatic fun commentUrl() = getBaseUrl() + "task/comment"
    @JvmStatic fun attentionUrl() = getBaseUrl() + "user/follow"
    @JvmStatic fun chatUrl() = getBaseUrl() + "chat/messages"

    /**
     * A property rather than a function, but it is still recomputed from the current base on every
     * read.
     */
    val UserTaskTodo: String get() = getBaseUrl() + "task/todo"
}
