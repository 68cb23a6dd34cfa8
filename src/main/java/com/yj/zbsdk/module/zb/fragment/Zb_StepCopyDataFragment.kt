/*
 * Shows one step's text and lets the user copy it to the clipboard. The text comes from
 * newInstance through the arguments Bundle under "param1". Copying depends on the shared apply
 * status that ZB_TaskStepAdapter returns.
 */
package com.yj.zbsdk.module.zb.fragment

import android.os.Bundle
import android.widget.Toast

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.CopyUtils

import kotlinx.android.synthetic.main.zb_fragment_step_copydata_fragment.*

internal class Zb_StepCopyDataFragment : BaseFragment() {
    // Read on first access, which is in initData; either !! throws if the arguments or the string
    // are missing.
    val content by lazy { arguments!!.getString("param1")!! }

    companion object {
        @JvmStatic
        fun newInstance(text: String) = Zb_StepCopyDataFragment().apply {
            arguments = Bundle().apply {
                putString("param1", text)
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.zb_fragment_step_copydata_fragment

    override fun initData() {
        item_desc_content.text = content

        tvCopyText.setOnClickListener {
            // Status "5" only shows the sign-up prompt and status "1" copies and confirms, so any
            // other status makes the click do nothing.
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
            }
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "1"){
                CopyUtils.copyText(content)
                Toast.makeText(ActivityStackManager.getApplication(),"已经复制到粘贴板了", Toast.LENGTH_SHORT).show()
            }


        }
    }

    override fun isLazyLoad(): Boolean = true

}
