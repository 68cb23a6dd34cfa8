/*
 * Both answers of a confirm dialog; an implementer must handle both.
 */
package com.belnelin.ttqw.activity.callback;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
