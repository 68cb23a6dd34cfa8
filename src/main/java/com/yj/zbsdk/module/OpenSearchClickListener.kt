/*
 * Singleton click listener that starts ZB_SearchActivity through ActivityStackManager; the clicked
 * view is declared non-null but never read.
 */
package com.yj.zbsdk.module

import android.view.View
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.module.zb.ZB_SearchActivity

/**
 * 搜索
 **/
object OpenSearchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityStackManager.startActivity(ZB_SearchActivity::class.java)
    }
}
