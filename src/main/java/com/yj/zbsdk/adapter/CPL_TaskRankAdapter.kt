package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData.Goal

/** A ranking stage: each place and its reward. */
class CPL_TaskRankAdapter(context: Context, datas: MutableList<Goal>) : NameValueAdapter<Goal>(context, datas, { it.name to it.reward })
