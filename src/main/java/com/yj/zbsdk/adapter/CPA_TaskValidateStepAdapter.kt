/*
 * Shows task validation steps in a RecyclerView, picking one of four row layouts from each step's
 * type code and binding a numbered header and connector lines to each row. What the user does
 * flows back into the shared step list: typed text and chosen options are written into each step's
 * answer, while screenshot upload and edit taps go to the externally set listener with the step
 * and its position. A status string held in the companion, and so shared by every instance,
 * decides whether answer fields can be edited and whether the screenshot edit button appears.
 * Nested option adapters report picks through ChooseAnswerListener, which updates both the option
 * flags and the parent step.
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
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yj.zbsdk.R
import com.yj.zbsdk.core.manager.ActivityStackManager
import com.yj.zbsdk.core.utils.sp.SPUtils
import com.yj.zbsdk.core.view.recylerview.CofferRecycleView
import com.yj.zbsdk.core.view.roundedImageView.RoundedImageView
import com.yj.zbsdk.data.cpa_taskdetails.CpaAnswerOption
import com.yj.zbsdk.data.cpa_taskdetails.TaskValidateSteps
import com.yj.zbsdk.decoration.CommonItemDecoration
import com.yj.zbsdk.module.ImageViewerActivity1 as ImageViewerActivity
import com.yj.zbsdk.module.cpa.CPA_TaskDetailsActivity
import com.yj.zbsdk.utils.DensityUtils

/**
 * Description：CPA任务的详情的步骤adapter
 */
public class CPA_TaskValidateStepAdapter : RecyclerView.Adapter<CPA_TaskValidateStepAdapter.MyViewHolder> {

    /**
     * Used to inflate row layouts and to build the nested option adapters.
     */
    public var context: Context;
    /**
     * The constructor keeps the caller's list reference, and addData and setList mutate it in
     * place, so the caller's list sees every added step and every answer written by bound rows.
     */
    public var datas: MutableList<TaskValidateSteps>;
    /**
     * Gets taps on the upload and edit buttons of screenshot steps; while it is null those taps do
     * nothing.
     */
    public var listenr: ItemClickListener? = null;


    public companion object {
        /**
         * Type codes are compared against TaskValidateSteps.type in getItemViewType,
         * onCreateViewHolder and onBindViewHolder, so a step's type must be one of these four
         * values.
         */
        private var TASK_STEP_SUBMIT_ANSWER: Int = 1;
        private var TASK_STEP_CHOOSE_ANSWER: Int = 2;
        private var TASK_STEP_SUBMIT_CONTENT: Int = 3;
        private var TASK_STEP_AUDIT_SCREEN_SHOT: Int = 4;

        /**
         * Kept in the companion, so one value applies to every adapter instance. Only "2" enables
         * text input and the screenshot edit button; the default "-1" leaves rows read-only.
         */
        private var APPLY_TASK_STATUS: String = "-1";

        /**
         * Must be called before rows are bound, because binding reads the value once per row.
         */
        public fun setApplyTaskStatus(status: String) {
            APPLY_TASK_STATUS = status;
        }

        public fun getApplyTaskStatus(): String {
            return APPLY_TASK_STATUS;
        }

        /**
         * These getters expose the private type codes so other code can build steps with matching
         * types.
         */
        public fun getTaskStepAuditScreenShot(): Int {
            return TASK_STEP_AUDIT_SCREEN_SHOT;
        }

        public fun getTaskStepChooseAnswer(): Int {
            return TASK_STEP_CHOOSE_ANSWER;
        }

        public fun getTaskStepSubmitAnswer(): Int {
            return TASK_STEP_SUBMIT_ANSWER;
        }

        public fun getTaskStepSubmitContent(): Int {
            return TASK_STEP_SUBMIT_CONTENT;
        }
    }


    public constructor(context: Context, datas: MutableList<TaskValidateSteps>) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Ties one nested option list to the parent step at position, so a pick in the inner list can
     * update the outer data.
     */
    class ChooseAnswerListener : CPA_TaskChooseAnswerAdapter.OnAnswerSelectListener {
        private var answerAdapter: CPA_TaskChooseAnswerAdapter;
        private var position: Int;
        private var stepAdapter: CPA_TaskValidateStepAdapter;

        public constructor(
                adapter: CPA_TaskChooseAnswerAdapter,
                stepAdapter: CPA_TaskValidateStepAdapter,
                position: Int
        ) {
            this.answerAdapter = adapter;  //子对象
            this.position = position;
            this.stepAdapter = stepAdapter;
        }

        /**
         * Keeps the choice single: every option flag is cleared, then only pos is marked. Example:
         * options A, B, C and a tap on pos 1 give A false, B true, C false, and the step's answer
         * becomes B's answer. The data argument is cast unchecked to a list of CpaAnswerOption.
         */
        override fun <T> onAnswerSelected(data: T, pos: Int) {
            var datas: MutableList<CpaAnswerOption> = data as MutableList<CpaAnswerOption>;
            for (item in datas) {
                item.isSelect = false;
            }
            datas[pos].isSelect = true;
            stepAdapter.datas[position].answer = datas.get(pos).answer;  //设置子对象是否被选中，同时修改父对象数据源
            // Only the nested list is refreshed; the parent row is not rebound.
            answerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Appends and refreshes every row, which also updates the former last row's bottom connector
     * from hidden to shown.
     */
    public fun addData(datas: MutableList<TaskValidateSteps>) {
        this.datas.addAll(datas);
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return datas.size;
    }

    /**
     * The step's own type code is used as the view type, so onCreateViewHolder gets one of the
     * four codes or fails.
     */
    override fun getItemViewType(position: Int): Int {
        return datas[position].type;
    }

    /**
     * Replaces the contents while keeping the same list object.
     */
    public fun setList(datas: MutableList<TaskValidateSteps>) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged()
    }


    /**
     * For a type outside the four codes itemView stays null, and the !! below throws a
     * NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var itemView: View? = null;
        if (viewType == TASK_STEP_SUBMIT_ANSWER) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.cpa_item_task_step_submit_answer, parent, false);
        } else if (viewType == TASK_STEP_CHOOSE_ANSWER) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.cpa_item_task_step_choose_answer, parent, false);
        } else if (viewType == TASK_STEP_AUDIT_SCREEN_SHOT) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.zb_item_zb_task_step_audit_screen_shot, parent, false);
        } else if (viewType == TASK_STEP_SUBMIT_CONTENT) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.cpa_item_zb_task_step_submit_content, parent, false);
        }
        return MyViewHolder(itemView!!);
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemTopView = holder.itemView.findViewById<View>(R.id.item_top_view);
        val itemBottomView = holder.itemView.findViewById<View>(R.id.item_bottom_view);
        // Connectors hide above the first row and below the last. Example with three steps: row 0
        // hides its top, row 2 hides its bottom, and row 1 shows both.
        itemTopView.visibility = if (position == 0) View.GONE else View.VISIBLE;
        itemBottomView.visibility = if (position == datas.size - 1) View.GONE else View.VISIBLE;
        val stepText = holder.itemView.findViewById<TextView>(R.id.item_desc);
        val stepNumView = holder.itemView.findViewById<TextView>(R.id.item_step_num);
        stepText.text = datas[position].text;
        // Step numbers are 1-based adapter positions, not values from the step data.
        stepNumView.setText("${position + 1}");
        val type: Int = datas[position].type;
        if (type == TASK_STEP_SUBMIT_ANSWER) {
            val imgView = holder.itemView.findViewById<RoundedImageView>(R.id.img);
            val inputEditText = holder.itemView.findViewById<EditText>(R.id.et_content);
            val bottomView = holder.itemView.findViewById<View>(R.id.view);
            // TextUtils.isEmpty treats both null and "" as empty, so the picture is hidden in
            // either case; otherwise the stored path is prefixed with the image base URL.
            if (TextUtils.isEmpty(datas[position].img)) {
                imgView.visibility = View.GONE;
            } else {
                imgView.visibility = View.VISIBLE;
                ImageLoader.getInstance().loadImage(ApiConfig.getImageBaseUrl() + datas[position].img, imgView);
            }

            // The viewer gets a one-item list holding the raw img value, without the base URL,
            // plus the step text under "step_desc".
            imgView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val data: Bundle? = Bundle();
                    data?.putSerializable("data", arrayListOf(datas[position].img));
                    data?.putSerializable("step_desc", datas[position].text);
                    ActivityStackManager.startActivity(ImageViewerActivity::class.java, data);
                }

            });
            //输入的监听
            inputEditText.addTextChangedListener(object : TextWatcher {
                // Each edit is written straight into the step's answer, using the position
                // captured when the row was bound.
                override fun afterTextChanged(s: Editable?) {
                    datas[position].answer = s.toString();
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            });
            bottomView.setOnClickListener(IncompleteTaskToastListener);
            // Only status "2" leaves the field enabled. In every branch the stored answer is put
            // back into the field, so text survives rebinding; setText also fires the watcher,
            // which writes the same value back.
            when (APPLY_TASK_STATUS) {
                "2" -> {
                    // The task-ended flag is read from SPUtils under a key built from the current
                    // task id in CPA_TaskDetailsActivity.mData; it defaults to false.
                    var isTaskEnd: Boolean = SPUtils.getInstance().get("cpa_key_task_is_end" + CPA_TaskDetailsActivity.mData.id, false);
                    if (isTaskEnd) {  //已结束
                        bottomView.visibility = View.GONE;
                    } else {
                        bottomView.visibility = View.GONE;
                    }

                    inputEditText.setText(datas[position].answer);
                    inputEditText.isEnabled = true;
                }
                else -> {
                    inputEditText.setText(datas[position].answer);
                    inputEditText.isEnabled = false;
                    bottomView.visibility = View.GONE;
                }
            }


        } else if (type == TASK_STEP_CHOOSE_ANSWER) {

            val imgView = holder.itemView.findViewById<RoundedImageView>(R.id.img);
            val recyclerView = holder.itemView.findViewById<CofferRecycleView>(R.id.mRecyclerView);
            //选择题
            recyclerView.setLayoutManager(LinearLayoutManager(context));
            val spaceInPx = DensityUtils.dp2px(8f);
            recyclerView.addItemDecoration(CommonItemDecoration(spaceInPx));

            if (TextUtils.isEmpty(datas[position].img)) {
                imgView.visibility = View.GONE;
            } else {
                imgView.visibility = View.VISIBLE;
                ImageLoader.getInstance().loadImage(ApiConfig.getImageBaseUrl() + datas[position].img, imgView);
            }

            imgView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val data: Bundle? = Bundle();
                    data?.putSerializable("data", arrayListOf(datas[position].img));
                    data?.putSerializable("step_desc", datas[position].text);
                    ActivityStackManager.startActivity(ImageViewerActivity::class.java, data);
                }

            });

            //同步选中状态
            for (item in datas[position].options) {
                // Option flags are rebuilt from the stored answer. Example: if the answer equals
                // the second option's answer, only that option is flagged; if nothing matches, no
                // option is flagged.
                item.isSelect = item.answer == datas[position].answer;
            }

            // A new nested adapter is built on each bind over the step's own options list, so
            // flags changed by ChooseAnswerListener change the same option objects that this loop
            // reads.
            var adapter: CPA_TaskChooseAnswerAdapter = CPA_TaskChooseAnswerAdapter(
                    context, datas[position].options
            );

            adapter.setOnAnswerSelectListener(ChooseAnswerListener(adapter, this@CPA_TaskValidateStepAdapter, position));
            recyclerView.adapter = adapter;

        } else if (type == TASK_STEP_AUDIT_SCREEN_SHOT) {  //审核截屏信息
            var imgUrl: String = "";
            // Values starting with "http" are used as they are; anything else is treated as
            // relative. Example: "a/b.png" becomes the base URL followed by "a/b.png".
            if (!datas[position].img.startsWith("http")) {
                imgUrl = ApiConfig.getImageBaseUrl() + datas[position].img;
            } else {
                imgUrl = datas[position].img;
            }
            // This is the step's reference image; the user's own upload goes into item_img_up
            // below.
            ImageLoader.getInstance().loadImage(imgUrl, holder.itemView.findViewById<RoundedImageView>(R.id.item_img));

            //点击查看图片
            holder.itemView.findViewById<RoundedImageView>(R.id.item_img).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val data: Bundle? = Bundle();
                    data?.putSerializable("data", arrayListOf(datas[position].img));
                    data?.putSerializable("step_desc", datas[position].text);
                    ActivityStackManager.startActivity(ImageViewerActivity::class.java, data);
                }

            });
            // With no user image yet, only the upload button shows. Once user_content is set, it
            // is loaded as-is with no base URL added. The edit button then appears only while
            // this adapter's status is "2".
            if (TextUtils.isEmpty(datas[position].user_content)) {
                holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE;
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.GONE;
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.VISIBLE;
            } else {
                ImageLoader.getInstance().loadImage(datas[position].user_content, holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up));
                if (APPLY_TASK_STATUS == "2") {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.VISIBLE;
                } else {
                    holder.itemView.findViewById<TextView>(R.id.btn_edit).visibility = View.GONE;
                }
                holder.itemView.findViewById<RoundedImageView>(R.id.item_img_up).visibility = View.VISIBLE;
                holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).visibility = View.GONE;
            }

            //上传图片
            holder.itemView.findViewById<RoundedImageView>(R.id.btn_up_img).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Upload and edit both pass the same step and position, so the listener must
                    // decide from the step's state what to do.
                    listenr?.onItemClick(datas[position], position);
                }

            });

            holder.itemView.findViewById<TextView>(R.id.btn_edit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listenr?.onItemClick(datas[position], position);
                }

            });

        } else if (type == TASK_STEP_SUBMIT_CONTENT) {
            // Works like the submit-answer row, but with no picture and a different overlay click
            // listener.
            val inputEditText = holder.itemView.findViewById<EditText>(R.id.et_content);
            val bottomView = holder.itemView.findViewById<View>(R.id.view);
            //输入的监听
            inputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    datas[position].answer = s.toString();
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            });
            bottomView.setOnClickListener(IncompleteTaskClickListener);
            when (APPLY_TASK_STATUS) {
                "2" -> {
                    // The flag is read the same way as in the submit-answer branch.
                    var isTaskEnd: Boolean? = SPUtils.getInstance().get("cpa_key_task_is_end" + CPA_TaskDetailsActivity.mData.id, false);
                    if (isTaskEnd!!) {
                        bottomView.visibility = View.GONE;
                    } else {
                        bottomView.visibility = View.GONE;
                    }

                    inputEditText.setText(datas[position].answer);
                    inputEditText.isEnabled = true;
                }
                else -> {
                    inputEditText.setText(datas[position].answer);
                    inputEditText.isEnabled = false;
                    bottomView.visibility = View.GONE;
                }
            }
        }
    }

    /**
     * Delegates to the base implementation, which calls the two-argument onBindViewHolder, then
     * marks the holder as not recyclable.
     */
    override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        holder.setIsRecyclable(false)
    }


    /**
     * Caches no views; every bind looks its views up by id.
     */
    public inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * For screenshot steps item is the TaskValidateSteps at position.
     */
    public interface ItemClickListener {
        fun <T> onItemClick(item: T, position: Int);
    }

    //未完成任务的点击提示: 提交内容
    object IncompleteTaskClickListener : View.OnClickListener {
        /**
         * A single shared instance is used by every submit-content row; it shows a short toast
         * through the application context from ActivityStackManager.
         */
        override fun onClick(v: View?) {
            Toast.makeText(ActivityStackManager.getApplication(), "请先完成任务！", Toast.LENGTH_SHORT).show();
        }

    }

    //未完成任务的点击提示: 提交答案
    object IncompleteTaskToastListener : View.OnClickListener {
        /**
         * Same toast as IncompleteTaskClickListener, used by submit-answer rows.
         */
        override fun onClick(v: View?) {
            Toast.makeText(ActivityStackManager.getApplication(), "请先完成任务！", Toast.LENGTH_SHORT).show();
        }

    }
}
