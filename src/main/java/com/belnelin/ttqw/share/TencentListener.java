package com.belnelin.ttqw.share;

import com.tencent.tauth.IUiListener;

/**
 * Receives the QQ share/sign-in answer passed back to the activity; nothing waits on it.
 */
public class TencentListener implements IUiListener {
    @Override
    public void onCancel() {
    }
}
