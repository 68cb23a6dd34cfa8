/*
 * Builds every SDK screen in onCreate. It first registers the Application with
 * ActivityStackManager, then puts the subclass layout under a tappable title bar unless
 * enableToolbar() returns false, sets the status bar icons, and calls initView, initData and
 * initListener in that order, so views exist before data fills them. Activity results go to every
 * registered ResultListener. Permission answers go to PermissionHelper, which holds the pending
 * request.
 */
package com.yj.zbsdk.core.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.yj.zbsdk.core.event.ActivityResult
import com.yj.zbsdk.core.event.ResultListener
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.permission.PermissionHelper

/** An SDK screen: its layout, an optional title bar with back, then initView, initData, initListener. */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * The listener is the map key, so adding the same listener twice keeps one entry, and
     * insertion order sets the delivery order. The stored string is never read in this class.
     */
    private val resultListeners = LinkedHashMap<ResultListener<*>, String>()

    abstract fun onBindLayout(): Int
    open fun initView() {}
    open fun initData() {}
    open fun initListener() {}
    open fun enableToolbar(): Boolean = true
    open fun isStatusBarIsDark(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lifecycle callbacks are registered in time to record
        // this activity's own onActivityCreated. Passing the same Application again is a no-op.
        ActivityStackManager.init(application)
        super.onCreate(savedInstanceState)
        if (enableToolbar()) {
            val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            val bar = TextView(this).apply {
                // The text is a back arrow plus the activity title, or just the arrow when the
                // title is null.
                text = "‹ " + (title ?: "")
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.WHITE)
                setPadding(32, 0, 32, 0)
                // Tapping anywhere on the bar closes the screen.
                setOnClickListener { finish() }
            }
            // Converts 48dp to pixels, e.g. 96px at a density of 2.0.
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
            root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
            // attachToRoot true places the subclass layout below the bar inside the vertical
            // LinearLayout.
            layoutInflater.inflate(onBindLayout(), root, true)
            setContentView(root)
        } else {
            setContentView(onBindLayout())
        }
        // The light-status-bar flag makes the status bar icons dark over the white bar. The
        // assignment replaces any other systemUiVisibility flags.
        if (isStatusBarIsDark()) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initView()
        initData()
        initListener()
    }

    /** Hands every later activity result to listener. */
    fun <T> addListener(key: String, listener: ResultListener<T>) {
        resultListeners[listener] = key
    }

    fun removeListener(listener: ResultListener<*>) {
        resultListeners.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = ActivityResult(requestCode, resultCode, data)
        // The keys are copied first, so a listener may call removeListener from onEvent without
        // disturbing the loop. Each listener gets the same ActivityResult whatever the request
        // code.
        resultListeners.keys.toList().forEach { (it as ResultListener<ActivityResult>).onEvent(result) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
