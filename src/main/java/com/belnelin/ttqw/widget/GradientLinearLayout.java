package com.belnelin.ttqw.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a left-to-right colour gradient behind it and round corners.
 */
public class GradientLinearLayout extends LinearLayout {
    public GradientLinearLayout(Context context) {
        super(context);
    }

    public GradientLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours as "#RRGGBB" text; an unreadable one keeps the current background.
     */
    public void setGradientColors(String endColor, String startColor, int cornerRadius) {
        try {
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
            bg.setCornerRadius(cornerRadius);
            setBackground(bg);
        } catch (IllegalArgumentException | NullPointerException ignored) {
        }
    }
}
