/*
 * Shows pending counts for five areas (order tasks, audit tasks, complaints, unread messages and
 * unread notices) and links each row to its own screen. getData requests ApiConfig.UserTaskTodo
 * with the token from ConfigManager. It reads the response's data object into a
 * Zb_MyWaitDisposeData and writes one sentence per row, either with the count colored red or as a
 * fixed text when the count is zero. The order, message and notice rows also get a red badge that
 * shows the count, capped at "99". getData runs once from initData and again on each resume that
 * follows a pause, so returning from another screen reloads the counts.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.http.DownloadManager as HttpManager
import com.yj.zbsdk.core.http.HttpResponse
import com.yj.zbsdk.core.http.ResponseCallback

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.JSONObjectInUtils
import com.yj.zbsdk.data.zb_my_message.Zb_MyWaitDisposeData

import org.json.JSONObject

class ZB_MyWaitDisposeActivity : BaseActivity() {
    /**
     * Layout with the five rows, their five text views and the three badge views looked up below.
     */
    override fun onBindLayout(): Int = R.layout.zb_activity_my_wait_dispose

    /**
     * Starts the first load; every later load comes from onResume.
     */
    override fun initData() {
        getData()
    }

    override fun initView() {
    }

    /**
     * Each row gets the single shared instance of its listener, not a new object per screen.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_my_order).setOnClickListener(MyOrderClickListener.instance)
        findViewById<LinearLayout>(R.id.ll_my_audit).setOnClickListener(MyAuditClickListener.instance)
        findViewById<LinearLayout>(R.id.ll_complaint).setOnClickListener(ComplaintClickListener.instance)
        findViewById<LinearLayout>(R.id.ll_my_message).setOnClickListener(MyMessageClickListener.instance)
        findViewById<LinearLayout>(R.id.ll_system_message).setOnClickListener(SystemMessageClickListener.instance)
    }

    /**
     * Returns false to BaseActivity's toolbar hook; the layout's iv_back closes the screen
     * instead.
     */
    override fun enableToolbar() = false

    /**
     * Rewrites all five rows in one pass, so each call fully replaces what the previous call set,
     * including hiding badges that are no longer needed.
     */
    private fun getData() {
        // DownloadManager is imported under the alias HttpManager; the token goes in the
        // authorization header of this request.
        HttpManager
            .create(ApiConfig.UserTaskTodo)
            .header("authorization", ConfigManager.getInstance().getToken())
            .response(object : ResponseCallback<String>() {
                override fun onResponse(response: HttpResponse<String, String>) {
                    var response = response.body()

                    response = response.toString()
                    // The body is turned into a String first. The org.json JSONObject constructor
                    // throws JSONException when that text is not a JSON object, and optJSONObject
                    // returns null when there is no data key.
                    val jsonObject = JSONObject(response).optJSONObject("data")
                    // Fills a Zb_MyWaitDisposeData from the data object. A null count passes the
                    // != 0 check below and then reaches !!, which throws, so the response must
                    // carry every count.
                    val todoCounts = JSONObjectInUtils.getPublicFiled(jsonObject, Zb_MyWaitDisposeData::class.java)
                    //获取待处理接单任务数据
                    if (todoCounts.userTaskTodo != 0) {
                        // The badge is made visible here and hidden only in the else branch, so
                        // its visibility always follows the zero check.
                        findViewById<TextView>(R.id.tv_my_order_red).visibility = View.VISIBLE

                        // The three range checks below cannot overlap. Each one appends the
                        // sentence and colors only the count, from index 2 (after the
                        // two-character prefix) up to 2 plus the count's length.
                        val spanBuilder = SpannableStringBuilder()
                        // One digit: for example 7 gives 你有7条… and the red span [2, 3) covers just
                        // the 7.
                        if (todoCounts.userTaskTodo!! in 1..9) {
                            findViewById<TextView>(R.id.tv_my_order_red).text = todoCounts.userTaskTodo!!.toString()
                            spanBuilder.append("你有" + todoCounts.userTaskTodo + "条待处理的接单任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 3,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        // Two digits: for example 42 gives the span [2, 4), which covers the 4 and
                        // the 2.
                        if (todoCounts.userTaskTodo!! in 10..99) {
                            findViewById<TextView>(R.id.tv_my_order_red).text = todoCounts.userTaskTodo!!.toString()
                            spanBuilder.append("你有" + todoCounts.userTaskTodo + "条待处理的接单任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        // Counts of 100 or more are written as the three characters 99+, hence the
                        // span [2, 5), while the badge shows 99 without the plus.
                        if (todoCounts.userTaskTodo!! >= 100) {
                            findViewById<TextView>(R.id.tv_my_order_red).text = "99"
                            spanBuilder.append("你有99+条待处理的接单任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 5,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        // SPAN_EXCLUSIVE_INCLUSIVE only decides how the span grows if text is
                        // later inserted at its end; the builder is assigned here and not edited
                        // afterward.
                        findViewById<TextView>(R.id.tv_my_order).text = spanBuilder
                    } else {
                        // Zero count: a fixed sentence is shown, and the badge is set to GONE so
                        // it takes no space in the row.
                        findViewById<TextView>(R.id.tv_my_order).text = "你没有待处理的接单任务"
                        findViewById<TextView>(R.id.tv_my_order_red).visibility = View.GONE
                    }

                    //获取待审核任务数据
                    if (todoCounts.employerTaskTodo != 0) {

                        // The audit row follows the same three ranges but has no badge view, so
                        // only the sentence is set; for example 12 gives 你有12条待处理的审核任务 with [2, 4)
                        // in red.
                        val spanBuilder = SpannableStringBuilder()
                        if (todoCounts.employerTaskTodo!! in 1..9) {
                            spanBuilder.append("你有" + todoCounts.employerTaskTodo + "条待处理的审核任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 3,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.employerTaskTodo!! in 10..99) {
                            spanBuilder.append("你有" + todoCounts.employerTaskTodo + "条待处理的审核任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.employerTaskTodo!! >= 100) {
                            spanBuilder.append("你有99+条待处理的审核任务")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 5,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        findViewById<TextView>(R.id.tv_my_audit).text = spanBuilder
                    } else {
                        // For a zero audit count only the text is reset, since this row has no
                        // badge to hide.
                        findViewById<TextView>(R.id.tv_my_audit).text = "你没有待处理的审核任务"
                    }
                    //获取待处理投诉维权数据
                    if (todoCounts.reportAndAppeal != 0) {

                        // The complaint row uses the same scheme without a badge; for example 250
                        // pending items appear as 你有99+条待处理的投诉维权 with [2, 5) in red.
                        val spanBuilder = SpannableStringBuilder()
                        if (todoCounts.reportAndAppeal!! in 1..9) {
                            spanBuilder.append("你有" + todoCounts.reportAndAppeal + "条待处理的投诉维权")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 3,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.reportAndAppeal!! in 10..99) {
                            spanBuilder.append("你有" + todoCounts.reportAndAppeal + "条待处理的投诉维权")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.reportAndAppeal!! >= 100) {
                            spanBuilder.append("你有99+条待处理的投诉维权")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 5,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        findViewById<TextView>(R.id.tv_my_complaint).text = spanBuilder
                    } else {
                        findViewById<TextView>(R.id.tv_my_complaint).text = "你没有待处理的投诉维权"
                    }
                    //获取待读信息数据
                    if (todoCounts.myMessage != 0) {
                        // Unread messages get a badge like the order row; it is made visible
                        // before its text is chosen by range.
                        findViewById<TextView>(R.id.tv_my_message_red).visibility = View.VISIBLE

                        val spanBuilder = SpannableStringBuilder()
                        if (todoCounts.myMessage!! in 1..9) {
                            findViewById<TextView>(R.id.tv_my_message_red).text = todoCounts.myMessage!!.toString()
                            spanBuilder.append("你有" + todoCounts.myMessage + "条待处理的未读消息")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 3,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.myMessage!! in 10..99) {
                            findViewById<TextView>(R.id.tv_my_message_red).text = todoCounts.myMessage!!.toString()
                            spanBuilder.append("你有" + todoCounts.myMessage + "条待处理的未读消息")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.myMessage!! >= 100) {
                            // The badge is capped at 99 for 100 or more, while the sentence says
                            // 99+.
                            findViewById<TextView>(R.id.tv_my_message_red).text = "99"
                            spanBuilder.append("你有99+条待处理的未读消息")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 5,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        findViewById<TextView>(R.id.tv_my_message).text =spanBuilder
                    } else {
                        findViewById<TextView>(R.id.tv_my_message).text = "你没有待处理的未读消息"
                        // Hiding the badge on zero matters on a reload after a pause, because an
                        // earlier response may have shown it.
                        findViewById<TextView>(R.id.tv_my_message_red).visibility = View.GONE
                    }
                    //获取待读通知数据
                    if (todoCounts.systemMessage != 0) {
                        // System notices repeat the message row's logic with their own badge and
                        // text view.
                        findViewById<TextView>(R.id.tv_system_message_red).visibility = View.VISIBLE

                        val spanBuilder = SpannableStringBuilder()
                        if (todoCounts.systemMessage!! in 1..9) {
                            findViewById<TextView>(R.id.tv_system_message_red).text = todoCounts.systemMessage!!.toString()
                            spanBuilder.append("你有" + todoCounts.systemMessage + "条待处理的未读通知")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 3,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.systemMessage!! in 10..99) {
                            findViewById<TextView>(R.id.tv_system_message_red).text = todoCounts.systemMessage!!.toString()
                            spanBuilder.append("你有" + todoCounts.systemMessage+ "条待处理的未读通知")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        if (todoCounts.systemMessage!! >= 100) {
                            findViewById<TextView>(R.id.tv_system_message_red).text = "99"
                            spanBuilder.append("你有99+条待处理的未读通知")
                            spanBuilder.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F32D2A")),
                                    2, 5,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        findViewById<TextView>(R.id.tv_system_message).text = spanBuilder
                    } else {
                        // Both the text and the badge are reset on zero, so a later response can
                        // clear a nonzero state left by an earlier one.
                        findViewById<TextView>(R.id.tv_system_message).text = "你没有待处理的未读通知"
                        findViewById<TextView>(R.id.tv_system_message_red).visibility = View.GONE
                    }
                }

                // Nothing is done when the request ends; the views keep whatever the last handled
                // response wrote.
                override fun onEnd() {
                }
            })
    }
    /**
     * Counts pauses. It stays 0 until the first onPause, which is how onResume tells a first
     * showing from a return to this screen.
     */
    var num = 0
    override fun onPause() {
        super.onPause()
        // Incremented on every pause; only whether it is above zero is ever checked.
        num++
    }

    override fun onResume() {
        super.onResume()
        // Skips resumes that come before any pause and leaves the first load to initData. Every
        // later resume reloads, for example after backing out of ZB_MyMessageActivity opened from
        // a row here.
        if (num > 0) {
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
