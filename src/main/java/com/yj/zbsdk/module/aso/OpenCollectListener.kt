/*
 * Opens the collect activity through SDKManager for any selected index. The index itself is
 * ignored.
 */
package com.yj.zbsdk.module.aso

import com.yj.zbsdk.SDKManager
import com.yj.zbsdk.module.aso.fragment.ASO_TaskHomeFragment

class OpenCollectListener : ASO_TaskHomeFragment.IndexListener {
    override fun onIndexSelected(index: Int) {
        SDKManager.get().openZB_MyCollectActivity()
    }
}
