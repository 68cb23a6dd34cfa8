/*
 * Immutable label, text colour and optional click listener for one dialog button.
 */
package com.jaltetix.comm_dealer.dialog;

import android.graphics.Color;

public class DialogButton {
    public final String text;
    public final int textColor;
    public final DialogClickListener listener;

    public DialogButton(String text, DialogClickListener listener) {
        // Defaults the text colour to a mid grey; a null listener makes the button simply dismiss
        // the dialog.
        this(text, Color.parseColor("#666666"), listener);
    }

    public DialogButton(String text, int textColor, DialogClickListener listener) {
        this.text = text;
        this.textColor = textColor;
        this.listener = listener;
    }
}
