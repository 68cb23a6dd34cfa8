/*
 * A text button that draws its own pill-shaped background and a progress fill from the left behind
 * the text. progress holds -1 outside the progress state; setProgress and setBtn switch between
 * progress text and a label, and each redraws. onDraw paints background, then fill, then lets
 * super draw the text on top.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

/**
 * A button that fills with progress (0-100) from the left while something downloads.
 */
public class MyProgressView extends NoDoubleClickTextView {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no progress state; otherwise 0 to 100.
     */
    private int progress = -1;

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Default background and fill colours; setBgColor changes only the background.
        bgPaint.setColor(Color.parseColor("#FF6A3D"));
        progressPaint.setColor(Color.parseColor("#FFB363"));
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    /**
     * Shows the progress and "下载中 n%"; a value out of 0-100 leaves the progress state.
     */
    public void setProgress(int progress) {
        if (progress < 0 || progress > 100) {
            this.progress = -1;
        } else {
            this.progress = progress;
            // A value out of range leaves the last text in place, so setBtn is needed to show a
            // label again.
            super.setText("下载中 " + progress + "%");
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public boolean getIsHasProgress() {
        // 100 counts as finished, so this is true only for 0 to 99.
        return progress >= 0 && progress < 100;
    }

    /**
     * Shows a button label and leaves the progress state.
     */
    public void setBtn(String text) {
        progress = -1;
        super.setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully round ends.
        float r = getHeight() / 2f;
        // When disabled, the whole background is drawn in the fill colour.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, isEnabled() ? bgPaint : progressPaint);
        if (progress >= 0) {
            // The fill width is width × progress / 100, e.g. 120 px for 40 on a 300 px view.
            canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), r, r, progressPaint);
        }
        // Called last so the text sits above both fills.
        super.onDraw(canvas);
    }
}
