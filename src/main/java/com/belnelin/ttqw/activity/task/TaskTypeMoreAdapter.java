/*
 * Feeds a RecyclerView of task upload steps and picks one of two row layouts for each step. One
 * row hosts a TaskMoreItemsView for the step's upload items. The other builds a question card from
 * the step's taskAnswerEntity. onCreateViewHolder picks the holder by view type, and
 * onBindViewHolder hands the item to that holder's bindData according to the holder's class; the
 * base adapter handles every other case. Listeners and the task entity set on the adapter are read
 * while rows are bound or clicked, so setListeners and setTaskEntity belong before binding.
 * Answers leave the adapter only through AnswerListener.onAnswerSubmit, together with the step
 * detail id and the question id.
 */
package com.belnelin.ttqw.activity.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ListCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemTaskAnswerChoiceBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerChoiceItemBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerItemBinding;
import com.belnelin.ttqw.databinding.ItemTaskAnswerPhotoBinding;
import com.belnelin.ttqw.databinding.ItemTaskMoreBinding;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.listener.TaskFlowListener;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.util.ImageLoader;
import com.belnelin.ttqw.widget.TaskMoreItemsView;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

import java.util.List;

public class TaskTypeMoreAdapter extends BaseRcAdapter<TaskUploadStepEntity> {

    public TaskFlowListener listener;
    /**
     * Points at the TaskMoreItemsView of the most recently created DataViewHolder and is replaced
     * each time one is constructed.
     */
    public TaskMoreItemsView itemsView;
    /**
     * Receives the strings reported when photo selection finishes in an items view; while null,
     * those results are not forwarded.
     */
    ListCallback callback;

    /**
     * Stores the collaborators that both holders read during binding and clicks; rows bound before
     * this call see whatever was held then, which is null by default.
     */
    public void setListeners(AnswerListener answerListener, int type, TaskFlowListener listener, ListCallback callback) {
        this.answerListener = answerListener;
        this.type = type;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Task handed to every items view along with its step; null until setTaskEntity is called.
     */
    private TaskEntity taskEntity;
    int type;

    public void setTaskEntity(TaskEntity entity) {
        this.taskEntity = entity;
    }

    public TaskTypeMoreAdapter(Activity activity) {
        super(activity);
    }

    private AnswerListener answerListener;

    /**
     * Channel through which answer cards report a submitted answer, and report an answer field
     * gaining focus.
     */
    public interface AnswerListener {
        void onAnswerSubmit(String answer, int stepId, int questionId);

        void onFocusChangeEdit(View view);
    }

    /**
     * Letter prefixes for choice options, indexed by option position; there is one entry per
     * index, so the labels cover at most nine options.
     */
    private final String[] an = {"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. "};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 26 gets the answer row and 0 gets the multi-item row; the base adapter creates
        // every other type.
        if (viewType == 26) {
            ItemTaskAnswerItemBinding binding = ItemTaskAnswerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataAnswerViewHolder(binding);
        }
        if (viewType == 0) {
            ItemTaskMoreBinding binding = ItemTaskMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataViewHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder's class rather than the view type, so each holder created
        // above binds the item at this position itself.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else if (holder instanceof DataAnswerViewHolder) {
            ((DataAnswerViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Row hosting a TaskMoreItemsView that drives the upload items of one step.
     */
    public class DataViewHolder extends BaseVH {
        TaskUploadStepEntity entity;
        ItemTaskMoreBinding binding;

        public DataViewHolder(ItemTaskMoreBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
            // Publishes this row's items view on the adapter; when there are several rows, the
            // field keeps only the latest one.
            itemsView = binding.taskItemsView;
        }

        @Override
        public void bindData(Object object, int position) {
            if (null != object) {
                entity = (TaskUploadStepEntity) object;
                // setData runs before the empty check, so it is called for every non-null step,
                // including steps that have no upload items.
                binding.taskItemsView.setData();
                // Steps whose item list is null or empty stop here, and no flow or photo listener
                // is attached for them.
                if (null == entity.taskUploadItemEntities || entity.taskUploadItemEntities.isEmpty())
                    return;
                // The items view receives the task, this step and the adapter's flow listener,
                // with onFlowFinished as its finish callback.
                binding.taskItemsView.setFlowListener(taskEntity, entity, listener,
                        TaskTypeMoreAdapter::onFlowFinished);
                // The adapter's callback field is read when selection finishes, not at bind time,
                // so a ListCallback set later still receives the result.
                binding.taskItemsView.setPhotoSelectFinishListener(strings -> {
                    if (callback != null) {
                        callback.callback(strings);
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Target given to each items view as its finish callback; the body does nothing with the list.
     */
    private static void onFlowFinished(List<String> s) {

    }



    /**
     * Row that renders a single question card into rootView1, chosen by requrieType.
     */
    public class DataAnswerViewHolder extends BaseVH {
        TaskUploadStepEntity entity;
        ItemTaskAnswerItemBinding binding;

        public DataAnswerViewHolder(ItemTaskAnswerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object object, int position) {
            if (null != object) {
                entity = (TaskUploadStepEntity) object;
                if (null != entity.taskAnswerEntity) {
                    // Each bind adds a fresh card, so clearing first keeps a recycled row from
                    // stacking the previous step's card next to the new one.
                    binding.rootView1.removeAllViews();
                    binding.rootView1.setVisibility(View.VISIBLE);
                    View answerView = null;
                    // Types 5, 6 and 7 build a card; any other value leaves answerView null, so
                    // rootView1 stays visible but empty.
                    switch (entity.taskAnswerEntity.requrieType) {
                        case 5: //选择题
                            answerView = inflater.inflate(R.layout.item_task_answer_choice, null);
                            ItemTaskAnswerChoiceBinding choiceBinding = ItemTaskAnswerChoiceBinding.bind(answerView);
                            if (entity.taskAnswerEntity.isError) {
                                choiceBinding.tvStatus.setVisibility(View.VISIBLE);
                            } else {
                                choiceBinding.tvStatus.setVisibility(View.GONE);
                            }
                            choiceBinding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                            // Builds one option row for each entry of qOptions and appends the
                            // rows to llAddAnswer in order.
                            for (int i = 0; i < entity.taskAnswerEntity.qOptions.length; i++) {
                                View answerItemView = inflater.inflate(R.layout.item_task_answer_choice_item, null);
                                ItemTaskAnswerChoiceItemBinding itemBinding = ItemTaskAnswerChoiceItemBinding.bind(answerItemView);
                                // After a wrong answer, only the option equal to isClickName shows
                                // imgSelect, in its unselected state; every other option hides the
                                // marker. For example, options {"x","y"} with isClickName "y" show
                                // the marker on the second row only.
                                if (entity.taskAnswerEntity.isError) {
                                    if (StringUtil.isNotEmpty(entity.taskAnswerEntity.isClickName)) {
                                        if (entity.taskAnswerEntity.isClickName.equals(entity.taskAnswerEntity.qOptions[i])) {
                                            itemBinding.imgSelect.setVisibility(View.VISIBLE);
                                            itemBinding.imgSelect.setSelected(false);
                                        } else {
                                            itemBinding.imgSelect.setVisibility(View.GONE);
                                        }
                                    } else {
                                        itemBinding.imgSelect.setVisibility(View.GONE);
                                    }
                                } else {
                                    itemBinding.imgSelect.setVisibility(View.GONE);
                                }
                                // For example, option 0 with the text "red" is shown as "A. red".
                                itemBinding.tvTimu.setText(an[i] + entity.taskAnswerEntity.qOptions[i]);
                                // Copy of the loop index, because the click lambda can only
                                // capture effectively final locals.
                                final int index = i;
                                // Tapping an option submits its text at once, with no confirm
                                // step, and empty options submit nothing. The entity field is read
                                // at click time, so a tap reflects the step most recently bound to
                                // this holder.
                                itemBinding.root.setOnClickListener(v -> {
                                    String answer = entity.taskAnswerEntity.qOptions[index];
                                    if (StringUtil.isNotEmpty(answer)) {
                                        answerListener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                                    }
                                });
                                choiceBinding.llAddAnswer.addView(answerItemView);
                            }
                            // The demo image block is shown only when qPic is non-empty, but the
                            // preview click is attached in either case.
                            if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                                choiceBinding.llImg.setVisibility(View.VISIBLE);
                                loadDemoImage(choiceBinding.ivFace, entity);
                            } else {
                                choiceBinding.llImg.setVisibility(View.GONE);
                            }
                            choiceBinding.ivFace.setOnClickListener(v -> {
                                JumpManager.getInstance().previewImage(activity, entity.taskAnswerEntity.qPic);
                            });
                            break;
                        // Text-answer card that shares its layout with type 7; unlike type 7, it
                        // also opens a preview when the image is tapped and reports focus on the
                        // answer field.
                        case 6:
                            answerView = inflater.inflate(R.layout.item_task_answer_photo, null);
                            ItemTaskAnswerPhotoBinding answerPhotoBinding = ItemTaskAnswerPhotoBinding.bind(answerView);
                            if (StringUtil.isNotEmpty(entity.taskAnswerEntity.copyContent)) {
                                answerPhotoBinding.llCopy.setVisibility(View.VISIBLE);
                                answerPhotoBinding.tvCopy.setText(entity.taskAnswerEntity.copyContent);
                                // Tapping the copy text puts copyContent on the clipboard.
                                answerPhotoBinding.tvCopy.setOnClickListener(v -> copyContent(v));
                            } else {
                                answerPhotoBinding.llCopy.setVisibility(View.GONE);
                            }
                            // The submit button reads the answer field when it is clicked, not
                            // when the row is bound.
                            answerPhotoBinding.tvPut.setOnClickListener(v -> submitAnswer(answerPhotoBinding, v));
                            answerPhotoBinding.ivFace.setOnClickListener(v -> previewPic(v));
                            answerPhotoBinding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                            if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                                answerPhotoBinding.ivFace.setVisibility(View.VISIBLE);
                                loadDemoImage(answerPhotoBinding.ivFace, entity);
                            } else {
                                answerPhotoBinding.ivFace.setVisibility(View.GONE);
                            }
                            if (entity.taskAnswerEntity.isError) {
                                answerPhotoBinding.tvStatus.setVisibility(View.VISIBLE);
                            } else {
                                answerPhotoBinding.tvStatus.setVisibility(View.GONE);
                            }
                            // Focus changes are sent through onEditFocusChanged, which passes on
                            // only the gain of focus.
                            answerPhotoBinding.editText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
                            break;
                        // Same layout as type 6, but without the image preview and without focus
                        // reporting.
                        case 7:
                            answerView = inflater.inflate(R.layout.item_task_answer_photo, null);
                            ItemTaskAnswerPhotoBinding binding = ItemTaskAnswerPhotoBinding.bind(answerView);
                            if (StringUtil.isNotEmpty(entity.taskAnswerEntity.copyContent)) {
                                binding.llCopy.setVisibility(View.VISIBLE);
                                binding.tvCopy.setText(entity.taskAnswerEntity.copyContent);
                                binding.tvCopy.setOnClickListener(v -> copyContentClick(v));
                            } else {
                                binding.llCopy.setVisibility(View.GONE);
                            }
                            binding.tvPut.setOnClickListener(v -> submitAnswerClick(binding, v));
                            binding.tvDes.setText(entity.taskAnswerEntity.qTitle);
                            if (StringUtil.isNotEmpty(entity.taskAnswerEntity.qPic)) {
                                binding.ivFace.setVisibility(View.VISIBLE);
                                loadDemoImage(binding.ivFace, entity);
                            } else {
                                binding.ivFace.setVisibility(View.GONE);
                            }
                            if (entity.taskAnswerEntity.isError) {
                                binding.tvStatus.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvStatus.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // answerView is null only for unhandled types, so nothing is added for them.
                    if (null != answerView) {
                        binding.rootView1.addView(answerView);
                    }
                } else {
                    binding.rootView1.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Sizes the image box from the demo's dimensions and then loads qPic. Demos where
         * demoWidth exceeds demoLength get a fixed 300dp width; the others get the screen width
         * minus 220dp. The height keeps the demo's ratio through integer division: with demoWidth
         * 400 and demoLength 800 on a 1080px screen at density 3, the width is 1080 - 660 = 420
         * and the height is 800*420/400 = 840.
         */
        private void loadDemoImage(ImageView imageView, TaskUploadStepEntity entity) {
            if (imageView == null || entity == null) {
                return;
            }
            try {
                int screenWidth;
                if (entity.taskAnswerEntity.demoWidth > entity.taskAnswerEntity.demoLength) {
                    screenWidth = ScreenUtil.dp2px(activity, 300);
                } else {
                    screenWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 220);
                }
                ScreenUtil.setViewSize(activity, imageView, screenWidth, (entity.taskAnswerEntity.demoLength * screenWidth) / entity.taskAnswerEntity.demoWidth);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback uses the narrow width with a fixed 240:135 height ratio, so a width
                // of 420 gives a height of 420*240/135 = 746.
                int screenWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 220);
                ScreenUtil.setViewSize(activity, imageView, screenWidth, (screenWidth * 240) / 135);
            }
            // Loading runs after sizing on both paths, with rounded corners and a thin border in
            // the commen_e3e3e3 color.
            ImageLoader.loadRoundBorderImage(activity, entity.taskAnswerEntity.qPic, imageView, 10.0F, activity.getResources().getColor(R.color.commen_e3e3e3), .5f);
        }

        /**
         * Copies the bound step's copyContent to the clipboard and confirms with a toast.
         */
        private void copyContent(View view) {
            ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
            ToastUtil2.show(activity, "已复制到剪贴板");
        }

        /**
         * Trims the typed answer and submits it with the step detail id and question id. Blank
         * input shows a toast asking for an answer instead, and nothing happens while no
         * AnswerListener is set.
         */
        private void submitAnswer(ItemTaskAnswerPhotoBinding binding, View view) {
            if (null != answerListener) {
                String answer = binding.editText.getText().toString().trim();
                if (StringUtil.isNotEmpty(answer)) {
                    answerListener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                } else {
                    ToastUtil2.show(activity, "请输入上方问题的答案");
                }
            }
        }

        /**
         * Opens a preview of the bound step's qPic.
         */
        private void previewPic(View view) {
            JumpManager.getInstance().previewImage(activity, entity.taskAnswerEntity.qPic);
        }

        /**
         * Only gaining focus is reported; losing focus is ignored.
         */
        private void onEditFocusChanged(View view, boolean hasFocus) {
            if (hasFocus) {
                if (null != answerListener) {
                    answerListener.onFocusChangeEdit(view);
                }
            }
        }

        /**
         * Behaves like copyContent; it is wired to type 7 cards.
         */
        private void copyContentClick(View view) {
            ScreenUtil.copyToClipboard(entity.taskAnswerEntity.copyContent, activity);
            ToastUtil2.show(activity, "已复制到剪贴板");
        }

        /**
         * Behaves like submitAnswer, including the trim and the blank-input toast; it is wired to
         * type 7 cards.
         */
        private void submitAnswerClick(ItemTaskAnswerPhotoBinding binding, View view) {
            if (null != answerListener) {
                String answer = binding.editText.getText().toString().trim();
                if (StringUtil.isNotEmpty(answer)) {
                    answerListener.onAnswerSubmit(answer, entity.taskAnswerEntity.stepDetailId, entity.taskAnswerEntity.questionId);
                } else {
                    ToastUtil2.show(activity, "请输入上方问题的答案");
                }
            }
        }

        @Override
        public void onClick(View v) {
        }
    }


}
