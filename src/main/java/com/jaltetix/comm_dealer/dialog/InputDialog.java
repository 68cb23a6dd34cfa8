/*
 * ConfirmDialog with a horizontal button bar that can also show its title and numeric input field.
 */
package com.jaltetix.comm_dealer.dialog;

import android.content.Context;
import android.view.View;

public class InputDialog extends ConfirmDialog {

    public InputDialog(Context context) {
        super(context);
    }

    /**
     * Writes to the in-card title view, not the window title, which the base constructor removed.
     */
    public InputDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public InputDialog setShowInput(boolean show) {
        inputView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public String getInputText() {
        // The text is trimmed, so input of spaces alone reads as empty.
        return inputView.getText().toString().trim();
    }
}
