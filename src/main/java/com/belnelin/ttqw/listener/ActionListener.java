package com.belnelin.ttqw.listener;

/**
 * Buttons of a prompt: the main action (onAction, also reached by onConfirm), close and cancel.
 */
public abstract class ActionListener {
    public void onAction() {
    }

    public void onConfirm() {
        onAction();
    }

    public void onClose() {
    }

    public void onCancel() {
        onClose();
    }
}
