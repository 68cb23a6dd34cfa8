package com.yj.zbsdk.module.zb

import android.widget.Toast
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.dialog.PayDialog

object AlipayUnsupportedListener : PayDialog.AlipayListener {
    /**
     * The application context is used, so the toast holds no activity.
     */
    override fun onAlipaySelected() {
        //提示用户
        Toast.makeText(ActivityStackManager.getApplication(), "暂不支持支付宝！", Toast.LENGTH_SHORT)
            .show()
    }
}
