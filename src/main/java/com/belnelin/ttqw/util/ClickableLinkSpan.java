/*
 * A TextClickSpan built from a context and listener, adding nothing of its own.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.view.View;

public class ClickableLinkSpan extends TextClickSpan {
    public ClickableLinkSpan(Context context, View.OnClickListener listener) {
        super(context, listener);
    }
}
