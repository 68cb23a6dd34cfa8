package com.yj.zbsdk.adapter

import android.content.Context
import com.yj.zbsdk.data.cpl_taskdetails.CplTaskDetailsData.Info

/** The user's account in the game: name and value of each fact. */
class CPL_InfoAdapter(context: Context, datas: MutableList<Info>) : NameValueAdapter<Info>(context, datas, { it.name to it.value })
