package com.yj.zbsdk.core.manager

import com.yj.zbsdk.core.utils.sp.SPUtils

/** What the user has already been told, kept in the SDK's preferences. */
object AppInfoManager {
    private const val ASO_SUBMIT_HINT = "aso_submit_hint"

    @JvmStatic fun isAsoSubmitHint(): Boolean = SPUtils.getInstance().get(ASO_SUBMIT_HINT, false)
    @JvmStatic fun setAsoSubmitHint() = SPUtils.getInstance().put(ASO_SUBMIT_HINT, true)
}
