/*
 * Shows a list of TaskDialogStep rows through BaseRcAdapter, building only view type 0 itself and
 * leaving every other type to the base class. onBindViewHolder passes each item with its position
 * to DataViewHolder.bind. bind fills the description and reward text, then shows or hides the
 * icon, the two CPA views and the today tag from the step's flags. A tap on any row's root view
 * goes to the ItemClickCallback given to the constructor, if one was given.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskDialogStep;

public class TaskDialogAdapter extends BaseRcAdapter<TaskDialogStep> {

    /**
     * Receives taps from every row; when it is null, taps do nothing.
     */
    private ItemClickCallback dialogCallback;

    public TaskDialogAdapter(Activity activity, ItemClickCallback dialogCallback) {
        super(activity);
        this.dialogCallback = dialogCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the only layout built here; other types are created by BaseRcAdapter and also
        // bound by it in the else branch below.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_dialog, parent, false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // items is the list kept by BaseRcAdapter, indexed directly by the adapter position.
            dataViewHolder.bind(items.get(position),position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView tvMoney;
        private TextView tvDes;
        private TextView tvToday;
        private ImageView imgWxDaozhang;
        /**
         * Holds the step from the latest bind; holders are recycled, so it changes whenever the
         * holder is rebound.
         */
        private TaskDialogStep step;
        private View viewLeftTaskCpa;
        private View viewCenterTaskCpa;

        public DataViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.v_root);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvToday = itemView.findViewById(R.id.tv_today);
            imgWxDaozhang = itemView.findViewById(R.id.img_wx_daozhang);
            viewLeftTaskCpa = itemView.findViewById(R.id.view_left_task_cpa);
            viewCenterTaskCpa = itemView.findViewById(R.id.view_center_task_cpa);
            // The listener is set once when the holder is created and reads nothing from the bound
            // step, so recycling doesn't affect it.
            rootView.setOnClickListener(v -> onRootClick(v));
        }

        private void onRootClick(View view) {
            if (dialogCallback != null) {
                // Passes null and 0 rather than the bound step or its position, so the receiver
                // learns only that a row was tapped.
                dialogCallback.itemOnClickCallback(null, 0);
            }
        }

        /**
         * With null data no view is touched, so the holder keeps whatever the previous binding
         * showed.
         */
        public void bind(Object data, int position) {
            if (data != null) {
                step = (TaskDialogStep) data;
                LogUtil.log("ssssss===",step.comment);
                tvDes.setText(step.comment);
                // The reward goes through StringUtil.formatDecimal with 2 as the digits argument
                // and is then wrapped in a leading plus sign and the 元 suffix.
                tvMoney.setText("+" + StringUtil.formatDecimal(step.reward, 2) + "元");
                //任务步骤
                if (step.isWxStep) {
                    //是微信到账的任务
                    imgWxDaozhang.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility explicitly, so a recycled holder never keeps
                    // the previous step's icon.
                    imgWxDaozhang.setVisibility(View.GONE);
                }
                // The two CPA views always change together and are shown only when isCpa is true.
                if (!step.isCpa) {
                    viewLeftTaskCpa.setVisibility(View.GONE);
                    viewCenterTaskCpa.setVisibility(View.GONE);
                } else {
                    viewCenterTaskCpa.setVisibility(View.VISIBLE);
                    viewLeftTaskCpa.setVisibility(View.VISIBLE);
                }
                // The today tag is shown only when todayTaskDone equals exactly 1; any other value
                // hides it.
                if (step.todayTaskDone == 1) {
                    LogUtil.log("11today时间","1111111");
                    tvToday.setVisibility(View.VISIBLE);
                    // A statusTime of 0 selects the tag without checking the clock.
                    if (step.statusTime == 0) {
                        tvToday.setSelected(true);
                    } else {
                        // Otherwise the tag is selected when DateUtil.compareTimes, given the
                        // current millis and statusTime, returns zero or more.
                        int time = DateUtil.compareTimes(System.currentTimeMillis(), step.statusTime);
                        LogUtil.log("11today时间time","time");
                        tvToday.setSelected(time >= 0);
                    }
                } else {
                    LogUtil.log("11today000","0");
                    tvToday.setVisibility(View.GONE);
                }
            }
        }
    }
}
