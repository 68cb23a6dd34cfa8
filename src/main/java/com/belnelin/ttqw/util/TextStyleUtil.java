package com.belnelin.ttqw.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows a configured tip, which may carry HTML styling.
 */
public class TextStyleUtil {
    public static void apply(Context context, TextView view, String text) {
        HtmlTextUtil.setHtml(context, view, text);
    }
}
