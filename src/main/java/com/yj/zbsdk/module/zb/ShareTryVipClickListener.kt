/*
 * Click handler that passes a tap on to the share-trial callback set on SDKManager, if one is set.
 */
package com.yj.zbsdk.module.zb

import android.view.View

import com.yj.zbsdk.SDKManager

object ShareTryVipClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        SDKManager.get().onShareTryVipListener?.onShare()
    }
}
