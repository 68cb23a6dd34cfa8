/*
 * Singleton click listener that starts ZB_MyWaitDisposeActivity through ActivityStackManager on
 * every click, never reading the non-null View argument.
 */
package com.yj.zbsdk.module

import android.view.View
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.module.zb.ZB_MyWaitDisposeActivity

/**
 * 待我处理
 **/
object OpenWaitDisposeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_MyWaitDisposeActivity::class.java)
    }
}
