/*
 * Click callback with no arguments, so it gets no reference to the dialog.
 */
package com.jaltetix.comm_dealer.dialog;

public interface DialogClickListener {
    void onClick();
}
