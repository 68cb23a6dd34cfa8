/*
 * Custom view that tiles a text string across itself as a tilted watermark. The attribute
 * constructor reads text, spacing, rotation, colours and size once, and the setParams overloads
 * replace them at run time and redraw. onMeasure caps any wrap_content side at the default size.
 * onLayout sizes the grid area to twice the view. onDraw fills the background, then draws a grid
 * of the text on a canvas that is shifted and rotated so the tilted grid still covers the view's
 * corners.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;

public class WaterMarkView extends View {

	private static final String TAG = "WaterMarkView";

	/**
	 * Size onMeasure gives a wrap_content side, within the parent's limit.
	 */
	private static final int DEFAULT_SIZE = 300;

	/**
	 * onLayout sets these to twice the view size, the area the tilted grid covers.
	 */
	private int markWidth = 300;
	private int markHeight = 300;

	/**
	 * The attribute constructor replaces this with wt_text when that attribute is set.
	 */
	private String text = "可乐";
	//文案水平间距
	private float horizontalSpacing = 50;
	/**
	 * Gap between rows of text, in pixels. The attribute constructor reads it from
	 * wt_vertical_margin as a dimension.
	 */
	private float verticalSpacing = 20;
	//缩放比例
	private int scale = 2;
	/**
	 * Degrees passed to Canvas.rotate. Negative values tilt the text counter-clockwise on screen.
	 */
	private int rotation = -30;
	/**
	 * A value of 0 is fully transparent, so drawColor leaves whatever lies behind the view
	 * visible.
	 */
	private int backgroundColor = 0;
	/**
	 * Field initializers run before the constructor body and use the view's Resources; initAttrs
	 * may overwrite this value.
	 */
	private int textColor = getResources().getColor(R.color.color_50aeaeae);
	/**
	 * Raw pixels. Both initAttrs branches replace this with 14 dp in pixels unless wt_text_size is
	 * set.
	 */
	private float textSize = 13;
	/**
	 * viewWidth and viewHeight are copied from getWidth and getHeight in onLayout.
	 */
	private int viewWidth;
	private int viewHeight;

	public WaterMarkView(Context context) {
		this(context, null);
	}



	public WaterMarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context,attrs);
	}


	/**
	 * Without attributes, only textSize changes. With attributes, each missing one falls back to
	 * the same default as its field, except textSize, which becomes 14 dp.
	 */
	public void initAttrs(Context context,AttributeSet attrs){
		if (attrs!=null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView);
			//文字
			if (typedArray.hasValue(R.styleable.WaterMarkView_wt_text)) {
				text = typedArray.getString(R.styleable.WaterMarkView_wt_text);
			}
			horizontalSpacing = typedArray.getDimension(R.styleable.WaterMarkView_wt_horizontal_margin, 50);
			verticalSpacing = typedArray.getDimension(R.styleable.WaterMarkView_wt_vertical_margin, 20);
			rotation = typedArray.getInteger(R.styleable.WaterMarkView_wt_rotation, -30);
			backgroundColor = typedArray.getColor(R.styleable.WaterMarkView_wt_background, 0);
			textColor = typedArray.getColor(R.styleable.WaterMarkView_wt_text_color, ContextCompat.getColor(context, R.color.color_50aeaeae));
			textSize = typedArray.getDimension(R.styleable.WaterMarkView_wt_text_size, ScreenUtil.dp2px(context,14));
			// Every value needed has already been read into fields, so the TypedArray can be
			// released here.
			typedArray.recycle();
		}else{
			textSize = ScreenUtil.dp2px(context,14);
		}
	}

	/**
	 * Each shorter overload fills its missing arguments from the current fields, so only the
	 * passed values change.
	 */
	public void setParams( String text) {
		setParams(text, horizontalSpacing, verticalSpacing);
	}

	public void setParams(String text, float horizontalSpacing, float verticalSpacing) {
		setParams(text, horizontalSpacing, verticalSpacing, rotation);
	}

	public void setParams(String text, float horizontalSpacing, float verticalSpacing, int rotation) {
		setParams(text, horizontalSpacing, verticalSpacing, rotation, backgroundColor, textColor, textSize);
	}

	public void setParams(String text, float horizontalSpacing, float verticalSpacing, int rotation, int backgroundColor, int textColor, float textSize) {
		this.text = text;
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
		this.rotation = rotation;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.textSize = textSize;
		// Only a redraw is requested. The grid area depends on the view size, not on these values,
		// so no new layout is needed.
		invalidate();
	}






	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// super.onMeasure has already set a size, and each branch below overrides it for an
		// AT_MOST side. For example, wrap_content in a 1080 px parent gives min(300, 1080) = 300.
		// When neither side is AT_MOST, the super result stands.
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

		int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

		if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
			setMeasuredDimension(Math.min(DEFAULT_SIZE, widthSize), Math.min(DEFAULT_SIZE, heightSize));
		} else if (widthMode == View.MeasureSpec.AT_MOST) {
			//只有宽度是wrap_content时使用默认宽度
			setMeasuredDimension(Math.min(DEFAULT_SIZE, widthSize), heightSize);
		} else if (heightMode == View.MeasureSpec.AT_MOST) {
			//只有高度是wrap_content时使用默认高度
			setMeasuredDimension(widthSize, Math.min(DEFAULT_SIZE, heightSize));
		}
	}


	/**
	 * 绘制区域为控件宽高乘以缩放比例
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		viewWidth = getWidth();
		viewHeight = getHeight();
		// For example, a 400×200 view gives an 800×400 grid area.
		markWidth = viewWidth * scale;
		markHeight = viewHeight * scale;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawWatermark(canvas);

	}

	private void drawWatermark(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect textBound = new Rect();
		paint.setTextSize(textSize);
		// The application-wide typeface is used when one is set, so the measured bounds match the
		// glyphs that are drawn.
		if(YdApplication.getInstance().typeface != null) {
			paint.setTypeface(YdApplication.getInstance().typeface);
		}
		paint.getTextBounds(text, 0, text.length(), textBound);


		// These locals shadow the fields. Below, this.markWidth and this.markHeight mean the grid
		// area, while the plain names mean the text bounds.
		int markWidth = textBound.width();
		// Row and column counts round half up. For an 800×400 area, 60×14 text and spacing 50 and
		// 20, columns are (int)(800/110 + 0.5) = 7 and rows are (int)(400/34 + 0.5) = 12.
		int markHeight = textBound.height();
		//文字宽度加水平间距
		float mTextWidth = horizontalSpacing + markWidth;
		//文字高度加垂直间距
		float mTextHeightWithMargin = verticalSpacing + markHeight;

		//每行中应显示的个数
		int xNum = (int) ((this.markWidth / mTextWidth) + 0.5);
		//每列中应显示的个数
		int yNumTemp = (int) ((this.markHeight / mTextHeightWithMargin) + 0.5);

		//文字水平方向起点坐标
		float mBaseHorizontalX = horizontalSpacing / 2.0F;
		//文字垂直方向起点坐标
		float mBaseVerticalY = verticalSpacing / 2 + markHeight;

		canvas.drawColor(backgroundColor);
		paint.setColor(textColor);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		// save and restore keep the translate and rotate from carrying into later drawing on this
		// canvas.
		canvas.save();
		// Moving back a quarter of the grid area centres the grid over the view. For an 800×400
		// area on a 400×200 view, the origin moves to (-200, -100), so the grid spans -200 to 600
		// across the view's 0 to 400.
		canvas.translate(-this.markWidth / 4, -this.markHeight / 4);
		// The pivot (400, 200) in shifted coordinates is (200, 100) on the view, its centre, so
		// the tilt turns about the middle of the view.
		canvas.rotate(rotation, this.markWidth / 2, this.markHeight / 2);

		for (int i = 0; i < xNum; i++) {//每个x点的绘制
			// x is the text's left edge, starting half a horizontal gap in. y is the baseline,
			// starting half a vertical gap plus one text height down.
			float currentPointX = i * mTextWidth + mBaseHorizontalX;
			for (int j = 0; j < yNumTemp; j++) {//绘制每列y点
				float currentPointY = j * mTextHeightWithMargin + mBaseVerticalY;
				canvas.drawText(text, currentPointX, currentPointY, paint);
			}
		}
		canvas.restore();
	}

}
