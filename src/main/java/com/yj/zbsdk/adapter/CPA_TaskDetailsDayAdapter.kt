package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO

/** The days of a CPA task (desc) and what each pays (content). */
class CPA_TaskDetailsDayAdapter(context: Context, datas: MutableList<TaskStepsDTO>) :
    NameValueAdapter<TaskStepsDTO>(context, datas, { it.desc to it.content })
