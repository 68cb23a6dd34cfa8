/*
 * A ClickableSpan that passes taps on its text range to a given listener and keeps the link
 * underline; the Context argument is not read.
 */
package com.belnelin.ttqw.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable part of a text, underlined in the text's link colour.
 */
public class TextClickSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public TextClickSpan(Context context, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span keeps its link styling but does nothing on tap.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the text's link colour; the underline is then set explicitly.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
