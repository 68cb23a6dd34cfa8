/*
 * Plays a timed guide that leads to a permission switch, then opens a settings screen and closes.
 * The stages run in order as messages on a main-looper Handler. When the scroll view reaches its
 * end, HIGHLIGHT is posted after 500 ms. It shows the tips box and schedules DETAILS 1223 ms
 * later. DETAILS slides the details panel in, and when that ends, the finger press animation runs.
 * Its end posts SWICH after 300 ms; SWICH ticks the switch, shows a toast and schedules JUMP 888
 * ms later. JUMP opens settings and finishes. onDestroy clears pending messages so the chain
 * stops.
 */
package com.yj.zbsdk.module.aso

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import com.yj.zbsdk.R
import com.yj.zbsdk.core.base.BaseActivity
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.AppInfoUtils
import com.yj.zbsdk.core.utils.AppUtils
import com.yj.zbsdk.utils.AnimatorUtils
import com.yj.zbsdk.utils.ScreenUtils
import com.yj.zbsdk.view.CustomScrollView

class ASO_PermissionsTipsActivity : BaseActivity() {
    private val animatUtils = AnimatorUtils()
    /**
     * Each `what` value selects one stage in the callback below.
     */
    private val CODE_TO_HIGHLIGHT = 0x01
    private val CODE_TO_DETAILS = 0x02
    private val CODE_TO_SWICH = 0x03
    private val CODE_TO_JUMP = 0x04
    /**
     * Returning false lets Handler.handleMessage run as well, and for a plain Handler that does
     * nothing.
     */
    val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        when(it.what){
            CODE_TO_HIGHLIGHT -> {
                findViewById<FrameLayout>(R.id.boxTips).visibility =View.VISIBLE
                commandOpenDetails()
            }
            CODE_TO_DETAILS -> {
                openDetails()
                findViewById<LinearLayout>(R.id.viewPermistionDetails).visibility = View.VISIBLE
            }
            CODE_TO_SWICH -> {
                findViewById<ImageView>(R.id.imgFinger2).visibility = View.INVISIBLE
                findViewById<SwitchCompat>(R.id.btnSwitch).isChecked = true
                Toast.makeText(ActivityStackManager.getApplication(),"找到${AppInfoUtils.getAppName()},开启查看使用权限",Toast.LENGTH_SHORT).show()
                commandJump()
            }
            CODE_TO_JUMP -> {
                // `this` in the lambda is the activity, which is passed to startSettingActivity.
                AppUtils.startSettingActivity(this)
                finish()
            }
        }
        return@Callback false
    })

    fun commandJump(){
        // 800 + 88 = 888 ms after the switch is shown ticked.
        mHandler.sendEmptyMessageDelayed(CODE_TO_JUMP,800+88)
    }

    fun commandOpenDetails(){
        // 723 + 500 = 1223 ms after the tips box appears.
        mHandler.sendEmptyMessageDelayed(CODE_TO_DETAILS,723+500)
    }
    override fun initData() {
        // The finger animation is started here and in onResume, and stopped in onDestroy.
        animatUtils.buttonAnim(findViewById<ImageView>(R.id.imgFinger))
        // When there is no icon bitmap, both icon views keep whatever the layout gives them.
        if (AppInfoUtils.getAppIconBitmap() != null) {
            findViewById<ImageView>(R.id.imgAppIcon).setImageBitmap(AppInfoUtils.getAppIconBitmap())
            findViewById<ImageView>(R.id.imgAppIcon1).setImageBitmap(AppInfoUtils.getAppIconBitmap())
        }
        findViewById<TextView>(R.id.tvAppName).text = AppInfoUtils.getAppName()
        findViewById<TextView>(R.id.tvAppName1).text = AppInfoUtils.getAppName()

        findViewById<CustomScrollView>(R.id.mScrollView).setOnScrollChangeListener(object :CustomScrollView.OnScrollChangeListener{
            override fun onScrollToStart() {
            }

            override fun onScrollToEnd() {
                // Each call posts another HIGHLIGHT, and each HIGHLIGHT starts the chain again.
                mHandler.sendEmptyMessageDelayed(CODE_TO_HIGHLIGHT,500)
            }

        })
        findViewById<CustomScrollView>(R.id.mScrollView).start()
    }

    override fun onBindLayout(): Int {
        return R.layout.zb_aso_activity_permissions_tips
    }

    override fun onDestroy() {
        super.onDestroy()
        animatUtils.onStopButtonAnim()
        // Without this, a pending stage could touch views, or call finish and open settings, after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        animatUtils.onStartButtonAnim()
    }
    fun onclickAnim(view: View) {
        // Shrinks the view to 80% on both axes together over 500 ms, with easing at both ends.
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f)
        animatorX.setDuration(500f.toLong())
        animatorX.interpolator = AccelerateDecelerateInterpolator()
        animatorY.setDuration(500f.toLong())
        animatorY.interpolator = AccelerateDecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.play(animatorY).with(animatorX)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(it: Animator) {
                // removeCallbacksAndMessages has already run by the time isDestroyed is true. A
                // message posted after that would not be cleared, so the check stops it.
                if (!isDestroyed) mHandler.sendEmptyMessageDelayed(CODE_TO_SWICH,300)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }
    fun openDetails(){
        val mHiddenAction =
            TranslateAnimation(ScreenUtils.getScreenWidth().toFloat(), 0f, 0f, 0f)
        mHiddenAction.duration = 500L
        mHiddenAction.setFillEnabled(true); // 使其可以控制动画结束时的状态
        mHiddenAction.setFillAfter(true); // 动画结束后保持结束时的状态
        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The finger press starts only after the panel has finished sliding in.
                onclickAnim(findViewById<ImageView>(R.id.imgFinger2))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        // setAnimation only attaches the animation; startNow sets its start time to now.
        findViewById<LinearLayout>(R.id.viewPermistionDetails).setAnimation(mHiddenAction)
        mHiddenAction.startNow()
    }
}
