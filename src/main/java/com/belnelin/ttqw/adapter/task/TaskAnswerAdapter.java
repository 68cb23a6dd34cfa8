/*
 * Renders task steps as list rows and, when a step carries a question (taskAnswerEntity), builds
 * the question UI inside the row. Type 5 questions become a multiple-choice list, and types 6 and
 * 7 become a text-entry form. Rows of view type 0 are created and bound here, and any other view
 * type goes to BaseRcAdapter. Answers leave through the AnswerListener given to setListener: a
 * choice tap or a submit press calls onAnswerSubmit with the answer text and the question's
 * stepDetailId and questionId. The type 6 input field reports through onFocusChangeEdit when it
 * gains focus, and the view holder keeps the bound entity in a field so its click handlers read
 * the step currently shown.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskAnswerChoiceBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerChoiceItemBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerItemBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerPhotoBinding;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskAnswerAdapter extends BaseRcAdapter<TaskUploadStepEntity> {
    /**
     * Prefixes are picked by option index. There are nine of them, so an option at index 9 or
     * later (a tenth option, say) is shown as its bare text with no prefix.
     */
    private final String[] optionLabels={"A. ","B. ","C. ","D. ","E. ","F. ","G. ","H. ","I. "};

    public TaskAnswerAdapter(Activity act){
        super(act);
    }


    /**
     * Callback for the list's host: onFocusChangeEdit receives the answer field that just gained
     * focus, and onAnswerSubmit receives the answer text plus the ids of the question it answers.
     */
    public interface AnswerListener{
        public void onFocusChangeEdit(View view);
        public void onAnswerSubmit(String content,int stepDetailId,int questionId);
    }
    /**
     * Null until setListener is called; the text-submit and focus handlers test it before calling.
     */
    private AnswerListener listener;
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the answer row binding; every other type is created by the base
        // adapter.
        if (viewType == 0) {
            ItemTaskAnswerItemBinding itemBinding = ItemTaskAnswerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataAnswerViewHolder(itemBinding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's holder is bound from items here; any other holder is bound by the
        // base adapter.
        if (holder instanceof DataAnswerViewHolder) {
            DataAnswerViewHolder viewHolder = (DataAnswerViewHolder) holder;
            viewHolder.bindData(items.get(position), position);
            return;
        }
        super.onBindViewHolder(holder, position);
    }
    public class DataAnswerViewHolder extends BaseVH{
        /**
         * Set on each bind and read by the click handlers created in bindData, so they act on the
         * step currently bound to this holder.
         */
        TaskUploadStepEntity entity;
        ItemTaskAnswerItemBinding binding;
        public DataAnswerViewHolder(ItemTaskAnswerItemBinding find) {
            super(find.getRoot());
            binding = find;
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Builds the question UI fresh on each bind: rootView1 is emptied, one view is inflated
         * according to requrieType and added, or rootView1 is hidden when the step has no
         * question. A null object returns at once and leaves the previous content in place.
         */
        @Override
        public void bindData(Object object, int position) {
            if (object==null) {
                return;
            }
            entity = (TaskUploadStepEntity) object;
            if (entity.taskAnswerEntity!=null) {//有问题的情况展示的内容
                // Holders are recycled, so the question view from an earlier bind must be removed
                // first or the views would pile up in the row.
                binding.rootView1.removeAllViews();
                binding.rootView1.setVisibility(View.VISIBLE);
                // Stays null when requrieType is anything other than 5, 6 or 7; rootView1 is then
                // visible but empty.
                View answerView = null;
                switch (entity.taskAnswerEntity.requrieType){
                    case 5://选择题样式
                        answerView = inflater.inflate(R.layout.item_task_answer_choice, null);
                        ItemTaskAnswerChoiceBinding choiceBinding = ItemTaskAnswerChoiceBinding.bind(answerView);
                        if (entity.taskAnswerEntity.isError) {
                            choiceBinding.tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            choiceBinding.tvStatus.setVisibility(View.GONE);
                        }
                        choiceBinding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                        for (int i = 0; i < entity.taskAnswerEntity.qOptions.length; i++) {
                            View answerItemView = inflater.inflate(R.layout.item_task_answer_choice_item, null);
                            ItemTaskAnswerChoiceItemBinding answerItemBinding = ItemTaskAnswerChoiceItemBinding.bind(answerItemView);

                            if (entity.taskAnswerEntity.isError) {//出错时标出与 isClickName 相同的选项
                                if (StringUtil.isNotEmpty(entity.taskAnswerEntity.isClickName)) {
                                    if (entity.taskAnswerEntity.isClickName.equals(entity.taskAnswerEntity.qOptions[i])) {
                                        answerItemBinding.imgSelect.setVisibility(View.VISIBLE);
                                        // The marker is shown in its unselected state on the one
                                        // option whose text equals isClickName; all other options
                                        // hide it.
                                        answerItemBinding.imgSelect.setSelected(false);
                                    } else {
                                        answerItemBinding.imgSelect.setVisibility(View.GONE);
                                    }
                                } else {
                                    answerItemBinding.imgSelect.setVisibility(View.GONE);
                                }
                            } else {
                                answerItemBinding.imgSelect.setVisibility(View.GONE);
                            }

                            answerItemBinding.tvTimu.setText((i < optionLabels.length ? optionLabels[i] : "") + entity.taskAnswerEntity.qOptions[i]);
                            // The lambda needs an effectively final copy of the loop index and
                            // reads the option text only when tapped.
                            int finalI = i;
                            // A tap submits that option at once, with no confirm step; an empty
                            // option text is ignored.
                            answerItemBinding.root.setOnClickListener(view -> {
                                String answer = entity.taskAnswerEntity.qOptions[finalI];
                                if (StringUtil.isNotEmpty(answer)) {
                                    listener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                                }
                            });
                            choiceBinding.llAddAnswer.addView(answerItemView);
                        }

                        // The picture block shows only when qPic is set. The preview click is
                        // attached either way, but a GONE block receives no taps.
                        if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                            choiceBinding.llImg.setVisibility(View.VISIBLE);
                            loadPicture(choiceBinding.ivFace, entity);
                        } else {
                            choiceBinding.llImg.setVisibility(View.GONE);
                        }
                        choiceBinding.ivFace.setOnClickListener(v->{
                            JumpManager.getInstance().previewImage(activity, entity.taskAnswerEntity.qPic);
                        });

                        break;
                    case 6://填写答案样式，图片可点击预览
                        // Types 6 and 7 share this layout; only type 6 wires the picture preview
                        // and the focus callback.
                        answerView = inflater.inflate(R.layout.item_task_answer_photo, null);
                        ItemTaskAnswerPhotoBinding photoBinding = ItemTaskAnswerPhotoBinding.bind(answerView);
                        if (StringUtil.isNotEmpty(entity.taskAnswerEntity.copyContent)) {
                            photoBinding.llCopy.setVisibility(View.VISIBLE);
                            photoBinding.tvCopy.setText(entity.taskAnswerEntity.copyContent);
                            photoBinding.tvCopy.setOnClickListener(view -> {
                                copyContent(view);
                            });
                        } else {
                            photoBinding.llCopy.setVisibility(View.GONE);
                        }

                        // The typed text is trimmed, and an empty result shows a toast instead of
                        // reaching the listener.
                        photoBinding.tvPut.setOnClickListener(view -> {
                            submitAnswer(photoBinding, view);
                        });
                        photoBinding.ivFace.setOnClickListener(view -> {
                            previewPic(view);
                        });
                        photoBinding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                        if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                            photoBinding.ivFace.setVisibility(View.VISIBLE);
                            loadPicture(photoBinding.ivFace, entity);
                        } else {
                            photoBinding.ivFace.setVisibility(View.GONE);
                        }
                        if (entity.taskAnswerEntity.isError) {
                            photoBinding.tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            photoBinding.tvStatus.setVisibility(View.GONE);
                        }
                        // Focus changes go through onFocusChanged, which forwards only a gain of
                        // focus.
                        photoBinding.editText.setOnFocusChangeListener((view, b) -> {
                            onFocusChanged(view, b);
                        });
                        break;
                    case 7://填写答案样式
                        answerView = inflater.inflate(R.layout.item_task_answer_photo, null);
                        ItemTaskAnswerPhotoBinding positionBinding = ItemTaskAnswerPhotoBinding.bind(answerView);
                        if (StringUtil.isNotEmpty(entity.taskAnswerEntity.copyContent)) {
                            positionBinding.llCopy.setVisibility(View.VISIBLE);
                            positionBinding.tvCopy.setText(entity.taskAnswerEntity.copyContent);
                            positionBinding.tvCopy.setOnClickListener(view -> {
                                onCopyClick(view);
                            });
                        } else {
                            positionBinding.llCopy.setVisibility(View.GONE);
                        }
                        positionBinding.tvPut.setOnClickListener(view -> {
                            onSubmitClick(positionBinding, view);
                        });
                        positionBinding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                        if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                            positionBinding.ivFace.setVisibility(View.VISIBLE);
                            loadPicture(positionBinding.ivFace, entity);
                        } else {
                            positionBinding.ivFace.setVisibility(View.GONE);
                        }
                        if (entity.taskAnswerEntity.isError) {
                            positionBinding.tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            positionBinding.tvStatus.setVisibility(View.GONE);
                        }
                        break;
                }
                // answerView is null only when requrieType matched none of the cases.
                if (answerView != null) {
                    binding.rootView1.addView(answerView);
                }
            }else{
                binding.rootView1.setVisibility(View.GONE);
            }
        }
        /**
         * Copies copyContent to the clipboard and confirms with a toast; it behaves the same as
         * copyContent(View).
         */
        private void onCopyClick(View view) {
            ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
            ToastUtil2.showToast((Context) activity, "已复制到剪贴板");
        }

        /**
         * Same steps as submitAnswer: nothing happens without a listener, and text that is empty
         * after trimming gets a toast instead.
         */
        private void onSubmitClick(ItemTaskAnswerPhotoBinding binding, View view) {
            if (listener != null) {
                String answer = binding.editText.getText().toString().trim();
                if (StringUtil.isNotEmpty(answer)) {
                    listener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                } else {
                    ToastUtil2.showToast((Context) activity, "请输入上方问题的答案");
                }
            }
        }
        //按示例图宽高比设置图片尺寸并加载，尺寸无法计算时使用默认比例
        private void loadPicture(ImageView ivFace, TaskUploadStepEntity infoTaskUpload) {
            if (ivFace == null || infoTaskUpload == null) {
                return;
            }
            try {

                int imgWitdh = 0;
                // Landscape demos (demoWidth greater than demoLength) get a fixed 300dp width;
                // others, including square ones, get the screen width minus 220dp.
                if (infoTaskUpload.taskAnswerEntity.demoWidth > infoTaskUpload.taskAnswerEntity.demoLength) {//图片出现横图情况 横
                    imgWitdh = ScreenUtil.dip2px(activity, 300);
                } else {//出现竖图 竖
                    imgWitdh = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 220);
                }
                // Height keeps the demo's aspect ratio: for an 800x600 demo and a 900 px width,
                // 900*600 = 540000, and 540000/800 = 675 px.
                int i = imgWitdh * infoTaskUpload.taskAnswerEntity.demoLength;
                int j = i / infoTaskUpload.taskAnswerEntity.demoWidth;

                ScreenUtil.setViewSize(activity, ivFace, imgWitdh, j);
            } catch (Exception e) {
                e.printStackTrace();
                int imgWitdh = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 220);
                ScreenUtil.setViewSize(activity, ivFace, imgWitdh, imgWitdh * 240 / 135);
            }

            // The picture is loaded after sizing on both the normal and the fallback path.
            ImageLoader.loadRoundImage(activity, infoTaskUpload.taskAnswerEntity.qPic, ivFace,10f, activity.getResources().getColor(R.color.commen_e3e3e3),0.5f);
        }
        private void copyContent(View view) {
            ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
            ToastUtil2.showToast((Context) activity, "已复制到剪贴板");
        }

        private void submitAnswer(ItemTaskAnswerPhotoBinding photoBinding, View view) {
            if (listener != null) {
                String answer = photoBinding.editText.getText().toString().trim();
                if (StringUtil.isNotEmpty(answer)) {
                    listener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                } else {
                    ToastUtil2.showToast((Context) activity, "请输入上方问题的答案");
                }
            }
        }

        /**
         * Hands qPic to JumpManager's image preview; only the type 6 layout wires this.
         */
        private void previewPic(View view) {
            JumpManager.getInstance().previewImage(activity, entity.taskAnswerEntity.qPic);
        }

        /**
         * Only gaining focus notifies the listener; losing focus is ignored.
         */
        private void onFocusChanged(View view, boolean b) {
            if (b) {
                if (listener != null) {
                    listener.onFocusChangeEdit(view);
                }
            }
        }
    }
}
