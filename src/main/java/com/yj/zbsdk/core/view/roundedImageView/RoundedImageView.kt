/*
 * Clips an AppCompat image view's drawing to a rounded rectangle covering the whole view. The
 * corner radius starts at 6dp and redraws the view when changed.
 */
package com.yj.zbsdk.core.view.roundedImageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to rounded corners. */
open class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val path = Path()
    var cornerRadius = 6 * resources.displayMetrics.density
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on each draw so it follows size changes. save and restore keep the
        // clip from reaching later drawing on the canvas.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
