/*
 * Shows the tasks a user has in progress, using three kinds of row chosen by view type: 0 is a
 * task row, 23 is a header with a countdown, and 44 is a block holding a nested TaskNotDoneAdapter
 * list. onBindViewHolder picks the binding by holder class and reads the matching dataList entry
 * for each kind. Header countdowns are kept in countDownTimers, keyed by the header's second
 * TextView. Rebinding the same header cancels its old timer first. A timer that is still running
 * stops only on such a rebind, when it finishes, or through cancelAllTimers.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.tasknotdone.TaskNotDoneAdapter;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.TaskProgressView;

public class TaskDoingAdapter extends BaseRecyclerAdapter<TaskEntity> {
    /**
     * Keys are the hashCode of a TopHolder's tvSecond, so there is one entry per header view.
     * Entries are replaced on rebind but never removed.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public TaskDoingAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 is the task row. Its views are cached in an ItemHolder, and its click is set
        // during bind.
        if (i == 0) {
            View view = inflater.inflate(R.layout.item_task_doing, viewGroup, false);
            ItemHolder taskLineHolder = new ItemHolder(view);
            taskLineHolder.rootView = view.findViewById(R.id.v_root);
            taskLineHolder.vProgress = (TaskProgressView) view.findViewById(R.id.v_progress);
            taskLineHolder.imgFace = (SimpleDraweeView) view.findViewById(R.id.iv_face);
            taskLineHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            taskLineHolder.tvLeft = (TextView) view.findViewById(R.id.tv_left);
            taskLineHolder.llMore = (LinearLayout) view.findViewById(R.id.ll_more);
            taskLineHolder.llMoreYes = (LinearLayout) view.findViewById(R.id.ll_more_yes);
            taskLineHolder.tvMoreMoney = (TextView) view.findViewById(R.id.tv_more_money);
            taskLineHolder.tvMoreNo = (TextView) view.findViewById(R.id.tv_more_no);
            taskLineHolder.llShadow = (LinearLayout) view.findViewById(R.id.ll_shadow);
            taskLineHolder.tvReviewing = (TextView) view.findViewById(R.id.tv_shenhezhong);
            taskLineHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            AppConfigManager.getInstance().setDinTypeface(context, taskLineHolder.tvMoreMoney);
            return taskLineHolder;
        } else if (i == 23) {
            View view = inflater.inflate(R.layout.item_task_doing_top, viewGroup, false);
            TopHolder topHolder = new TopHolder(view);
            topHolder.rootView = view.findViewById(R.id.v_root);
            topHolder.tvHour = view.findViewById(R.id.tv_time_hour);
            topHolder.tvMinute = view.findViewById(R.id.tv_time_min);
            topHolder.tvSecond = view.findViewById(R.id.tv_time_miao);
            topHolder.tvCount = view.findViewById(R.id.tv_count);
            topHolder.imgTop = (ImageView) view.findViewById(R.id.img);
            topHolder.tvPrize = view.findViewById(R.id.tv_prize);
            AppConfigManager.getInstance().setDinTypeface(context, topHolder.tvPrize);
            topHolder.rootView.setOnClickListener(v -> onTaskListClick(v));
            return topHolder;
        } else if (i == 44) {
            View view = inflater.inflate(R.layout.item_task_doing_center, viewGroup, false);
            return new MoreHolder(view);
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    /**
     * Logs the event before opening today's task screen, passing 0 to openTodayTask.
     */
    private void onTaskListClick(View v) {
        EventTracker.onEvent(context, "um_task_list_canyu_click");
        JumpManager.getInstance().openTodayTask(context, 0);
    }

    public class TopHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvHour;
        private TextView tvMinute;
        private TextView tvSecond;
        private TextView tvCount;
        private TextView tvPrize;
        private ImageView imgTop;

        public TopHolder(View view) {
            super(view);
        }
    }

    public class MoreHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTaskMore;
        private RecyclerView rvData;
        private TaskNotDoneAdapter moreAdapter;

        public MoreHolder(View view) {
            super(view);
            llTaskMore = (LinearLayout) view.findViewById(R.id.ll_task_more);
            rvData = (RecyclerView) view.findViewById(R.id.rv_data);
            // Each MoreHolder gets its own TaskNotDoneAdapter at construction. Binds later reuse
            // it through replaceItems.
            if (moreAdapter == null) {
                moreAdapter = new TaskNotDoneAdapter(context);
            }
            rvData.setAdapter(moreAdapter);

            llTaskMore.setOnClickListener(v -> onMoreClick(v));
        }

        private void onMoreClick(View v) {
            JumpManager.getInstance().openTaskNotDone(context);
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvTitle;
        private TaskProgressView vProgress;
        private SimpleDraweeView imgFace;
        private TextView tvLeft;
        private LinearLayout llMore;
        private LinearLayout llMoreYes;
        private TextView tvMoreMoney;
        private TextView tvMoreNo;
        private LinearLayout llShadow;
        private TextView tvReviewing;//审核
        private TextView tvTime;

        public ItemHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            TaskEntity entity = dataList.get(i);
            // Progress is alreadyExperienceNum out of stepNum; for example, 2 of 5 steps.
            viewHolder.vProgress.setProgress(entity.alreadyExperienceNum, entity.stepNum);
            viewHolder.tvTitle.setText(entity.title);
            // Uri.parse throws on a null string, so logo must be non-null.
            ImageLoader.loadImage(viewHolder.imgFace, Uri.parse(entity.logo));
            viewHolder.tvTime.setText("剩余"+entity.remainDay+"天");
            viewHolder.tvLeft.setText("已赚" + StringUtils.formatDecimal(entity.totalEarnMoney, 2) + "元");
            // When every step is done (for example, 3 of 3), llMore is unselected and only
            // tvMoreNo is shown.
            if (entity.alreadyExperienceNum == entity.stepNum) {
                viewHolder.llMore.setSelected(false);
                viewHolder.tvReviewing.setVisibility(View.GONE);
                viewHolder.llMoreYes.setVisibility(View.GONE);
                viewHolder.tvMoreNo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llMore.setSelected(true);
                // For unfinished tasks, showStatus 0 shows the reviewing label. Status 3 looks the
                // same as a finished task. Any other value shows llMoreYes with nextStepMoney.
                if (entity.showStatus == 0) {
                    viewHolder.tvReviewing.setVisibility(View.VISIBLE);
                    viewHolder.llMoreYes.setVisibility(View.GONE);
                    viewHolder.tvMoreNo.setVisibility(View.GONE);
                    viewHolder.tvReviewing.setText("审核中");
                } else if (entity.showStatus==3) {
                    viewHolder.llMore.setSelected(false);
                    viewHolder.tvReviewing.setVisibility(View.GONE);
                    viewHolder.llMoreYes.setVisibility(View.GONE);
                    viewHolder.tvMoreNo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvReviewing.setVisibility(View.GONE);
                    viewHolder.llMoreYes.setVisibility(View.VISIBLE);
                    viewHolder.tvMoreNo.setVisibility(View.GONE);
                    viewHolder.tvMoreMoney.setText(StringUtils.formatDecimal(entity.nextStepMoney, 2)+"");
                }
            }
            // Rebinding the listener on each bind keeps the captured entity in step with the
            // recycled row.
            viewHolder.rootView.setOnClickListener(v -> onTaskClick(entity, v));

        } else if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            TaskEntity entity = dataList.get(i);
            // Cancelling the timer stored for this header view keeps a rebound header from running
            // two timers that write to the same text views.
            CountDownTimer previousTimer = countDownTimers.get(topHolder.tvSecond.hashCode());
            if (previousTimer != null) {
                previousTimer.cancel();
            }
            // When the remaining time is zero or less, no timer starts, and the clock views keep
            // whatever they last showed.
            long time = DateUtil.getRemainingMillis();
            LogUtil.log("打印时间",time+"");
            if (time > 0) {
                // Ticks once per second for the remaining milliseconds.
                CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String stime = DateUtil.formatSeconds(millisUntilFinished / 1000);
                        // The formatted text is split on ':' and used only when it has three or
                        // more parts. A value like "05:07:09" fills hour 05, minute 07 and second
                        // 09; anything shorter leaves the views unchanged for that tick.
                        if (stime.split(":").length > 2){
                            topHolder.tvHour.setText(stime.split(":")[0]);
                            topHolder.tvMinute.setText(stime.split(":")[1]);
                            topHolder.tvSecond.setText(stime.split(":")[2]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Rebinds every row, including this header, which starts a new countdown
                        // from a fresh getRemainingMillis.
                        notifyDataSetChanged();
                    }
                }.start();
                // Stored under the same key that the next bind of this header uses to find and
                // cancel it.
                countDownTimers.put(topHolder.tvSecond.hashCode(), countDownTimer);
            }
            // The count and prize come from the dataList entry at the header's own position.
            topHolder.tvCount.setText(entity.todaySize + "");

            // An empty prize string shows "+0".
            if (StringUtils.isNotEmpty(entity.todayTaskPrize)) {
                topHolder.tvPrize.setText(entity.todayTaskPrize);
            } else {
                topHolder.tvPrize.setText("+0");
            }
        } else if (holder instanceof MoreHolder) {
            MoreHolder moreHolder = (MoreHolder) holder;
            TaskEntity entity = dataList.get(i);
            // The nested list is refilled from this entry's taskNotDoneEntityList on every bind.
            moreHolder.moreAdapter.replaceItems(entity.taskNotDoneEntityList);
        } else {
            super.onBindViewHolder(holder, i);
        }
    }

    /**
     * The view is tagged with an address built from adId before the jump. For aimType 5,
     * toCpaDetailAfter is set to true on the entity itself, so the flag stays set on that object.
     * Both branches then make the same openTaskWithLogin call.
     */
    private void onTaskClick(TaskEntity entity, View v) {
        String address="task_doing_item_" + entity.adId;
        v.setTag(address);
        if (entity.aimType == 5) {
            entity.toCpaDetailAfter = true;
            JumpManager.getInstance().openTaskWithLogin(context, entity, address);
        } else {
            JumpManager.getInstance().openTaskWithLogin(context, entity, address);
        }
    }

    /**
     * Cancels every stored timer but leaves the entries in the array, so a later bind of the same
     * header still finds and cancels its old timer before starting a new one.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            CountDownTimer cdt = countDownTimers.get(countDownTimers.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

}
