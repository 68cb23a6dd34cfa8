/*
 * Click handler with an empty body, so clicks do nothing.
 */
package com.yj.zbsdk.module.aso.fragment

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
