// Stand-in for the AndroidPicker wheel widget (com.github.gzuliyujiang.wheelpicker): not served by Maven Central; only a layout holds it and no code calls it, so it is a plain empty LinearLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class OptionWheelLayout extends LinearLayout {
    public OptionWheelLayout(Context context) {
        super(context);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
