// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; loads nothing and reports every request as failed through the listener, so no task is offered.
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.coral.ad.CoralAD;

public class ADContainer extends FrameLayout {
    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdModel(CoralAD ad) {
    }
}
