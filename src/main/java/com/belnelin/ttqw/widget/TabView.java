/*
 * Builds a row of equal-width text tabs from the android:entries array in its XML attributes, or
 * two blank tabs when none is given. A click on a tab first restyles the row through setTvStrong
 * and then tells the listener through onTabSelected, whose default forwards to onTabClick, so a
 * listener may override either one. Tab 0 starts highlighted.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header of tabs, the selected one bold and dark: the labels of android:entries (two empty tabs
 * without), or set with setTextTab1/2.
 */
public class TabView extends LinearLayout {
    /**
     * Both methods have defaults, and onTabSelected forwards to onTabClick, so overriding
     * onTabSelected without calling onTabClick stops onTabClick from being called.
     */
    public interface TabListener {
        default void onTabSelected(int position) {
            onTabClick(position);
        }

        default void onTabClick(int position) {
        }
    }

    private final TextView[] tabs;
    private TabListener listener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] labels = a.getTextArray(0);
        a.recycle();
        // The tab count follows the entries: three labels give three tabs, and no attribute gives
        // two empty ones.
        tabs = new TextView[labels == null ? 2 : labels.length];
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(labels == null ? "" : labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> {
                setTvStrong(index);
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        setTvStrong(0);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    public void setTextTab1(String text) {
        tabs[0].setText(text);
    }

    public void setTextTab2(String text) {
        tabs[1].setText(text);
    }

    /**
     * Any position outside 0..length-1 leaves every tab plain and grey.
     */
    public void setTvStrong(int position) {
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i == position;
            tabs[i].setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tabs[i].setTextColor(on ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }
}
