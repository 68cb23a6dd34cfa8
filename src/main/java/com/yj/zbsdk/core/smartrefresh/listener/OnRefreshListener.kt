/*
 * Called when the user pulls down or autoRefresh starts a refresh.
 */
package com.yj.zbsdk.core.smartrefresh.listener

import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout

fun interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
