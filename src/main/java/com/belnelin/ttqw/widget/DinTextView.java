/*
 * A text view that takes the application instance's typeface when it is built; if there is no
 * instance or no typeface, the default font stays.
 */
package com.belnelin.ttqw.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnelin.ttqw.YdApplication;

/**
 * A TextView in the app's number font.
 */
public class DinTextView extends AppCompatTextView {
    public DinTextView(Context context) {
        // Delegating to the two-argument constructor means both constructors set the typeface.
        this(context, null);
    }

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        YdApplication app = YdApplication.getInstance();
        if (app != null && app.typeface != null) {
            setTypeface(app.typeface);
        }
    }
}
