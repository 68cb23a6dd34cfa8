/*
 * Gives a step's link two buttons, open it in a viewing app or copy it to the clipboard, both
 * depending on the shared apply status from ZB_TaskStepAdapter. The link arrives in the arguments
 * under "param1" and is normalised once by the lazy url.
 */
package com.yj.zbsdk.module.zb.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.CopyUtils

import kotlinx.android.synthetic.main.zb_fragment_step_url_link.*

internal class Zb_StepUrlLinkFragment : BaseFragment() {
    val url by lazy { 
        val url = arguments!!.getString("param1")!!
        if(url.contains("http")){
            url
        }else{
            "http://$url"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(link: String) = Zb_StepUrlLinkFragment().apply {
            arguments = Bundle().apply {
                putString("param1", link)
            }
        }
    }

    override fun onBindLayout(): Int  = R.layout.zb_fragment_step_url_link

    override fun initData() {
        //打开链接
        btnOpenLink.setOnClickListener {
            // Status "5" gives the sign-up toast and status "1" acts, so any other status makes
            // the click silent.
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
            }
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "1"){
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // An implicit ACTION_VIEW intent; startActivity throws if no installed app can
                // handle the URI.
                startActivity(intent)
            }
        }

        //复制链接
        btnCopyLink.setOnClickListener {
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
            }
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "1"){
                CopyUtils.copyText(url)
                Toast.makeText(ActivityStackManager.getApplication(),"链接已经复制到粘贴板了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun isLazyLoad(): Boolean = true

}
