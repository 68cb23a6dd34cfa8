package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData.Goal

/** A stage's goals: what to reach, its reward, and whether it is reached (status 1). */
class CPL_TaskAdapter(context: Context, datas: MutableList<Goal>) :
    NameValueAdapter<Goal>(context, datas, { it.name to if (it.status == 1) "已完成" else "+" + it.reward })
