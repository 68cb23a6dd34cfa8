// Stand-in for the QQ Connect sign-in/share SDK (com.tencent.tauth): not served by Maven Central; QQ is not available, so every result comes back as cancelled.
package com.tencent.tauth;

public interface IUiListener {
    void onCancel();
}
