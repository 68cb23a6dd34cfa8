/*
 * Lists the steps of a task inside a dialog. Each row shows a step's comment, its reward with a
 * currency suffix, and optional markers for imgWxDaozhang, CPA and a "done today" label. For view
 * type 0, onCreateViewHolder creates a DialogStepHolder, whose constructor looks up its views and
 * sets the click handler once. onBindViewHolder passes each dataList entry to bind. Any tap calls
 * the callback with null and 0, so the callback cannot tell which row was pressed.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskDialogStep;
import com.jaltetix.comm_dealer.util.DateUtil;

public class DialogStepAdapter extends BaseRecyclerAdapter<TaskDialogStep> {
    /**
     * May be null; onListenerClick checks it before use.
     */
    private ItemClickCallback listener;

    public DialogStepAdapter(Activity activity, ItemClickCallback itemClickCallback) {
        super(activity);
        this.listener = itemClickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View view = inflater.inflate(R.layout.item_task_dialog, viewGroup, false);
            return new DialogStepHolder(view);
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    public class DialogStepHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the step from the latest bind; only bind itself reads it.
         */
        private TaskDialogStep step;
        private View rootView;
        private TextView tvMoney;
        private TextView tvDes;
        private TextView tvToday;
        private ImageView imgWxDaozhang;
        private View viewLeftCpa;
        private View viewCenterCpa;

        public DialogStepHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.v_root);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvDes = (TextView) view.findViewById(R.id.tv_des);
            tvToday = (TextView) view.findViewById(R.id.tv_today);
            imgWxDaozhang =(ImageView) view.findViewById(R.id.img_wx_daozhang);
            viewLeftCpa = view.findViewById(R.id.view_left_task_cpa);
            viewCenterCpa = view.findViewById(R.id.view_center_task_cpa);
            // Setting the handler once per holder is enough because the click carries no row data.
            rootView.setOnClickListener((v)->onListenerClick(v));
        }

        private void onListenerClick(View v) {
            if(listener != null){
                listener.itemOnClickCallback(null,0);}
        }

        /**
         * The type argument receives the adapter position but is not read. A null object returns
         * early and leaves the previously bound values on screen.
         */
        public void bind(Object object,int type) {
            if(object==null) return;
            // Entries in dataList must be TaskDialogStep, or this cast throws.
            step= (TaskDialogStep) object;
            LogUtil.log("ssssss===",step.comment);
            tvDes.setText(step.comment);
            tvMoney.setText("+" + StringUtils.formatDecimal(step.reward, 2)+"元");
            if(step.isWxStep){
                    imgWxDaozhang.setVisibility(View.VISIBLE);
            }else{
                imgWxDaozhang.setVisibility(View.GONE);
            }

            if(!step.isCpa){
                viewLeftCpa.setVisibility(View.GONE);
                viewCenterCpa.setVisibility(View.GONE);
            }else{
                viewCenterCpa.setVisibility(View.VISIBLE);
                viewLeftCpa.setVisibility(View.VISIBLE);
            }

            // tvToday is shown only when todayTaskDone is 1. Its selected state then depends on
            // statusTime.
            if(step.todayTaskDone==1){//今日已完成
                LogUtil.log("11today时间","1111111");
                tvToday.setVisibility(View.VISIBLE);
                // A statusTime of 0 is treated as selected without any date comparison.
                if(step.statusTime==0){
                    tvToday.setSelected(true);
                }else{
                    // Selected when DateUtil.daysBetween, given the current time and statusTime,
                    // returns zero or more.
                    int days = DateUtil.daysBetween(System.currentTimeMillis(), step.statusTime);
                    LogUtil.log("11today时间","time");
                    tvToday.setSelected(days>=0);
                }
            }else{
                LogUtil.log("11today000","0");
                tvToday.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Non-step holders fall through to the base adapter's binding.
        if (holder instanceof DialogStepHolder) {
            ((DialogStepHolder) holder).bind(dataList.get(i), i);
        } else {
            super.onBindViewHolder(holder, i);
        }
    }



}
