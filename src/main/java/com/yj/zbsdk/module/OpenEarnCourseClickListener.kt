/*
 * Singleton click listener that starts EarnCourseActivity through ActivityStackManager, ignoring
 * the clicked view.
 */
package com.yj.zbsdk.module

import android.view.View
import com.yj.zbsdk.core.manager.ActivityStackManager

object OpenEarnCourseClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        ActivityStackManager.startActivity(EarnCourseActivity::class.java)
    }

}
