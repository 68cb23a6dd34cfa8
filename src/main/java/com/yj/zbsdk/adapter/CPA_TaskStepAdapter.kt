package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO

/** What to do in a CPA task, step by step: desc, and the text or link it gives (content). */
class CPA_TaskStepAdapter(context: Context, datas: MutableList<TaskStepsDTO>) :
    NameValueAdapter<TaskStepsDTO>(context, datas, { it.desc to it.content })
