/*
 * Shows a step's QR code image loaded from the base URL plus the given path. It offers three
 * buttons: decode the code and open its content, save the image and then launch another app, or
 * only save the image. Each button first checks the shared apply status and stops with a sign-up
 * prompt when it is "5". The download, decode and save run on a plain background Thread. Results
 * return through runOnUiThread, where the waiting dialog is dismissed.
 */
package com.yj.zbsdk.module.zb.fragment

import com.qrcode.scan.decode.BitmapDecoder
import com.google.zxing.client.result.ResultParser
import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.yj.zbsdk.R
import com.yj.zbsdk.adapter.ZB_TaskStepAdapter
import com.yj.zbsdk.core.base.BaseFragment
import com.yj.zbsdk.core.dialog.WaitingDialog
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.BitmapUtils

import kotlinx.android.synthetic.main.zb_fragment_step_qrcode.*

internal class Zb_StepQrCodeFragment : BaseFragment() {
    // Plain concatenation with no separator, so the path must supply any slash the base URL lacks.
    val url by lazy { StringBuilder().append(ApiConfig.getBaseUrl()).append(arguments!!.getString("param1")).toString() }

    companion object {
        @JvmStatic
        fun newInstance(qrCodePath: String) = Zb_StepQrCodeFragment().apply {
            arguments = Bundle().apply {
                putString("param1", qrCodePath)
            }
        }
    }

    override fun onBindLayout(): Int = R.layout.zb_fragment_step_qrcode
    override fun initData() {
        // The hint shows only for status "5", the same status that blocks each button below.
        item_tv_hint.visibility = if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
            View.VISIBLE
        }else{
            View.GONE
        }
        ImageLoader.getInstance().load(url, item_img_qrcode)
    }

    override fun initListener() {
        //识别二维码并打开链接
        btn_recognition.setOnClickListener {
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val progressDialog = WaitingDialog(context).setMessage("识别中")
            progressDialog.show()
            // The fetch and decode run off the main thread; activity?. skips the UI step if the
            // fragment is detached by then.
            Thread {
                val bitMap = BitmapUtils.getBitMap(url)
                val result = BitmapDecoder(activity).decode(bitMap)
                activity?.runOnUiThread {
                    // A failure to turn the decoded result into a URI, or to find an activity that
                    // can view it, lands in the catch and shows a toast suggesting saving the code
                    // instead; the dialog is dismissed either way.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ResultParser.parseResult(result).toString()))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(ActivityStackManager.getApplication(),"识别失败，请点击保存二维码。", Toast.LENGTH_SHORT).show()
                    }
                    progressDialog.dismiss()
                }
            }.start()
        }

        //保存到本地并跳转微信扫码
        btnWeScan.setOnClickListener {
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            saveImgToWechat(url)
        }

        //保存二维码
        btnSaveQr.setOnClickListener {
            if(ZB_TaskStepAdapter.getApplyTaskStatus() == "5"){
                Toast.makeText(ActivityStackManager.getApplication(),"请先报名！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            saveImg(url)
        }
    }

    fun saveImg(imgUrl: String) {
        val progressDialog = WaitingDialog(context).setMessage("识别中").showDialog()
        Thread {
            // The file name is the current time in milliseconds plus a fixed suffix, so saves made
            // at different milliseconds get different names.
            BitmapUtils.saveGallery(BitmapUtils.getBitMap(imgUrl), "${System.currentTimeMillis()}wechatQRcode")
            activity?.runOnUiThread {
                progressDialog.dismiss()
            }
        }.start()
    }

    fun saveImgToWechat(imgUrl: String) {
        val progressDialog = WaitingDialog(context).setMessage("识别中").showDialog()
        Thread {
            BitmapUtils.saveGallery(BitmapUtils.getBitMap(imgUrl), "${System.currentTimeMillis()}wechatQRcode")
            // The other app is launched only after the save has finished.
            activity?.runOnUiThread {
                progressDialog.dismiss()
                toWechat()
            }
        }.start()
    }

    fun toWechat() {
        // Starts the launcher activity named by the explicit ComponentName in a new task; if that
        // package or activity is not installed, the ActivityNotFoundException becomes a toast.
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ActivityStackManager.getApplication(),"检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show()
        }
    }

    override fun isLazyLoad(): Boolean = true
}
