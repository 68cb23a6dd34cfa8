/*
 * Does the same as `CopyDeviceNoClickListener` for the second copy button: it copies the loaded
 * task's `device_no` and then shows the same toast.
 */
package com.yj.zbsdk.module.cpl

import android.view.View
import android.widget.Toast
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.CopyUtils

object CopyDeviceNoClickListener2 : View.OnClickListener {
    override fun onClick(view: View) {
        CopyUtils.copyText(CPL_TaskDetailsActivity.mData.device_no)
        Toast.makeText(ActivityStackManager.getApplication(), "设备号已经复制在您的粘贴板了！", Toast.LENGTH_SHORT).show()
    }
}
