/*
 * ConfirmDialog whose buttons stack vertically, with the window placed by the given Gravity.
 */
package com.jaltetix.comm_dealer.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

public class ListDialog extends ConfirmDialog {

    public ListDialog(Context context, int gravity) {
        super(context, LinearLayout.VERTICAL);
        getWindow().setGravity(gravity);
    }

    @Override
    public ListDialog setButtons(List<DialogButton> buttons) {
        super.setButtons(buttons);
        return this;
    }
}
