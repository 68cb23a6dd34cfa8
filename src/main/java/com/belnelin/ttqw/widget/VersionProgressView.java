/*
 * Draws a pill-shaped button that doubles as a progress bar. With progress at zero it fills a
 * rounded background and shows the label given to setBtn. With progress above zero it draws a
 * full-width track, a filled bar sized to the percentage, and the percentage as text. The
 * TextView's own text is never drawn, because onDraw does not call super, and the paints are
 * created lazily in onDraw and dropped on detach.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnelin.ttqw.R;

public class VersionProgressView extends AppCompatTextView {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint trackPaint;

    private int progress;
    private String label = "";
    private Rect bounds;

    public VersionProgressView(Context context) {
        super(context);
    }

    public VersionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Using half the height as the corner radius makes both ends fully round.
        int radius = height / 2;
        canvas.drawColor(Color.TRANSPARENT);
        // setBtn resets progress to 0, so this test chooses between button mode and progress mode.
        if (progress > 0) {
            //绘制底部
            if (trackPaint == null) {
                trackPaint = new Paint();
            }
            trackPaint.setColor(Color.parseColor("#d7d8e2"));
            trackPaint.setStyle(Paint.Style.FILL);
            // drawRoundRect with float coordinates needs API 21, so older devices get square
            // corners.
            if (Build.VERSION.SDK_INT >= 21) {
                //圆角
                canvas.drawRoundRect(0, 0, width, height, radius, radius, trackPaint);
            } else {
                //普通
                canvas.drawRect(0, 0, width, height, trackPaint);
            }
            //绘制进度
            if (progressPaint == null) {
                progressPaint = new Paint();
            }
            progressPaint.setColor(Color.parseColor("#52ddc5"));
            progressPaint.setStyle(Paint.Style.FILL);
            // Integer math on the clamped 0–100 value; for example, width 300 and progress 40 give
            // a 120-pixel bar.
            int widthPro = width * progress / 100;
            if (Build.VERSION.SDK_INT >= 21) {
                //圆角
                canvas.drawRoundRect(0, 0, widthPro, height, radius, radius, progressPaint);
            } else {
                //普通
                canvas.drawRect(0, 0, widthPro, height, progressPaint);
            }
            // Replaces the label, so if setProgress later brings progress back to 0, the button
            // keeps showing the last percentage until setBtn sets new text.
            label = progress + "%";
        } else {
            //绘制背景
            if (backgroundPaint == null) {
                backgroundPaint = new Paint();
            }

            backgroundPaint.setColor(getResources().getColor(R.color.soft));
            backgroundPaint.setStyle(Paint.Style.FILL);
            if (Build.VERSION.SDK_INT >= 21) {
                //圆角
                canvas.drawRoundRect(0, 0, width, height, radius, radius, backgroundPaint);
            } else {
                //普通
                canvas.drawRect(0, 0, width, height, backgroundPaint);
            }
        }
        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The size is in raw pixels, so it does not scale with screen density.
        textPaint.setTextSize(45);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        float textLength = textPaint.measureText(label);
        // Centres the text horizontally.
        float startX = (getWidth() - textLength) / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Places the baseline so the glyph box between ascent and descent is centred vertically;
        // for example, height 100, ascent -42 and descent 11 give 50 + 15.5 = 65.5.
        float startY = getHeight() / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;
        //绘制文字
        canvas.drawText(label, startX, startY, textPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The next onDraw recreates any paint it needs.
        backgroundPaint = null;
        trackPaint = null;
        progressPaint = null;
        textPaint = null;
        bounds = null;
        super.onDetachedFromWindow();
    }

    public void setBtn(String text) {
        // Zero progress switches onDraw to the button background.
        progress = 0;
        label = text;
        invalidate();
    }

    public void setProgress(int percent) {
        // Clamps the value so the bar never runs past the view width or below zero; for example,
        // 130 draws as 100.
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        progress = percent;
        invalidate();
    }
}
