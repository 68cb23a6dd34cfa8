/*
 * Shows the VIP page with two sections, trial and paid, switched by btnTryVip and btnVip. The data
 * comes from VipPresenter, and the page is redrawn whenever a payment or share event arrives.
 * initData fetches the data, fills the header and price views and stores the trial state in
 * try_vip_type and try_vip_expire_time. It then wires the buttons through initNetListener and
 * picks a section through initVip or setTryVipEnd. A single CountDownTimer field counts down
 * either the trial seconds or the paid expiry; each new timer cancels the previous one, and
 * onDestroy cancels the last. Payment goes through openPayDialog, which requests an order, and the
 * outcome comes back through the EventBus keys registered in register.
 */
package com.yj.zbsdk.module.zb

import com.yj.zbsdk.core.image.ImageLoader
import com.yj.zbsdk.core.presenter.CreateOrderListener
import com.yj.zbsdk.core.presenter.VipPresenter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.yj.zbsdk.R
import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.manager.ConfigManager
import com.yj.zbsdk.core.utils.DateUtils
import com.yj.zbsdk.core.utils.EventBus
import com.yj.zbsdk.core.view.MyImageView
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_vip.Zb_CreateOrderData
import com.yj.zbsdk.data.zb_vip.Zb_VipData
import com.yj.zbsdk.dialog.PayDialog
import com.yj.zbsdk.dialog.VipOpenTipsDialog
import com.yj.zbsdk.dialog.VipOverDueTipsDialog
import com.yj.zbsdk.dialog.VipTryRenewTipsDialog

import java.text.SimpleDateFormat
import java.util.Date

class ZB_VipAcceptActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun to (context: Context) {
            context.startActivity(Intent(context, ZB_VipAcceptActivity::class.java))
        }
    }

    /**
     * True from a data load until the trial countdown has been started once; initVip starts the
     * trial timer only while this is set, so later tab switches just redraw static text.
     */
    var isLoading = false
    /**
     * Set true only for a member whose trial is not running; the paid branch of initVip reads it
     * to show the share and renew buttons instead of the buy box.
     */
    var isVip = false
    var timer : CountDownTimer ?= null
    /**
     * Trial time left in seconds as delivered with the data; the trial timer runs for this value
     * times 1000 ms.
     */
    var try_vip_expire_time=0
    /**
     * Trial state: 0 offers sharing for a trial, 1 runs the trial countdown, and any other value
     * is handled as ended; setTryVipEnd writes 2, after which the trial button only shows a toast.
     */
    var try_vip_type=0
    /**
     * Expiry text from the last created order, shown by the dialog that follows the pay refresh
     * event.
     */
    var expire_time=""
    var privilege=""
    var vip_name=""
    /**
     * Index 0 is used for non-members and index 1 for members, paired with the same index of
     * vipTopColors for the header background.
     */
    val vipTopImgs= arrayOf(R.mipmap.zb_icon_vip_top_def, R.mipmap.zb_icon_vip_top_select_accept)
    val vipTopColors= arrayOf(Color.parseColor("#005F6C7C"), Color.parseColor("#00312A51"))
    /**
     * Created on first use; besides loading data, it keeps vipRuleId and realPrice for the order
     * that openPayDialog requests.
     */
    val mPresenter: VipPresenter by lazy { VipPresenter(this) }
    /**
     * Lets the share tips bubble appear only the first time the trial section is drawn with
     * try_vip_type 0 in this activity instance.
     */
    var isFrist=true

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Everything below runs inside the callback, so views are filled only after the data
        // arrives; the refresh events call this method again, which repeats the whole fill.
        mPresenter.loadVipData(object : VipPresenter.VipDataCallback {
            override fun onVipData(data: Zb_VipData) {
                // Rebinds the data-driven click handlers on every load; setOnClickListener
                // replaces a view's previous handler, so repeated loads do not stack them.
                initNetListener()
                // Arms the trial timer so the initVip call below can start one countdown for this
                // load.
                isLoading=true

                ImageLoader.getInstance().load(data.head_img,findViewById<RoundedImageView>(R.id.img_head))
                findViewById<TextView>(R.id.tv_title).text=data.name
                findViewById<TextView>(R.id.tv_title_vip).text=data.name
                findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=
                    if(data.can_buy)   View.VISIBLE  else  View.GONE
                findViewById<TextView>(R.id.tv_tips).text=data.vip_rule.explain
                findViewById<TextView>(R.id.vip_title).text=data.vip_rule.name
                findViewById<TextView>(R.id.vip_price).text="${data.vip_rule.real_price} "
                findViewById<TextView>(R.id.vip_old_price).text="原价：${data.vip_rule.price}元/月"
                privilege=data.vip_rule.profit_improve
                vip_name=data.vip_rule.name
                findViewById<TextView>(R.id.item_tag).text=data.vip_rule.tag
                // Replaces the paint flags with strike-through so the original price shows crossed
                // out.
                findViewById<TextView>(R.id.vip_old_price).paint.flags=Paint.STRIKE_THRU_TEXT_FLAG
                findViewById<TextView>(R.id.btnCPirce).text = data.vip_rule.real_price
                // Stored on the presenter for the order that openPayDialog will request.
                mPresenter.vipRuleId=data.vip_rule.id
                mPresenter.realPrice=data.vip_rule.real_price
                // The trial fields must be set before the is_vip branch below, because initVip and
                // that branch read them.
                try_vip_type=data.try_vip.type
                try_vip_expire_time=data.try_vip.expire_time
                findViewById<TextView>(R.id.tv_id).text="会员ID:${data.id}"
                findViewById<TextView>(R.id.tv_id_vip).text="会员ID:${data.id}"
                findViewById<TextView>(R.id.tv_time_vip).text="${data.has_vip_info.expire_time} 到期"
                // An is_vip of "0" shows the normal info block and opens the trial section.
                if(data.is_vip=="0"){
                    isVip=false
                    findViewById<LinearLayout>(R.id.ll_info_nomal).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_info_vip).visibility=View.GONE
                    findViewById<ImageView>(R.id.cat_image_view).setImageResource(vipTopImgs[0])
                    findViewById<ConstraintLayout>(R.id.boxTools). setBackgroundColor(vipTopColors[0])
                    findViewById<TextView>(R.id.tv_id).text="会员ID:${data.id}"
                    initVip(true)
                }else{
                    findViewById<LinearLayout>(R.id.ll_info_nomal).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.ll_info_vip).visibility=View.VISIBLE
                    findViewById<ImageView>(R.id.cat_image_view).setImageResource(vipTopImgs[1])
                    findViewById<ConstraintLayout>(R.id.boxTools). setBackgroundColor(vipTopColors[1])
                    findViewById<TextView>(R.id.tv_id_vip).text="会员ID:${data.id}"
                    findViewById<TextView>(R.id.tv_time_vip).text="${data.has_vip_info.expire_time} 到期"
                    // A member with try_vip_type 1 still gets the trial section and its countdown
                    // rather than the paid countdown.
                    if(try_vip_type==1){
                        initVip(true)
                    }else{
                        // setTryVipEnd clears isVip and hides both buttons, so isVip and the two
                        // buttons are set back right after it; with the order swapped, the member
                        // would be drawn as a non-member.
                        setTryVipEnd()
                        isVip=true
                        findViewById<TextView>(R.id.btnShareVip).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.btnRenew).visibility=View.VISIBLE
                        // The expiry text must match this pattern; its difference from now in
                        // milliseconds becomes the length of the paid countdown.
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        var date: Date? = null
                        try {
                            date = formatter.parse(data.has_vip_info.expire_time)
                        } catch (e: java.lang.Exception) {
                        }
                        val diff = date?.time!! - System.currentTimeMillis()
                        // Stops any earlier countdown so only one timer can reach onFinish and
                        // raise the end dialog.
                        timer?.cancel()
                        timer= object : CountDownTimer(diff, 1000) {
                            override fun onFinish() {
                                setTryVipEndDialog()
                            }

                            @SuppressLint("SetTextI18n")
                            override fun onTick(millisUntilFinished: Long) {
                                // Passes whole seconds left; 90061000 ms left gives 90061 seconds,
                                // which is 1 day, 1 hour, 1 minute and 1 second.
                                val sysTime = DateUtils.getNumberTime((millisUntilFinished/1000).toString(), DateUtils.FormatType.dd天HHmmss)
                                findViewById<TextView>(R.id.btnShareVip).text="月卡会员截止时间：$sysTime"
                            }
                        }
                        timer?.start()
                    }
                }
            }
        })
    }

    override fun initListener() {
        // Event handlers are registered once here; the button handlers that depend on loaded data
        // are set later, in initNetListener.
        register()
        findViewById<MyImageView>(R.id.btn_back).setOnClickListener { finish() }
    }

    //初始化点击事件
    fun initNetListener() {
        findViewById<TextView>(R.id.btnRenew).setOnClickListener {
            openPayDialog()
        }
        // With try_vip_type 2 the trial section stays closed and only a toast appears; any other
        // value redraws the trial section.
        findViewById<FrameLayout>(R.id.btnTryVip).setOnClickListener {
            if(try_vip_type==2){
                Toast.makeText(ActivityStackManager.getApplication(),"您的体验会员已结束！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            initVip(true)
        }
        findViewById<FrameLayout>(R.id.btnVip).setOnClickListener {
            initVip(false)
        }
        findViewById<TextView>(R.id.btnVipPay).setOnClickListener {
            // During a running trial, the renew tips dialog comes first, and the pay dialog opens
            // only once that dialog is dismissed.
            if(try_vip_type==1){
                VipTryRenewTipsDialog.builder(this).addDismissListener(object : VipTryRenewTipsDialog.DismissListener {
                    override fun onDismiss() {
                        openPayDialog()
                    }
                }).show()
            }
            else
                openPayDialog()
        }
    }

    /**
     * In the pay dialog, the Alipay choice only shows the unsupported toast, while the WeChat
     * choice requests an order.
     */
    private fun openPayDialog() {
        PayDialog.builder(this).addAlipayListener(AlipayUnsupportedListener)
            .addWeChatpayListener(object : PayDialog.WeChatPayListener {
                override fun onPay() {
                    // The created order goes to the order listener set on SDKManager, if any;
                    // nothing here waits for payment, which arrives later as the
                    // ZB_PAY_REFRESH_KEY event.
                    mPresenter.createOrder("3",object : CreateOrderListener {
                        override fun onCreate(data: Zb_CreateOrderData) {
                            data.payType=1
                            data.token=ConfigManager.getInstance().token
                            // Kept for the tips dialog that register shows after the pay refresh
                            // event.
                            expire_time=data.expire_time
                            SDKManager.get().onCreatOrderListener?.onCreate(data)
                        }
                    })
                }
            }).show()
    }

    /**
     * Draws one section: isTry true gives the trial section, false the paid one. It first hides
     * both underline views, the share button and the buy box, so each branch only turns on what it
     * needs.
     */
    fun initVip(isTry: Boolean){
        findViewById<View>(R.id.viewTryVipLine).visibility=View.GONE
        findViewById<View>(R.id.viewVipLine).visibility=View.GONE
        findViewById<TextView>(R.id.btnShareVip).visibility=View.GONE
        findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=View.GONE
        if(isTry){
            findViewById<TextView>(R.id.btnRenew).visibility=View.GONE
            findViewById<View>(R.id.viewTryVipLine).visibility=View.VISIBLE
            findViewById<TextView>(R.id.btnShareVip).visibility=View.VISIBLE
            if(try_vip_type==0){
                // The tips bubble can appear only on the first draw; isFrist is cleared right
                // after, so later redraws leave the bubble as it is.
                if(isFrist) findViewById<LinearLayout>(R.id.btnShareVipTips).visibility=View.VISIBLE
                isFrist=false
                findViewById<TextView>(R.id.btnShareVip).text="分享好友，体验一天"
                // The share button and the share link inside the tips bubble end in the same share
                // callback; the link also hides the bubble first.
                findViewById<TextView>(R.id.btnShareVip).setOnClickListener(ShareTryVipClickListener)
                findViewById<TextView>(R.id.btnShareVip1).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        findViewById<LinearLayout>(R.id.btnShareVipTips).visibility=View.GONE
                        SDKManager.get().onShareTryVipListener?.onShare()
                    }
                })
                // Tapping the bubble itself only hides it.
                findViewById<LinearLayout>(R.id.btnShareVipTips).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        findViewById<LinearLayout>(R.id.btnShareVipTips).visibility=View.GONE
                    }
                })
            }else if (try_vip_type==1){
                // Static text comes first, so a time shows even when no timer starts below; 3725
                // seconds is 1 hour, 2 minutes and 5 seconds.
                val sysTime = DateUtils.getNumberTime(try_vip_expire_time.toString(), DateUtils.FormatType.HHmmss)
                findViewById<TextView>(R.id.btnShareVip).text="体验会员截止时间：$sysTime"
                // Only the first initVip after a data load starts the countdown; later calls keep
                // the running timer and stop here.
                if(!isLoading) return
                timer?.cancel()
                // Seconds become milliseconds, so a value of 90 runs 90000 ms with one tick per
                // second, and a tick at 45500 ms shows 45 seconds.
                timer= object : CountDownTimer((try_vip_expire_time*1000).toLong(), 1000) {
                    override fun onFinish() {
                        setTryVipEndDialog()
                    }
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        val sysTime = DateUtils.getNumberTime((millisUntilFinished/1000).toString(), DateUtils.FormatType.HHmmss)
                        findViewById<TextView>(R.id.btnShareVip).text="体验会员截止时间：$sysTime"
                    }
                }.start()
                // Disarms the timer until the next data load sets isLoading again.
                isLoading=false
                }else{
                // Any other trial state shows the end dialog and greys out the trial card.
                setTryVipEndDialog()
            }
        }else{
            findViewById<View>(R.id.viewVipLine).visibility=View.VISIBLE
            // Paid section: during a running trial the buy box shows; a member with isVip sees
            // share and renew; anyone else sees the buy box.
            if(try_vip_type==1){
                findViewById<TextView>(R.id.btnShareVip).visibility=View.GONE
                findViewById<TextView>(R.id.btnRenew).visibility=View.GONE
                findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=View.VISIBLE
            }
            else if(isVip){
                findViewById<TextView>(R.id.btnShareVip).visibility=View.VISIBLE
                findViewById<TextView>(R.id.btnRenew).visibility=View.VISIBLE
                findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=View.GONE
            }
            else{
                findViewById<TextView>(R.id.btnShareVip).visibility=View.GONE
                findViewById<TextView>(R.id.btnRenew).visibility=View.GONE
                findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=View.VISIBLE
            }
        }
    }

    /**
     * Layout resource for this page.
     */
    override fun onBindLayout(): Int = R.layout.zb_activity_vip_accept

    override fun enableToolbar(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no later tick writes to this page's views or opens a dialog after
        // destruction.
        timer?.cancel()
    }

    //注册支付完成刷新
    fun register() {
        // After a payment completes, reloads the page, asks the task details page to refresh and
        // shows the opening tips with the expiry saved by openPayDialog; their submit opens the
        // pay dialog again.
        EventBus.get().register("ZB_PAY_REFRESH_KEY", String()) {
            // Events that arrive while the page is finishing are ignored.
            if(isFinishing) return@register
            initData()
            EventBus.get().post("ZB_TASK_DETAILS_REFRESH_KEY", "")
            VipOpenTipsDialog.builder(this).addTimeTips(expire_time).addDialogSubmitCListener(object:VipOverDueTipsDialog.SubmitListener{
                override fun onSubmit() {
                    openPayDialog()
                }
            }).show()

        }.bind(this)
        //注册分享体验卡刷新
        EventBus.get().register("ZB_SHARE_TRY_VIP_REFRESH_KEY", String()) {
            if(isFinishing) return@register
            // Asks the presenter for the trial granted by sharing. The callback marks the trial as
            // running, redraws the trial section and reloads, so that initVip runs again after
            // isLoading is set.
            mPresenter.shareTryVip(object : VipPresenter.TryVipCallback{
                override fun onExpire(expire_time: Int) {
                    EventBus.get().post("ZB_TASK_DETAILS_REFRESH_KEY", "")
                    try_vip_expire_time=expire_time
                    try_vip_type=1
                    // If isLoading is already false, this call only sets the static time text; the
                    // initData call below re-arms the timer so the countdown can start.
                    initVip(true)
                    initData()
                    VipOpenTipsDialog.builder(this@ZB_VipAcceptActivity).addTimeTips(try_vip_expire_time).addDialogSubmitCListener(object:VipOverDueTipsDialog.SubmitListener{
                        override fun onSubmit() {
                            openPayDialog()
                        }
                    }).show()
                }
            })
        }.bind(this)
    }
    /**
     * Ends the trial: cancels the timer, writes try_vip_type 2, switches to the paid section with
     * the buy box and greys out the trial card. Callers that need isVip or the buttons set
     * otherwise must set them after this call.
     */
    fun setTryVipEnd(){
        timer?.cancel()
        try_vip_type=2
        isVip=false
        findViewById<TextView>(R.id.item_try_tag).visibility=View.GONE
        findViewById<View>(R.id.viewTryVipLine).visibility=View.GONE
        findViewById<View>(R.id.viewVipLine).visibility=View.VISIBLE
        findViewById<FrameLayout>(R.id.boxBtnVipNomal).visibility=View.VISIBLE
        findViewById<TextView>(R.id.btnShareVip).visibility=View.GONE
        findViewById<TextView>(R.id.btnRenew).visibility=View.GONE
        // The share button is disabled here, but the paid countdown still writes its text into it.
        findViewById<TextView>(R.id.btnShareVip).isEnabled=false
        findViewById<TextView>(R.id.vip_try_profile).setTextColor(Color.parseColor("#8F8F8F"))
        findViewById<TextView>(R.id.vip_try_title).setTextColor(Color.parseColor("#5C5E63"))
        findViewById<TextView>(R.id.vip_try_time).setTextColor(Color.parseColor("#5C5E63"))
        findViewById<TextView>(R.id.vip_try_price).setTextColor(Color.parseColor("#5C5E63"))
        findViewById<TextView>(R.id.vip_try_price_unit).setTextColor(Color.parseColor("#5C5E63"))
        findViewById<LinearLayout>(R.id.llTryVip).setBackgroundResource(R.mipmap.zb_icon_accpet_vip_try_no)
    }

    /**
     * Shows the expiry dialog, whose submit opens the pay dialog, then ends the trial state; it
     * runs when a countdown finishes or when the trial section is drawn with an ended trial.
     */
    fun setTryVipEndDialog() {
        VipOverDueTipsDialog.builder(this).addSubmitListener(object :
            VipOverDueTipsDialog.SubmitListener {
            override fun onSubmit() {
                openPayDialog()
            }
        }).show()
        setTryVipEnd()
    }

    /**
     * Opens WeChat's launcher activity through an explicit component in a new task; if no such
     * activity is found, a toast asks the user to install WeChat.
     */
    fun toWechat(context: Context) {
        try {
            val launchIntent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchIntent.component = cmp
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                ActivityStackManager.getApplication(),
                "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show()
        }
    }
}
