package com.yj.zbsdk.module

import android.webkit.WebView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.base.BaseActivity

/** How to earn with the SDK's tasks: the server's course page. */
class EarnCourseActivity : BaseActivity() {
    override fun onBindLayout(): Int = R.layout.zb_activity_earn_course
    override fun enableToolbar(): Boolean = false

    override fun initView() {
        findViewById<WebView>(R.id.web).loadUrl(ApiConfig.getEarnCourseUrl())
    }
}
