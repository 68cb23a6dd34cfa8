/*
 * Displays the steps of a task as a list in which each step's id chooses its layout: 1 is a
 * screenshot step and 2 is an info-entry step. onBindViewHolder reads the shared APPLY_TASK_STATUS
 * to decide which controls show and whether they respond. Taps on the upload and edit buttons go
 * to the StepActionListener, and typed text goes back into the step objects. The step number is
 * written into each step as it binds. Callers refill the list through addData, setList or
 * setImgList, and each of these redraws the whole list.
 */
package com.yj.zbsdk.adapter

import com.yj.zbsdk.core.api.ApiConfig
import com.yj.zbsdk.core.image.ImageLoader
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.zb_taskdetails.TaskStepsDTO
import com.yj.zbsdk.module.ImageViewerActivity1

class ZB_TaskValidateStepAdapter1(
    var context: Context,var datas: MutableList<TaskStepsDTO>
) : RecyclerView.Adapter<ZB_TaskValidateStepAdapter1.MyViewHolder>() {

    /**
     * These values are shared by every adapter instance; changing APPLY_TASK_STATUS takes effect
     * only on rows bound after the change.
     */
    companion object {
        val TASK_STEP_AUDIT_SCREEN_SHOT = 1 //截图
        val TASK_STEP_AUDIT_INFO = 2  //信息填写

        var APPLY_TASK_STATUS = "-1" //申请状态
    }

    var listenr: StepActionListener? = null

    interface StepActionListener {
        fun <T> onItemClick(item: T, position: Int)
    }

    fun addData(datas: List<TaskStepsDTO>){
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The step id is used directly as the view type, so onCreateViewHolder receives 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].id
    }

    /**
     * Puts the same url into content on every screenshot step; info steps are left unchanged.
     */
    fun setImgList( url : String){
        for (datasDTO in datas) {
            if( datasDTO.id != null &&  datasDTO.id == TASK_STEP_AUDIT_SCREEN_SHOT) {
                datasDTO.content = url
            }
        }
        notifyDataSetChanged()
    }

    fun setList( datas: List<TaskStepsDTO>){
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        /**
         * Only ids 1 and 2 get a layout; any other id leaves view null and the !! below throws.
         */
        val view: View? = if ( viewType == TASK_STEP_AUDIT_SCREEN_SHOT){
            LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_audit_screen_shot, parent, false);
        }else if( viewType == TASK_STEP_AUDIT_INFO){
            LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_audit_info, parent, false);
        } else null;
        return MyViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val top_view = holder.itemView.findViewById<View>(R.id.item_top_view)
        val bottom_view = holder.itemView.findViewById<View>(R.id.item_bottom_view)
        // The top view is hidden on the first row and the bottom view on the last, so a one-item
        // list hides both.
        top_view.visibility = if (position == 0) View.GONE else View.VISIBLE
        bottom_view.visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE
        val item_desc = holder.itemView.findViewById<TextView>(R.id.item_desc)
        val item_step_num = holder.itemView.findViewById<TextView>(R.id.item_step_num)

        val stepNumber = position + 1;

        // Writes the 1-based number back into the model, for example position 0 stores "1", so the
        // step field follows the current order.
        datas[position].step = stepNumber.toString();

        item_step_num.text = stepNumber.toString()

        if ( datas[position].id != null &&  datas[position].id == TASK_STEP_AUDIT_SCREEN_SHOT){
            item_desc.text = datas[position].desc

            // A relative path gets the API base URL in front, for example "img/a.png" becomes
            // getBaseUrl() + "img/a.png"; a null content gives null here and is passed on
            // unchanged.
            val img_url = if ( datas[position].content?.startsWith("http") == false)
                ApiConfig.getBaseUrl() + datas[position].content else datas[position].content

            ImageLoader.getInstance()
                .displayImage(
                    img_url,
                    holder.itemView.findViewById<RoundedImageView>(R.id.item_img))

            holder.itemView.findViewById<RoundedImageView>(R.id.item_img).setOnClickListener {
                val bundle = Bundle()
                // The viewer receives the raw content without the base URL, together with the
                // step's desc.
                bundle.putSerializable("data", arrayListOf<String>( datas[position].content!!))
                bundle.putSerializable("step_desc", datas[position].desc)
                ActivityStackManager.startActivity(ImageViewerActivity1::class.java, bundle)
            }

            // With no user_content, only the upload button shows; otherwise the uploaded image
            // shows, and the edit button appears only while the status is "1".
            if( TextUtils.isEmpty(datas[position]?.user_content)) {
                holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.GONE
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.VISIBLE
            }else{
                ImageLoader.getInstance()
                    .displayImage(
                        datas[position]?.user_content,
                        holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up))
                if (APPLY_TASK_STATUS == "1") {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE
                }
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.VISIBLE
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.GONE
            }

            holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    // Upload and edit taps reach the listener only when the status is "1" or "5";
                    // for any other status they do nothing.
                    if (APPLY_TASK_STATUS == "1" || APPLY_TASK_STATUS == "5"){
                        listenr?.onItemClick(datas[position], position)
                    }
                }
            })

            holder.itemView.findViewById<TextView>(R.id.btn_edit).setOnClickListener(object  : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (APPLY_TASK_STATUS == "1" || APPLY_TASK_STATUS == "5") {
                        listenr?.onItemClick(datas[position], position)
                    }
                }
            })

        }else if (  datas[position]?.id != null && datas[position]?.id == TASK_STEP_AUDIT_INFO){
            item_desc.text =  datas[position].content
            // Every edit writes the text into upContent, so the model holds what was typed without
            // any save step.
            holder.itemView.findViewById<EditText>(R.id.et_content).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        datas[position].upContent = s.toString()
                    }
                })
            // Status "1" makes the field editable and shows the typed upContent. Any other status
            // locks it and shows user_content; because the watcher is already attached, that
            // setText also copies user_content into upContent.
            when (APPLY_TASK_STATUS) {
                "1" -> {
                    holder.itemView.findViewById<EditText>(R.id.et_content).setText(datas[position].upContent)
                    holder.itemView.findViewById<EditText>(R.id.et_content).setEnabled(true)
                }
                else -> {
                    holder.itemView.findViewById<EditText>(R.id.et_content).setEnabled(false)
                    holder.itemView.findViewById<EditText>(R.id.et_content).setText(datas[position].user_content)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Delegates to the two-argument bind above and then marks the holder so RecyclerView does
        // not recycle it.
        super.onBindViewHolder(holder, position, payloads)
        holder.setIsRecyclable(false)
    }
}
