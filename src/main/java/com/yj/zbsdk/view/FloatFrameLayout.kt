/*
 * A FrameLayout holding a centred "my tasks" label. While isRedDot is true it draws a red dot at
 * its top-right corner.
 */
package com.yj.zbsdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The floating "my tasks" button; a red dot on it while the user has a task going. */
class FloatFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    var isRedDot = false
        set(value) {
            field = value
            // Redraws at once, so the dot appears or disappears as soon as the flag changes.
            invalidate()
        }

    init {
        setWillNotDraw(false)
        addView(TextView(context).apply { text = "我的任务"; gravity = Gravity.CENTER; setPadding(24, 12, 24, 12) })
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after the children so the dot sits over the label. Its centre is 12px in from the
        // right and top edges, with a radius of 10px.
        if (isRedDot) canvas.drawCircle(width - 12f, 12f, 10f, dot)
    }
}
