// Stand-in for the Coral (shanhu) app-download task ad SDK (com.tz.sdk): not served by Maven Central; offers the task ads of its data file (ads.json) and plays download, install, open and the task submit through the listener (see TaskAd).
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.ad.TaskAd;

public class ADContainer extends FrameLayout {
    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ad: reported as shown once on screen, a tap starts its task (see TaskAd). */
    public void setAdModel(CoralAD ad) {
        if (ad instanceof TaskAd) {
            setOnClickListener(v -> ((TaskAd) ad).click());
            post(((TaskAd) ad)::shown);
        }
    }
}
