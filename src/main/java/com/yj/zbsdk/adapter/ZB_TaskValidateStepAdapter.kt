/*
 * Shows a numbered list of task steps in a RecyclerView, drawing each step as either a
 * screenshot-upload row or a text-answer row according to its id, which also serves as the view
 * type. Steps come in through the constructor, setList or addData, and setImgList writes an
 * uploaded image path into the screenshot steps. The companion value APPLY_TASK_STATUS, set
 * through setMode, decides whether the upload and edit buttons react and whether the text field
 * can be edited, so it should be set before rows are bound. Taps on those buttons pass the step to
 * listenr, and typed text is stored back into the step's upContent.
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
import com.yj.zbsdk.module.ImageViewerActivity1 as ImageViewerActivity

/**
 * datas is kept as the backing list itself, so addData and setList change the same list object the
 * caller passed in.
 */
class ZB_TaskValidateStepAdapter(var context: Context, var datas: MutableList<TaskStepsDTO>) : RecyclerView.Adapter<ZB_TaskValidateStepAdapter.MyViewHolder>() {
    /**
     * Receives taps from the upload and edit buttons; while it is null those taps do nothing.
     */
    var listenr: ItemActionListener? = null

    fun addData(datas: List<TaskStepsDTO>) {
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Only the screenshot id and the info id have a layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].id
    }

    /**
     * Every screenshot step gets the same url, not just one; with two screenshot steps both end up
     * showing it.
     */
    fun setImgList(url: String) {
        for (temp in datas) {
            if (temp.id == TASK_STEP_AUDIT_SCREEN_SHOT) {
                temp.content = url
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the existing list rather than replacing it, so the shared reference is
     * kept.
     */
    fun setList(datas: List<TaskStepsDTO>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = if (viewType == TASK_STEP_AUDIT_SCREEN_SHOT) {
            LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_audit_screen_shot, parent, false)
        } else if (viewType == TASK_STEP_AUDIT_INFO) {
            LayoutInflater.from(context).inflate(R.layout.zb_item_zb_task_step_audit_info, parent, false)
        } else {
            null
        }

        return MyViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item_top_view = holder.itemView.findViewById<View>(R.id.item_top_view)
        val item_bottom_view = holder.itemView.findViewById<View>(R.id.item_bottom_view)
        // With three steps, row 0 hides its top connector, row 2 hides its bottom one and row 1
        // shows both.
        item_top_view.visibility = if (position == 0) View.GONE else View.VISIBLE
        item_bottom_view.visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE

        val item_desc = holder.itemView.findViewById<TextView>(R.id.item_desc)
        val item_step_num = holder.itemView.findViewById<TextView>(R.id.item_step_num)
        // The 1-based number is written back into the step, so position 0 stores "1".
        datas[position].step = (position + 1).toString()
        item_step_num.text = (position + 1).toString()
        if (datas[position].id == TASK_STEP_AUDIT_SCREEN_SHOT) {
            item_desc.text = datas[position].desc
            // relative paths are prefixed with the configured base address
            val url = if (!datas[position].content.startsWith("http")) {
                ApiConfig.getBaseUrl() + datas[position].content
            } else datas[position].content

            ImageLoader.getInstance().load(url, holder.itemView.findViewById<RoundedImageView>(R.id.item_img))
            holder.itemView.findViewById<RoundedImageView>(R.id.item_img).setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("data", arrayListOf(datas[position].content))
                bundle.putSerializable("step_desc", datas[position].desc)
                ActivityStackManager.startActivity(ImageViewerActivity::class.java, bundle)
            }


            // An uploaded user image replaces the upload button; the edit button appears only
            // while the status is "1".
            if (!TextUtils.isEmpty(datas[position].user_content)) {
                ImageLoader.getInstance().load(datas[position].user_content, holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up))
                if (APPLY_TASK_STATUS == "1") {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.VISIBLE

                } else {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE

                }
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.VISIBLE
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.GONE
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.VISIBLE

            }

            // The status is checked at tap time, so under "5" the upload button reacts even though
            // the edit button stays hidden.
            holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).setOnClickListener {
                if (APPLY_TASK_STATUS == "1" || APPLY_TASK_STATUS == "5") {
                    listenr?.onItemAction(datas[position], position)
                }
            }

            holder.itemView.findViewById<TextView>(R.id.btn_edit).setOnClickListener {
                if (APPLY_TASK_STATUS == "1" || APPLY_TASK_STATUS == "5") {
                    listenr?.onItemAction(datas[position], position)
                }
            }
        } else if (datas[position].id == TASK_STEP_AUDIT_INFO) {
            item_desc.text = datas[position].content

            // Each bind attaches one more watcher to this field, and each watcher writes to the
            // step at the position captured during that bind.
            holder.itemView.findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    datas[position].upContent = editable.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // Status "1" shows the draft for editing; any other status shows the submitted
            // user_content read-only, and since the watcher is already attached, that setText also
            // copies user_content into upContent.
            when (APPLY_TASK_STATUS) {
                "1" -> {
                    holder.itemView.findViewById<EditText>(R.id.et_content).setText(datas[position].upContent)
                    holder.itemView.findViewById<EditText>(R.id.et_content).isEnabled = true
                }

                else -> {
                    holder.itemView.findViewById<EditText>(R.id.et_content).isEnabled = false
                    holder.itemView.findViewById<EditText>(R.id.et_content).setText(datas[position].user_content)
                }
            }

        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // After the normal bind, the holder is marked so RecyclerView does not reuse its views for
        // other rows.
        holder.setIsRecyclable(false)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    interface ItemActionListener {
        /**
         * T is inferred at the call site, so the adapter passes a TaskStepsDTO.
         */
        fun <T> onItemAction(item: T, position: Int)
    }

    companion object {
        /**
         * Readable anywhere but settable only here; textStepId and imageStepId expose the two ids.
         */
        var TASK_STEP_AUDIT_SCREEN_SHOT = 1
            private set
        var TASK_STEP_AUDIT_INFO = 2
            private set
        /**
         * Shared by every adapter instance; the default "-1" is neither "1" nor "5", so the
         * buttons do nothing and the text field stays read-only.
         */
        public var APPLY_TASK_STATUS = "-1"

        fun textStepId() = TASK_STEP_AUDIT_INFO
        fun imageStepId() = TASK_STEP_AUDIT_SCREEN_SHOT
        fun setMode(status: String) { APPLY_TASK_STATUS = status }
    }
}
