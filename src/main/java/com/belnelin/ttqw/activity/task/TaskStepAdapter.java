/*
 * Renders a vertical timeline of task upload steps, one row per TaskUploadStepEntity. View type 0
 * gets a StepViewHolder. It styles the row from the step's status, shows the reward and the medal
 * tag, and draws connector lines based on where the row sits in the list. Any other view type is
 * left to BaseRecyclerAdapter. All holders share adapter state: the parent TaskEntity set through
 * setTaskEntity, a click lock, and the root layout of the last bound in-progress row. Tapping a
 * row opens the task only for an in-progress step dated today.
 */
package com.belnelin.ttqw.activity.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ToastUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskStepAdapter extends BaseRecyclerAdapter<TaskUploadStepEntity> {

    /**
     * Guard checked in onClick. It is set and cleared around the synchronous openTaskWithLogin
     * call, so it blocks re-entry only while that call runs.
     */
    public boolean clickLocked;
    /**
     * Parent task used by onClick; while it is null, taps do nothing.
     */
    public TaskEntity taskEntity;

    /**
     * Assigned in bindStep for every row bound with status 2. It therefore holds the root layout
     * of whichever such row was bound most recently, and keeps it after that holder is recycled.
     */
    public View selectedRoot;

    public TaskStepAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is built here; other types fall through to the base adapter's holders.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_cpa_timezhou, parent, false);
            return new StepViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // Dispatches on the holder's class rather than on the view type, so base-adapter holders
        // keep the base binding.
        if (h instanceof StepViewHolder) {
            ((StepViewHolder) h).bindStep(dataList.get(position), position);
        } else {
            super.onBindViewHolder(h, position);
        }
    }

    public class StepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rootLayout;
        public LinearLayout bgLayout;
        public TextView dot;
        public TextView moneyText;
        public TextView desText;
        public TextView dateText;
        public TextView bottomLine;
        public TextView topLine;

        public ImageView hotImage;
        public LinearLayout hotLayout;
        public TextView hotTopLine;
        public TextView hotBottomLine;

        public TextView yuanText;
        public TextView tagText;
        public TextView rightText;
        public LinearLayout cardLayout;
        public TextView cardText;
        public TextView todayText;

        public TaskUploadStepEntity step;

        public StepViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.v_root);
            bgLayout = itemView.findViewById(R.id.ll_bg);

            dot = itemView.findViewById(R.id.tvDot);
            moneyText = itemView.findViewById(R.id.tv_money);
            desText = itemView.findViewById(R.id.tv_des);
            dateText = itemView.findViewById(R.id.tv_date);
            bottomLine = itemView.findViewById(R.id.tvBottomLine);
            topLine = itemView.findViewById(R.id.tvTopLine);

            hotImage = itemView.findViewById(R.id.img_hot);
            hotLayout = itemView.findViewById(R.id.ll_hot);
            hotTopLine = itemView.findViewById(R.id.tv_hot_line_top);
            hotBottomLine = itemView.findViewById(R.id.tv_hot_line_bottom);

            yuanText = itemView.findViewById(R.id.tv_yuan);
            tagText = itemView.findViewById(R.id.tv_tag);
            rightText = itemView.findViewById(R.id.tv_right);
            // Applies the DIN typeface once per holder, since the same TextView is reused for
            // every step bound to it.
            AppConfigManager.getInstance().setDinTypeface(activity, moneyText);

            cardLayout = itemView.findViewById(R.id.layout_card);
            cardText = itemView.findViewById(R.id.tv_card);
            todayText = itemView.findViewById(R.id.tv_today);

            // The whole row is the click target; onClick reads the step stored by the latest
            // bindStep.
            itemView.setOnClickListener(this);
        }

        public void bindStep(Object obj, int position) {
            // The cast throws ClassCastException for anything but a TaskUploadStepEntity. A null
            // step leaves the row as it was last bound.
            step = (TaskUploadStepEntity) obj;
            if (step != null) {
                // The right text and the card are reset on every bind, and only status 2 shows
                // them again. Properties a branch does not set keep their value from the holder's
                // previous bind, such as dot selection in statuses 1 and 0. A status outside 0 to
                // 3 skips the styling altogether.
                rightText.setVisibility(View.GONE);
                moneyText.setText("+" + StringUtils.formatNumber(step.reward, 2));
                cardLayout.setVisibility(View.GONE);
                // Status 1 is completed: orange amount, black text and tag, and the hot image
                // shown selected in place of the hot layout.
                if (step.status == 1) {
                    //完成
                    todayText.setSelected(false);
                    if (step.todayTaskDone == 1) {
                        todayText.setVisibility(View.VISIBLE);
                    } else {
                        todayText.setVisibility(View.GONE);
                    }
                    bgLayout.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
                    moneyText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
                    desText.setTextColor(activity.getResources().getColor(R.color.black));
                    hotImage.setSelected(true);
                    hotImage.setVisibility(View.VISIBLE);
                    hotLayout.setVisibility(View.GONE);
                    dateText.setSelected(false);
                    desText.setText("已完成");
                    // Step types 0, 1 and 2 map to gold, silver and bronze tags; any other value
                    // leaves the tag text from the previous bind. The same switch recurs in each
                    // status branch.
                    switch (step.stepType) {
                        case 0:
                            tagText.setText("金牌");
                            break;
                        case 1:
                            tagText.setText("银牌");
                            break;
                        case 2:
                            tagText.setText("铜牌");
                            break;
                    }
                    tagText.setBackgroundResource(R.drawable.shape_task_tag_black);
                    tagText.setTextColor(activity.getResources().getColor(R.color.black));
                } else if (step.status == 0) {
                    //过期
                    if (step.todayTaskDone == 1) {
                        // Unlike status 1, selection is set here only when todayText is made
                        // visible.
                        todayText.setVisibility(View.VISIBLE);
                        todayText.setSelected(false);
                    } else {
                        todayText.setVisibility(View.GONE);
                    }
                    // Status 0 is expired: all grey, with the hot image shown unselected instead
                    // of the hot layout.
                    bgLayout.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
                    moneyText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    hotImage.setSelected(false);
                    desText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    hotImage.setVisibility(View.VISIBLE);
                    hotLayout.setVisibility(View.GONE);
                    dateText.setSelected(false);
                    desText.setText("已过期");
                    switch (step.stepType) {
                        case 0:
                            tagText.setText("金牌");
                            break;
                        case 1:
                            tagText.setText("银牌");
                            break;
                        case 2:
                            tagText.setText("铜牌");
                            break;
                    }
                    tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                    tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                } else if (step.status == 3) {
                    //未开始
                    if (step.todayTaskDone == 1) {
                        todayText.setVisibility(View.VISIBLE);
                        todayText.setSelected(true);
                    } else {
                        todayText.setVisibility(View.GONE);
                    }
                    // Status 3 is not started: grey text and tag, with the hot layout shown
                    // instead of the hot image. That choice in turn decides which connector lines
                    // are drawn below.
                    bgLayout.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
                    moneyText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    desText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                    dot.setSelected(false);
                    hotImage.setVisibility(View.GONE);
                    hotLayout.setVisibility(View.VISIBLE);
                    dateText.setSelected(false);
                    desText.setText("未开始");
                    switch (step.stepType) {
                        case 0:
                            tagText.setText("金牌");
                            break;
                        case 1:
                            tagText.setText("银牌");
                            break;
                        case 2:
                            tagText.setText("铜牌");
                            break;
                    }
                    tagText.setBackgroundResource(R.drawable.shape_task_tag_999999);
                    tagText.setTextColor(activity.getResources().getColor(R.color.commen_999999));
                } else if (step.status == 2) {
                    //进行中
                    if (step.todayTaskDone == 1) {
                        todayText.setVisibility(View.VISIBLE);
                        todayText.setSelected(true);
                    } else {
                        todayText.setVisibility(View.GONE);
                    }
                    // Records this row's root in the adapter-wide selectedRoot.
                    selectedRoot = rootLayout;
                    // A positive card bonus is added into the shown amount. With reward 1.5 and
                    // cardMoney 0.5, the amount is formatted from 2.0 with two decimals and the
                    // card text from 0.5 with one.
                    if (step.cardMoney > 0) {
                        moneyText.setText("+" + StringUtils.formatNumber(step.reward + step.cardMoney, 2));
                        cardLayout.setVisibility(View.VISIBLE);
                        cardText.setText("奖励卡已+" + StringUtils.formatNumber(step.cardMoney, 1));
                    } else {
                        cardLayout.setVisibility(View.GONE);
                    }
                    // Status 2 is in progress: highlighted background, white text and tag, the
                    // date selected, and the right-hand text shown.
                    bgLayout.setBackgroundResource(R.drawable.shape_task_cpa_pross);
                    moneyText.setTextColor(activity.getResources().getColor(R.color.white));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.white));
                    desText.setTextColor(activity.getResources().getColor(R.color.white));
                    dot.setSelected(false);
                    hotImage.setVisibility(View.GONE);
                    hotLayout.setVisibility(View.VISIBLE);
                    dateText.setSelected(true);
                    desText.setText("可进行");
                    switch (step.stepType) {
                        case 0:
                            tagText.setText("金牌");
                            break;
                        case 1:
                            tagText.setText("银牌");
                            break;
                        case 2:
                            tagText.setText("铜牌");
                            break;
                    }
                    tagText.setBackgroundResource(R.drawable.shape_task_tag_white);
                    tagText.setTextColor(activity.getResources().getColor(R.color.white));
                    rightText.setVisibility(View.VISIBLE);
                }
                // The line layout below must follow the status branch, because it reads the hot
                // image's visibility that the branch just set: visible for statuses 1 and 0, gone
                // for 2 and 3.
                dateText.setText(step.stepTime);
                // A single row hides the top line but keeps its space, and drops the bottom one.
                // Its hot lines vanish when the hot image is shown; otherwise the top hot line
                // keeps its space without showing.
                if (dataList.size() == 1) {
                    if (hotImage.getVisibility() == View.VISIBLE) {
                        topLine.setVisibility(View.INVISIBLE);
                        bottomLine.setVisibility(View.GONE);
                        hotTopLine.setVisibility(View.GONE);
                        hotBottomLine.setVisibility(View.GONE);
                    } else {
                        topLine.setVisibility(View.INVISIBLE);
                        bottomLine.setVisibility(View.GONE);
                        hotTopLine.setVisibility(View.INVISIBLE);
                        hotBottomLine.setVisibility(View.GONE);
                    }
                } else {
                    // The first row has nothing above and a line below, the last row a line above
                    // and none below, and middle rows show all four lines. In the first and last
                    // rows, the hot lines are gone when the hot image is visible and otherwise
                    // match the plain lines. For three steps, position 0 is first, 1 is middle and
                    // 2 (size - 1) is last.
                    if (position == 0) {
                        if (hotImage.getVisibility() == View.VISIBLE) {
                            topLine.setVisibility(View.INVISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                            hotTopLine.setVisibility(View.GONE);
                            hotBottomLine.setVisibility(View.GONE);
                        } else {
                            topLine.setVisibility(View.INVISIBLE);
                            bottomLine.setVisibility(View.VISIBLE);
                            hotTopLine.setVisibility(View.INVISIBLE);
                            hotBottomLine.setVisibility(View.VISIBLE);
                        }
                    } else if (position == dataList.size() - 1) {
                        if (hotImage.getVisibility() == View.VISIBLE) {
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.INVISIBLE);
                            hotTopLine.setVisibility(View.GONE);
                            hotBottomLine.setVisibility(View.GONE);
                        } else {
                            topLine.setVisibility(View.VISIBLE);
                            bottomLine.setVisibility(View.INVISIBLE);
                            hotTopLine.setVisibility(View.VISIBLE);
                            hotBottomLine.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        hotTopLine.setVisibility(View.VISIBLE);
                        hotBottomLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Opens the task only when all of these hold: the parent task is set, no open is
            // running, and the step is in progress (status 2) with stepTime equal to the literal
            // "今天" (today). An in-progress step on another date does nothing.
            if (taskEntity != null && !clickLocked && step != null && step.stepTime.equals("今天") && step.status == 2) {
                clickLocked = true;
                JumpManager.getInstance().openTaskWithLogin(activity, taskEntity, "");
                clickLocked = false;
            } else {
                // Among the other taps, only a not-started step (status 3) gets feedback, a toast
                // saying the task has not started.
                if (taskEntity != null && step.status == 3) {
                    ToastUtils.show(activity, "任务还未开始～");
                }
            }
        }
    }

    /**
     * Must be called before taps can open anything; the value is shared by every holder of this
     * adapter.
     */
    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

}
