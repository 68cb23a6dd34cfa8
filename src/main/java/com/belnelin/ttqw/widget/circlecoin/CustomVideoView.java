/*
 * Draws a circular progress ring. A translucent dark disc as wide as the content area sits
 * underneath, and over it an arc starts at the top and sweeps clockwise by the angle given to
 * setCircleAngle. The arc is stroked with a sweep gradient between two orange tones. onSizeChanged
 * stores the size inside the padding and rebuilds the gradient about the content centre. onDraw
 * shifts the canvas by the left and top padding before both draws.
 */
package com.belnelin.ttqw.widget.circlecoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CustomVideoView extends View {

    //画笔
    private Paint bgPaint, progressPaint; //背景画笔
    //控件宽、高
    private int contentWidth = 0;
    private int contentHeight = 0;

    /**
     * startColor and endColor are the two ends of the arc's sweep gradient; initPaints and
     * onSizeChanged both use them.
     */
    private final int startColor = Color.parseColor("#FFC963");
    private final int endColor = Color.parseColor("#FF944E");

    // 当前角度
    private int circleAngle = 0;

    public CustomVideoView(Context context) {
        super(context);
        initPaints();
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        //主背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#4d000000"));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //进度环画笔
        progressPaint = new Paint();
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        int colors[] = {startColor, endColor};

        // Runs from the constructor while both sizes are still 0; onSizeChanged builds it again
        // at the centre.
        SweepGradient sweepGradient = new SweepGradient(contentWidth / 2f, contentHeight / 2f, colors, null);
        progressPaint.setShader(sweepGradient);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the arc's box. drawProgressArc insets that box by 7 px, half
        // this width, so the ring's outer edge meets the disc's edge.
        progressPaint.setStrokeWidth(14);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画背景
        canvas.save();
        // After this shift, both draw methods can treat (0, 0) as the content area's top-left
        // corner.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        drawBackground(canvas);
        drawProgressArc(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取Padding
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingEnd();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        //画布尺寸
        contentWidth = w - paddingLeft - paddingRight;
        // Padding is subtracted from the size and applied as an offset in onDraw.
        contentHeight = h - paddingTop - paddingBottom;
        // For example, a 120×120 content area centres the gradient at (60, 60).
        progressPaint.setShader(new SweepGradient(contentWidth / 2f, contentHeight / 2f, new int[]{startColor, endColor}, null));
    }


    private void drawBackground(Canvas canvas) {
        // The radius is half the content width, so in a content area taller than it is wide, the
        // disc touches only the sides.
        canvas.drawCircle(contentWidth / 2f, contentHeight / 2f, contentWidth / 2f, bgPaint);
    }


    private void drawProgressArc(Canvas canvas){
        //绘制进度环
        int padding =  7;
        float radius = contentWidth / 2f;

        float left = padding;
        // The arc's box is a square of side contentWidth, centred vertically and inset 7 px. For
        // 100×140 content, it is (7, 27, 93, 113).
        float top = contentHeight / 2f - radius + padding;
        // 右下角点位置
        float right = contentWidth - padding;
        float bottom = contentHeight / 2f + radius - padding;

        RectF rectF = new RectF(left, top, right, bottom);
        // 起始角度为正上方，顺时针方向绘制
        canvas.drawArc(rectF, -90, circleAngle, false, progressPaint);
    }

    /**
     * Sweep in degrees, clockwise from the top, where 360 closes the ring. Setting it schedules a
     * redraw.
     */
    public void setCircleAngle(int circleAngle) {
        this.circleAngle = circleAngle;
        invalidate();
    }
}
