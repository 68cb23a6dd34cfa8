/*
 * Answers the Alipay choice in the pay dialog with a short toast saying Alipay is not supported
 * yet.
 */
package com.yj.zbsdk.module.zb

import android.widget.Toast

import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.dialog.PayDialog

/**
 * 支付宝
 */
object AlipayUnsupportedListener: PayDialog.AlipayListener{
    override fun onPay() {
        Toast.makeText(ActivityStackManager.getApplication(),"暂不支持支付宝！",Toast.LENGTH_SHORT).show()
    }
}
