/*
 * Confirmation screen shown after a submission that tells the user by when review should be
 * finished. Callers start it through one of the two `to` overloads, which pack the extras that the
 * lazy properties read later. initData formats the "time" extra into a highlighted message. The
 * button opens the membership screen and closes this one. startVipCountDown runs a ten-minute
 * countdown on the button label, and onDestroy cancels it.
 */
package com.yj.zbsdk.module.zb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.utils.DateUtils
import kotlinx.android.synthetic.main.zb_activity_commit_success.*

class ZB_CommitSuccessActivity : BaseActivity() {

    // The `!!` lookups throw when their extra is missing. Both overloads put "time", but only the
    // five-argument overload puts "vipPrice" and "oldPrice".
    val time by lazy { intent.getStringExtra("time")!! }
    val isVip by lazy { intent.getBooleanExtra("isVip", false) }
    val vipPrice by lazy { intent.getStringExtra("vipPrice")!! }
    val oldPrice by lazy { intent.getStringExtra("oldPrice")!! }
    val isReSubmit by lazy { intent.getBooleanExtra("isReSubmit", false) }
    var vip_timer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun to(context: Context, time: String) {
            val intent = Intent(
                context,
                ZB_CommitSuccessActivity::class.java,
            )
            val bundle = Bundle()
            bundle.putString("time", time)
            bundle.putBoolean("isReSubmit", true)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun to(context: Context, time: String, isVip: Boolean, vipPrice: String, oldPrice: String) {
            val intent = Intent(
                context,
                ZB_CommitSuccessActivity::class.java,
            )
            val bundle = Bundle()
            bundle.putBoolean("isVip", isVip)
            bundle.putString("time", time)
            bundle.putString("vipPrice", vipPrice)
            bundle.putString("oldPrice", oldPrice)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    override fun onBindLayout(): Int = R.layout.zb_activity_commit_success

    override fun initData() {
        tvDesc.text =
            Html.fromHtml(
                "预计<font color='#FC2A2A'>" +
                        DateUtils.getTime(
                            time.toLong(),
                            DateUtils.FormatType.MM月dd日HH点
                        ) +
                        "</font>前审核完成"
            )
    }

    override fun initListener() {
        btn_go.setOnClickListener {
            SDKManager.get().openVipAcceptActivity(this)
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they do not write to the button after the activity is gone.
        vip_timer?.cancel()
    }

    fun startVipCountDown() {
        // Cancelling any earlier timer first keeps repeated calls from running two countdowns that
        // both write the label.
        vip_timer?.cancel()
        // 600000 ms is ten minutes, ticking every 1000 ms. Each tick passes the remaining whole
        // seconds, so 59999 ms left becomes "59" before formatting.
        vip_timer = object : CountDownTimer(600000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btn_go.text =
                    "去开通 " + DateUtils.getNumberTime(
                        "${millisUntilFinished / 1000}",
                        DateUtils.FormatType.HHmmss
                    )
            }

            // When the countdown runs out, the screen closes itself.
            override fun onFinish() {
                finish()
            }

        }.also { it.start() }
    }
}
