/*
 * Renders a vertical timeline of task steps. Each row shows the reward amount, the date, a medal
 * tag chosen by stepType, a status text and icon, connector lines, and an optional VIP or
 * reward-card note. setTask must supply the task before any tap does anything, and the public
 * clickLocked flag lets the host block jumps. Tapping a status-2 row whose stepTime is "今天" opens
 * the task through JumpManager and then reports the step to the callback with position -1. Tapping
 * a status-3 row only shows a toast.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.MoneyUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.databinding.ItemTaskCpaTimezhouBinding;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

/**
 * 任务进度适配器
 */
public class TaskProgressAdapter extends BaseRcAdapter<TaskUploadStepEntity> {

    /**
     * When true, taps on available rows are ignored. The status-3 toast does not check this flag.
     */
    public boolean clickLocked;

    /**
     * Read by onClick. While it is null, every tap is ignored.
     */
    public TaskEntity task;

    /**
     * May be null. onClick checks it before reporting a jump.
     */
    public ItemClickCallback callback;

    public TaskProgressAdapter(Activity activity, ItemClickCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTaskCpaTimezhouBinding binding = ItemTaskCpaTimezhouBinding.inflate(inflater, parent, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left to the base adapter.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void setTask(TaskEntity task) {
        this.task = task;
    }

    public class DataViewHolder extends BaseVH {
        private ItemTaskCpaTimezhouBinding binding;
        private TaskUploadStepEntity step;

        public DataViewHolder(ItemTaskCpaTimezhouBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bindData(Object data, int position) {
            // A null step returns early, so the recycled views keep whatever the previous bind
            // drew.
            step = (TaskUploadStepEntity) data;
            if (step == null) {
                return;
            }

            // 奖励金额
            binding.tvMoney.setText("+" + MoneyUtil.format(step.reward, step.cardMoney, step.vipAdd));

            // 隐藏奖励卡提示
            binding.includeTaskRewardCard.getRoot().setVisibility(View.GONE);

            // 日期
            binding.tvDate.setText(step.stepTime);

            // 更新分割线
            updateLines(position);

            // The today marker is INVISIBLE rather than GONE, so rows keep the same layout width
            // whether or not it shows.
            if (step.todayTaskDone == 1) {
                binding.tvToday.setVisibility(View.VISIBLE);
                binding.tvToday.setSelected(true);
            } else {
                binding.tvToday.setVisibility(View.INVISIBLE);
            }

            // Any stepType other than 0–2 leaves tvTag's text as a previous bind set it.
            switch (step.stepType) {
                case 0:
                    binding.tvTag.setText("金牌");
                    break;

                case 1:
                    binding.tvTag.setText("银牌");
                    break;

                case 2:
                    binding.tvTag.setText("铜牌");
                    break;

                default:
                    break;
            }

            // Every row is first reset to grey styling because holders are recycled; otherwise a
            // row that was once status 2 would stay orange. Statuses 0 and 3 rely entirely on
            // these defaults.
            binding.tvMoney.setTextColor(activity.getResources().getColor(R.color.commen_999999));
            binding.tvYuan.setTextColor(activity.getResources().getColor(R.color.commen_999999));
            binding.tvDes.setTextColor(activity.getResources().getColor(R.color.commen_999999));
            binding.tvDate.setSelected(false);
            binding.tvTag.setBackgroundResource(R.drawable.shape_task_tag_999999);
            binding.tvTag.setTextColor(activity.getResources().getColor(R.color.commen_999999));
            binding.llBg.setSelected(false);

            // Status 1 (done) turns the amount orange and the description dark, with a completed
            // icon.
            if (step.status == 1) {
                binding.tvDes.setText("已完成");
                binding.imgHot.setImageResource(R.mipmap.img_task_list_yiwan);
                binding.tvDate.setSelected(false);

                binding.tvMoney.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.tvYuan.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.tvTag.setBackgroundResource(R.drawable.shape_task_progress_after);
                binding.tvTag.setTextColor(activity.getResources().getColor(R.color.commen_666666));
                binding.tvDes.setTextColor(activity.getResources().getColor(R.color.commen_222222));

            } else if (step.status == 0) {
                // Status 0 is shown as expired.
                binding.tvDes.setText("已过期");
                binding.imgHot.setImageResource(R.mipmap.img_task_list_fail);
                binding.tvDate.setSelected(false);

            } else if (step.status == 3) {
                // Status 3 is not started yet; onClick answers it with a toast.
                binding.tvDes.setText("未开始");
                binding.imgHot.setImageResource(R.mipmap.img_task_jindu_weiwan);
                binding.tvDate.setSelected(false);

            } else if (step.status == 2) {
                // Status 2 is the only state that selects tvDate and llBg and colours the
                // description orange. It is also the only state onClick can turn into a jump.
                binding.tvDes.setText("可进行 >>");
                binding.imgHot.setImageResource(R.mipmap.img_task_jindu_weiwan);
                binding.tvDate.setSelected(true);

                binding.tvMoney.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.tvYuan.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.tvDes.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.tvTag.setBackgroundResource(R.drawable.shape_f7865f_width1_r2);
                binding.tvTag.setTextColor(activity.getResources().getColor(R.color.color_F5693A));
                binding.llBg.setSelected(true);
            }

            // The reward-card note appears only for statuses 1 and 2, and only if vipAdd or
            // cardMoney is positive. For example, vipAdd > 0 with cardMoney 0 shows only the VIP
            // part. All other statuses keep the GONE set earlier in the bind.
            if (step.status == 1 || step.status == 2) {
                if (step.vipAdd > 0 && step.cardMoney > 0) {
                    binding.includeTaskRewardCard.getRoot().setVisibility(View.VISIBLE);
                    binding.includeTaskRewardCard.cardText.setText("VIP已+" + MoneyUtil.format(step.vipAdd) + ",奖励卡已+" + MoneyUtil.format(step.cardMoney));

                } else if (step.vipAdd > 0) {
                    binding.includeTaskRewardCard.getRoot().setVisibility(View.VISIBLE);
                    binding.includeTaskRewardCard.cardText.setText("VIP已+" + MoneyUtil.format(step.vipAdd));

                } else if (step.cardMoney > 0) {
                    binding.includeTaskRewardCard.getRoot().setVisibility(View.VISIBLE);
                    binding.includeTaskRewardCard.cardText.setText("奖励卡已+" + MoneyUtil.format(step.cardMoney));
                } else {
                    binding.includeTaskRewardCard.getRoot().setVisibility(View.GONE);
                }
            }
        }

        /**
         * Hides the line above the first row and the line below the last row. With three items,
         * row 0 shows only its lower line, row 1 shows both, and row 2 shows only its upper line.
         * A single item hides both, because position 0 is also the last position.
         */
        private void updateLines(int position) {
            if (position == 0) {
                binding.viewShang.setVisibility(View.INVISIBLE);
                binding.viewXia.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            } else if (position == items.size() - 1) {
                binding.viewShang.setVisibility(View.VISIBLE);
                binding.viewXia.setVisibility(View.INVISIBLE);
            } else {
                binding.viewShang.setVisibility(View.VISIBLE);
                binding.viewXia.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // All conditions must hold for a jump. The callback fires after JumpManager has been
            // asked to open the task.
            if (task != null && !clickLocked && step != null && step.stepTime.equals("今天") && step.status == 2) {
                JumpManager.getInstance().jumpTask(activity, task, "");
                if (callback != null) {
                    callback.itemOnClickCallback(step, -1);
                }

            } else if (task != null && step != null && step.status == 3) {
                // The toast needs only a task and a status-3 step, whatever clickLocked says.
                ToastUtil2.show(activity, "任务还未开始～");
            }
        }
    }

}
