/*
 * Shows a task's steps as a vertical list in which each step's id picks both its row layout and
 * what its buttons do: open or copy a link, work with a QR code image, show a three-column image
 * grid, or copy a block of text. The step id is also the RecyclerView view type, so
 * onCreateViewHolder and onBindViewHolder must handle the same set of ids. Most button taps are
 * gated by one sign-up status held in the companion object and read at the moment of the tap. The
 * QR code and save actions download the image on a plain background thread, then return to the UI
 * thread through the context cast to Activity. Tapping anywhere on a row opens the full-steps
 * screen at that step.
 */
package com.yj.zbsdk.adapter

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import com.google.zxing.client.result.ResultParser
import com.qrcode.scan.decode.BitmapDecoder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yj.zbsdk.R
import com.yj.zbsdk.core.dialog.WaitingDialog
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.CopyUtils
import com.yj.zbsdk.core.view.recylerview.CofferRecycleView
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO
import com.yj.zbsdk.decoration.GridItemDecoration
import com.yj.zbsdk.module.ZB_FullStepsActivity
import com.yj.zbsdk.core.utils.BitmapUtils
import com.yj.zbsdk.utils.DensityUtils

import org.json.JSONArray

/**
 * The QR code and save handlers cast context to Activity, so those rows need an Activity context.
 * datas is the list the adapter reads and changes in place; addData and setList both modify this
 * same list object.
 */
class ZB_TaskStepAdapter(var context: Context, var datas: MutableList<TaskStepsDTO>) :
    RecyclerView.Adapter<ZB_TaskStepAdapter.MyViewHolder>() {


    var listenr: OnItemClickListener? = null
    val upperNum = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    companion object{
        // These ids are matched against TaskStepsDTO.id in onBindViewHolder, onCreateViewHolder
        // and getItemViewType, so changing one changes the layout and the behaviour of that step
        // type together.
        private var TASK_STEP_URL_LINK = 3
        private var TASK_STEP_QR_CODE = 2
        private var TASK_STEP_IMG_TEXT = 1
        private var TASK_STEP_COPY_DADA = 4
        private var TASK_STEP_COPY_INVITE = 5

        // Shared by every adapter instance through the companion object; "-1" until set. In the
        // link and copy handlers below, "5" shows the sign-up prompt, "1" allows the action, and
        // any other value makes a tap do nothing. The QR code's buttons, as in
        // Zb_StepQrCodeFragment, stop only "5".
        private var APPLY_TASK_STATUS = "-1"    //报名任务状态

        //获取任务状态
        fun getApplyTaskStatus(): String
        {
            return APPLY_TASK_STATUS
        }

        //设置任务状态
        fun setApplyTaskStatus(taskStatus:String)
        {
            // Click handlers read the new value on their next tap, but the QR hint's visibility is
            // set only during binding, so a bound QR row shows the old hint until it is rebound.
            APPLY_TASK_STATUS = taskStatus
        }

        //获取复制达人的步骤
        fun getTaskStepCopyDada(): Int
        {
            return  TASK_STEP_COPY_DADA
        }

        //获取复制邀请的步骤
        fun getTaskStepCopyInvite(): Int
        {
            return  TASK_STEP_COPY_INVITE
        }

        //获取图文说明的步骤
        fun getTaskStepImgText(): Int
        {
            return  TASK_STEP_IMG_TEXT
        }

        //获取二维码的步骤
        fun getTaskStepQrCode(): Int
        {
            return  TASK_STEP_QR_CODE
        }

        //获取网页的步骤
        fun getTaskStepUrlLink(): Int
        {
            return  TASK_STEP_URL_LINK
        }

    }

    //添加数据
    fun addData(datas: List<TaskStepsDTO>) {
        // A full refresh also rebinds the row that used to be last, so its bottom connector line
        // reappears once rows follow it.
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val tvStepNum = holder.itemView.findViewById<TextView>(R.id.item_step_num)
        // Step labels start at 1: position 0 shows "1".
        tvStepNum.text = (position + 1).toString()
        val tvDesc = holder.itemView.findViewById<TextView>(R.id.item_desc)
        val topView = holder.itemView.findViewById<View>(R.id.item_top_view)
        val bottomView = holder.itemView.findViewById<View>(R.id.item_bottom_view)
        // The connector lines join neighbouring steps. The first row hides its top line and the
        // last row hides its bottom line, so a one-step list hides both.
        topView.visibility = if (position == 0) View.GONE else View.VISIBLE
        bottomView.visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE
        tvDesc.text = datas[position].desc

        // Ids outside the five step types match no branch, and only the number, description and
        // row tap are bound.
        when (datas[position].id) {
            TASK_STEP_URL_LINK -> {
                //网页链接
                val btnOpenLink = holder.itemView.findViewById<TextView>(R.id.btnOpenLink)
                val btnCopyLink = holder.itemView.findViewById<TextView>(R.id.btnCopyLink)

                btnOpenLink.setOnClickListener {
                    // In this handler, status "5" only shows the toast and "1" opens the link. Any
                    // other status makes the tap do nothing.
                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                    }

                    if(getApplyTaskStatus() == "1")
                    {
                        var url = datas[position].content
                        if(!datas[position].content.contains("http")){
                            url = "http://" +url
                        }
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }
                }
                btnCopyLink.setOnClickListener {
                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                    }

                    if(getApplyTaskStatus() == "1")
                    {
                        CopyUtils.copyText( datas[position].content)
                        Toast.makeText(ActivityStackManager.getApplication(), "链接已经复制到粘贴板了", Toast.LENGTH_SHORT).show()}
                }
            }
            TASK_STEP_QR_CODE -> {
                //二维码的步骤
                val tv_hint = holder.itemView.findViewById<TextView>(R.id.item_tv_hint)
                var status:String = getApplyTaskStatus()
                // The hint is decided when the row is bound, unlike the buttons, which check the
                // status when tapped.
                if(status == "5")
                {
                    tv_hint.visibility  = View.VISIBLE
                }else
                {
                    tv_hint.visibility  = View. GONE
                }
                // content holds a path that is appended to the API base URL, and the same URL is
                // used for decoding and saving.
                ImageLoader.getInstance().load(ApiConfig.getBaseUrl()+datas[position].content,holder.itemView.findViewById<RoundedImageView>(R.id.item_img_qrcode))
                val tvRecognition = holder.itemView.findViewById<TextView>(R.id.btn_recognition)
                tvRecognition.setOnClickListener {

                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    val waitingDialog=  WaitingDialog(context).setMessage("识别中")
                    waitingDialog.show()
                    // Downloading and decoding run off the main thread. Starting and launching an
                    // activity happen only inside runOnUiThread.
                    Thread({
                        val bitMap = BitmapUtils.getBitMap(ApiConfig.getBaseUrl() + datas[position].content)
                        val decode = BitmapDecoder(context)
                        val result = decode.decode(bitMap)
                        (context as Activity).runOnUiThread {
                            try {
                                // Any exception while parsing the result or starting the activity
                                // goes to the catch and shows the failure toast instead.
                                val uri = Uri.parse(ResultParser.parseResult(result).toString())
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(ActivityStackManager.getApplication(), "识别失败，请点击保存二维码。", Toast.LENGTH_SHORT).show()
                            }

                            // This runs after the try/catch, so the dialog closes whether
                            // recognition worked or failed.
                            waitingDialog.dismiss()
                        }
                    }).start()
                }
                val btnWeScan = holder.itemView.findViewById<TextView>(R.id.btnWeScan)
                btnWeScan.setOnClickListener {

                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // Saves the image to the gallery first; WeChat opens only after the save
                    // thread finishes.
                    saveImgToWechat(ApiConfig.getBaseUrl() + datas[position].content)
                }
                val btnSaveQr = holder.itemView.findViewById<TextView>(R.id.btnSaveQr)
                btnSaveQr.setOnClickListener {

                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    saveImg(ApiConfig.getBaseUrl() + datas[position].content)
                }
            }
            TASK_STEP_IMG_TEXT -> {
                //图文说明
                val mRecyclerView = holder.itemView.findViewById<CofferRecycleView>(R.id.img)
                // A new three-column layout manager is set on every bind, including bind of
                // recycled rows.
                mRecyclerView.layoutManager = GridLayoutManager(context, 3)
                // a recycled view already carries its spacing decoration
                if (mRecyclerView.itemDecorationCount == 0) {
                    mRecyclerView.addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))
                }

                var imgList: MutableList<String> = mutableListOf<String>()
                val imgStr = datas[position].content
                // content must be a JSON array of strings. Text that is not valid JSON makes the
                // JSONArray constructor throw.
                val imgArray = JSONArray(imgStr)
                for (i in 0 until imgArray.length()) {
                    val img = imgArray.getString(i)
                    imgList.add(img)
                }
                // The image adapter gets the whole step list and this position along with the
                // image URLs.
                mRecyclerView.adapter = ZB_IMGAdapter(context,datas[position].desc,  imgList,datas, position)
            }
            // Both copy step types share one layout and the same copy-with-status-check behaviour.
            TASK_STEP_COPY_INVITE,TASK_STEP_COPY_DADA-> {
                val tvStepContent = holder.itemView.findViewById<TextView>(R.id.item_desc_content)
                tvStepContent.text=datas[position].content
                val btnCopyText = holder.itemView.findViewById<TextView>(R.id.tvCopyText)
                btnCopyText.setOnClickListener {
                    if(getApplyTaskStatus() == "5")
                    {
                        Toast.makeText(ActivityStackManager.getApplication(), "请先报名！", Toast.LENGTH_SHORT).show()
                    }

                    if(getApplyTaskStatus() == "1")
                    {
                        CopyUtils.copyText( datas[position].content)
                        Toast.makeText(ActivityStackManager.getApplication(), "已经复制到粘贴板了", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
            }
        }

        // The row tap does not check the sign-up status; it always opens the full-steps screen.
        holder.itemView.setOnClickListener {
            // Passes the full list and the tapped position, so the full-steps screen can start at
            // this step.
            ZB_FullStepsActivity.to(context, datas, position,datas[position].desc)
        }
    }

    fun setList(datas: List<TaskStepsDTO>) {
        // Clears and refills the existing list instead of replacing the reference, so code holding
        // datas sees the new contents.
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    fun saveImg(imgUrl:String)
    {
        // The dialog is shown on the calling thread before the background thread starts, and it is
        // closed on the UI thread once the save returns.
        val waitingDialog= WaitingDialog(context).setMessage("保存中").showDialog()
        Thread{
            val bitMap = BitmapUtils.getBitMap(imgUrl)
            // The millisecond timestamp prefix gives each save its own file name.
            BitmapUtils.saveGallery(bitMap, System.currentTimeMillis().toString() + "wechatQRcode")
            (context as Activity).runOnUiThread {
                waitingDialog.dismiss()
            }
        }.start()
    }

    fun saveImgToWechat(imgUrl:String)
    {
        val waitingDialog= WaitingDialog(context).setMessage("保存中").showDialog()
        Thread{
            val bitMap = BitmapUtils.getBitMap(imgUrl)
            BitmapUtils.saveGallery(bitMap, System.currentTimeMillis().toString() + "wechatQRcode")
            (context as Activity).runOnUiThread {
                waitingDialog.dismiss()
                // Dismissing first keeps the dialog from staying over the screen while WeChat
                // comes to the front.
                toWechat(context)
            }
        }.start()
    }

    //跳转微信
    fun toWechat(context: Context) {
        //跳转到微信主界面
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // Targets WeChat's launcher activity by explicit package and class name. If WeChat is
            // not installed, startActivity throws ActivityNotFoundException, which the catch below
            // turns into a toast.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the given context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            context.startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ActivityStackManager.getApplication(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show()
        }
    }

    interface OnItemClickListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        /**
         * Using the step id as the view type means a recycled view is only reused for a step that
         * needs the same layout.
         */
        return datas[position].id
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view: View? = null
        // Only the five step ids map to a layout; both copy types inflate the same copy layout.
        if (viewType == TASK_STEP_URL_LINK) {
            view= LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_url_link, parent, false)
        } else if (viewType == TASK_STEP_QR_CODE) {
            view= LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_qr_code, parent, false)
        } else if (viewType ==TASK_STEP_IMG_TEXT) {
            view= LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_img_text, parent, false)
        } else if (viewType == TASK_STEP_COPY_DADA
            || viewType == TASK_STEP_COPY_INVITE
        ) {
            view = LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_copy_dada, parent, false)
        }
        return MyViewHolder(view!!)
    }

}
