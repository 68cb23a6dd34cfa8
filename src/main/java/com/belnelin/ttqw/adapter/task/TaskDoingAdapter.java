/*
 * Backs the in-progress task list with two row types. Type 0 shows one TaskEntity with its
 * progress, earnings, days left and a reward-status area, and opens the task through JumpManager
 * when tapped. Type 23 is a header row with an hour/minute/second countdown, today's task count
 * and prize, and jumps with 0 when tapped. Countdowns start on bind and are kept in timers, keyed
 * by the hash of the header's seconds TextView, so a rebind of the same header first cancels its
 * old timer. cancelAllTimers cancels every stored timer; a CountDownTimer keeps ticking and
 * writing to its views until it is cancelled or finishes.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.StyleManager;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.TaskProgressView;

/**
 * 做任务界面的adapter
 */
public class TaskDoingAdapter extends BaseRcAdapter<TaskEntity> {

    /**
     * Maps the hash of a header holder's seconds TextView to the countdown driving that holder;
     * put replaces any earlier entry for the same view.
     */
    private SparseArray<CountDownTimer> timers;

    public TaskDoingAdapter(Activity activity) {
        super(activity);
        timers = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and cached in holder fields, so binding only sets
        // content.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_doing, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.progressView = view.findViewById(R.id.v_progress);
            viewHolder.faceImage = view.findViewById(R.id.iv_face);
            viewHolder.titleText = view.findViewById(R.id.tv_title);
            viewHolder.leftText = view.findViewById(R.id.tv_left);

            viewHolder.moreLayout = view.findViewById(R.id.ll_more);
            viewHolder.moreYesLayout = view.findViewById(R.id.ll_more_yes);
            viewHolder.moneyText = view.findViewById(R.id.tv_more_money);
            viewHolder.noText = view.findViewById(R.id.tv_more_no);
            viewHolder.shadowLayout = view.findViewById(R.id.ll_shadow);
            viewHolder.reviewText = view.findViewById(R.id.tv_shenhezhong);
            viewHolder.timeText = view.findViewById(R.id.tv_time);

            // StyleManager styles the reward amount text once per created holder, not on every
            // bind.
            StyleManager.getInstance().applyStyle(activity, viewHolder.moneyText);
            return viewHolder;
        } else if (viewType == 23) {
            View view = inflater.inflate(R.layout.item_task_doing_top, parent, false);
            DataTopTaskHolder viewHolder = new DataTopTaskHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.hourText = view.findViewById(R.id.tv_time_hour);
            viewHolder.minText = view.findViewById(R.id.tv_time_min);
            viewHolder.secText = view.findViewById(R.id.tv_time_miao);
            viewHolder.countText = view.findViewById(R.id.tv_count);
            viewHolder.prizeText = view.findViewById(R.id.tv_prize);
            StyleManager.getInstance().applyStyle(activity, viewHolder.prizeText);
            viewHolder.rootView.setOnClickListener(v -> onJoinClick(v));
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private void onJoinClick(View v) {
        // The click event is recorded before the jump.
        EventTracker.onEvent(activity, "um_task_list_canyu_click");
        JumpManager.getInstance().jumpTo(activity, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder viewHolder = (DataViewHolder) holder;
            TaskEntity finalItem = items.get(position);
            // Progress is given as completed steps against total steps.
            viewHolder.progressView.setProgress(finalItem.alreadyExperienceNum, finalItem.stepNum);
            viewHolder.titleText.setText(finalItem.title);
            ImageUtil.loadImage(viewHolder.faceImage, Uri.parse(finalItem.logo));
            viewHolder.timeText.setText("剩余" + finalItem.remainDay + "天");
            viewHolder.leftText.setText("已赚" + StringUtil.formatDecimal(finalItem.totalEarnMoney, 2) + "元");
            // When every step is done, the reward area is deselected and only noText is shown,
            // whatever showStatus holds.
            if (finalItem.alreadyExperienceNum == finalItem.stepNum) {
                viewHolder.moreLayout.setSelected(false);
                viewHolder.reviewText.setVisibility(View.GONE);
                viewHolder.moreYesLayout.setVisibility(View.GONE);
                viewHolder.noText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.moreLayout.setSelected(true);
                // showStatus picks the display for unfinished tasks: 0 shows the review label, 3
                // looks the same as the all-done case, and any other value shows the next step's
                // reward.
                if (finalItem.showStatus == 0) {
                    //审核中
                    viewHolder.reviewText.setVisibility(View.VISIBLE);
                    viewHolder.moreYesLayout.setVisibility(View.GONE);
                    viewHolder.noText.setVisibility(View.GONE);
                    viewHolder.reviewText.setText("审核中");
                } else if (finalItem.showStatus == 3) {
                    // Overrides the selection set just above, so status 3 looks deselected.
                    viewHolder.moreLayout.setSelected(false);
                    viewHolder.reviewText.setVisibility(View.GONE);
                    viewHolder.moreYesLayout.setVisibility(View.GONE);
                    viewHolder.noText.setVisibility(View.VISIBLE);
                } else {
                    //展示奖励
                    viewHolder.reviewText.setVisibility(View.GONE);
                    viewHolder.moreYesLayout.setVisibility(View.VISIBLE);
                    viewHolder.noText.setVisibility(View.GONE);
                    // The empty-string prefix only turns the formatted value into a String; this
                    // text has no plus sign or unit.
                    viewHolder.moneyText.setText("" + StringUtil.formatDecimal(finalItem.nextStepMoney, 2));
                }
            }
            // The listener is replaced on every bind and captures this row's item, so a recycled
            // holder never opens the previous task.
            viewHolder.rootView.setOnClickListener(v -> onItemClick(finalItem, v));
        } else if (holder instanceof DataTopTaskHolder) {
            DataTopTaskHolder dataTopTaskHolder = (DataTopTaskHolder) holder;
            TaskEntity finalItem = items.get(position);

            // Any timer left on this holder's seconds view from an earlier bind is cancelled
            // first; otherwise two timers would write to the same TextViews.
            CountDownTimer timerHour = timers.get(dataTopTaskHolder.secText.hashCode());
            if (timerHour != null) {
                timerHour.cancel();
            }
            // When the remaining time is zero or less, no countdown starts and the time fields
            // keep their previous text.
            long shenyucount = DateUtil.getRemainingMillis();
            LogUtil.log("打印时间", "" + shenyucount);
            if (shenyucount > 0) {
                // With a 1000 ms interval, onTick runs about once per second with the time left.
                CountDownTimer timer = new CountDownTimer(shenyucount, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The remaining whole seconds are formatted and split on colons; the first
                        // three parts go to hour, minute and second, and a result with fewer than
                        // three parts leaves the fields unchanged.
                        String miao = DateUtil.formatDuration(millisUntilFinished / 1000);
                        String[] s = miao.split(":");
                        if (s.length > 2) {
                            dataTopTaskHolder.hourText.setText(s[0]);
                            dataTopTaskHolder.minText.setText(s[1]);
                            dataTopTaskHolder.secText.setText(s[2]);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Rebinding every row runs the header branch again, which reads a fresh
                        // remaining time and starts a new countdown if it is positive.
                        TaskDoingAdapter.this.notifyDataSetChanged();
                    }
                }.start();
                // Stored so that the next bind of this holder, or cancelAllTimers, can stop it.
                timers.put(dataTopTaskHolder.secText.hashCode(), timer);
            }
            dataTopTaskHolder.countText.setText("" + finalItem.todaySize);
            // When StringUtil.isNotEmpty rejects the prize text, "+0" is shown instead.
            if (StringUtil.isNotEmpty(finalItem.todayTaskPrize)) {
                dataTopTaskHolder.prizeText.setText(finalItem.todayTaskPrize);
            } else {
                dataTopTaskHolder.prizeText.setText("+0");
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }


    private void onItemClick(TaskEntity finalItem, View v) {
        // The same key, built from adId, is set as the tapped view's tag and passed to
        // JumpManager, so the view and the jump carry one identifier.
        String key = "task_doing_item_" + finalItem.adId;
        v.setTag(key);
		// aimType 5 sets toCpaDetailAfter on the list item itself before jumping, so the flag
		// stays on that entity afterwards; other types jump without changing it.
		if (finalItem.aimType == 5) {
			finalItem.toCpaDetailAfter = true;
			JumpManager.getInstance().jumpTo(activity, finalItem,key);
		} else {
			JumpManager.getInstance().jumpTo(activity, finalItem,key);
		}
    }


    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        // Walks the map by index through keyAt; entries are not removed, so a cancelled timer
        // stays stored until a rebind replaces it.
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = timers.get(timers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TaskProgressView progressView;
        private SimpleDraweeView faceImage;
        private TextView titleText;
        private TextView leftText;
        private LinearLayout moreLayout;//更多奖励容器
        private LinearLayout moreYesLayout;//更多奖励容器
        private TextView moneyText;
        private TextView noText;
        private TextView reviewText;
        private LinearLayout shadowLayout;
        private TextView timeText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class DataTopTaskHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView hourText;
        private TextView minText;
        private TextView secText;
        private TextView countText;
        private TextView prizeText;

        public DataTopTaskHolder(View itemView) {
            super(itemView);
        }
    }
}
