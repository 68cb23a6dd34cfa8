/*
 * Hands a TextView to the shared AppConfigManager, which sets the DIN typeface on it; a single
 * shared instance serves every caller.
 */
package com.belnelin.ttqw.manager;

import android.content.Context;
import android.widget.TextView;

/**
 * Puts money amounts in the number font.
 */
public class StyleManager {
    private static final StyleManager INSTANCE = new StyleManager();

    public static StyleManager getInstance() {
        return INSTANCE;
    }

    public void applyStyle(Context context, TextView view) {
        AppConfigManager.getInstance().setDinTypeface(context, view);
    }
}
