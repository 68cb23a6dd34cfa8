/*
 * Draws a round progress badge: a grey disc, a pie slice in the soft color sweeping clockwise from
 * the top in proportion to completed over total, then a white inner disc that leaves only an
 * 8-pixel ring of the slice visible, with centered "done/total" text. setProgress updates the
 * counts and the angle and redraws.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;

/**
 * 进度条
 */
public class TaskProgressView extends View {

    //画圆弧时候，圆弧的起始角度，由于我们是要从圆心角的上面开始画起，所以我们的起始角度就应该从-90度开始
    private float startAngle = -90;
    //圆弧的角度
    private float sweepAngle = 0;

    private Context context;

    //已完成任务个数
    private int mCompleteTaskNum = 12;

    //任务总个数
    private int mTaskTotalNum = 42;


    public TaskProgressView(Context context) {
        super(context);
        this.context = context;
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Width is used as the diameter, so the view is drawn correctly only when it is laid out
        // square.
        int viewSize = getMeasuredWidth();

        Paint circlePaint = new Paint();
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#eaeaea"));
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, circlePaint);

        //画圆弧
        Paint arcPaint = new Paint();
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        RectF oval = new RectF();
        arcPaint.setColor(getResources().getColor(R.color.soft));
        arcPaint.setStyle(Paint.Style.FILL);
        oval.set(0, 0, viewSize, viewSize);
        canvas.drawArc(oval, startAngle, sweepAngle, true, arcPaint);

        Paint innerCirclePaint = new Paint();
        innerCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        innerCirclePaint.setColor(getResources().getColor(R.color.white));
        innerCirclePaint.setStyle(Paint.Style.FILL);
        // The inner radius is 8 pixels smaller, hiding the middle of the slice so that it shows as
        // a ring.
        canvas.drawCircle(viewSize / 2, viewSize / 2, (viewSize / 2) - 8, innerCirclePaint);

        String text = mCompleteTaskNum+"/"+mTaskTotalNum;
        Paint mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(ViewUtils.dpToPx(YdApplication.getInstance(), 12));
        mPaint.setColor(getResources().getColor(R.color.black));
        float textWidth = mPaint.measureText(text);   // 得到总体长度
        float startX = (getWidth()-textWidth) / 2f;


        Paint.FontMetrics fm = mPaint.getFontMetrics(); // 得到系统默认字体属性
        // Moves the baseline down by half the text height, using ascent and descent, so the text
        // is centered vertically.
        float baseY = getHeight() / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;

        // x、y为坐标
        canvas.drawText(text, startX, baseY, mPaint);
    }

    //自定义方法,给这个自定义控件设置当前进度
    public void setProgress(int progress,int mTaskTotalNum) {
        this.mCompleteTaskNum = progress;
        this.mTaskTotalNum = mTaskTotalNum;
        // Example: 3 of 12 gives 90 degrees, a quarter ring from the top to the right side.
        sweepAngle = 360 * 1.0f * progress / mTaskTotalNum;
        invalidate();

    }
}
