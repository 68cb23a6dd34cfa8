package com.yj.zbsdk.core.smartrefresh.listener

import com.yj.zbsdk.core.smartrefresh.api.RefreshLayout

interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
