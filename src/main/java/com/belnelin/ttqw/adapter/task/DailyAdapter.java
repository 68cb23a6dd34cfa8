/*
 * Lists daily tasks as rows, each with a status label, a description, a reward and a progress
 * count, plus a header block that only the first row shows. The owner of the adapter sets a
 * DailyListener, and each holder reads it from the adapter at click time to report taps on the
 * header and on claimable rows. Row taps also log an event, and tasks with status -1 send a
 * broadcast instead of calling the listener.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TodayDailyEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class DailyAdapter extends BaseRcAdapter<TodayDailyEntity> {

    /**
     * May be null, and each use checks it first. It is public, so it can also be assigned directly
     * instead of through setListener.
     */
    public DailyListener listener;

    public DailyAdapter(Activity activity) {
        super(activity);
    }

    public void setListener(DailyListener listener) {
        this.listener = listener;
    }

    /**
     * Only view type 0 gets a task row; other types come from the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_daily_task, parent, false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * onTopClick fires for a header tap; onItemClick receives the tapped task only when its status
     * is 0.
     */
    public interface DailyListener {
        void onTopClick();
        void onItemClick(TodayDailyEntity entity);
    }

    public class DataViewHolder extends BaseVH {
        private TodayDailyEntity dailyEntity;
        private View reLayout;
        private LinearLayout llTop, root;
        private TextView topTips, topDes, status, des, price, num;
        private ImageView face;

        /**
         * Both the header and the row root use this holder as their click listener, and onClick
         * tells them apart by view id. The header texts are fixed, so they are set once here
         * rather than on each bind.
         */
        public DataViewHolder(View view){
            super(view);
            llTop = view.findViewById(R.id.ll_top);
            llTop.setOnClickListener(this);
            reLayout = view.findViewById(R.id.re_layout);
            root = view.findViewById(R.id.v_root);
            root.setOnClickListener(this);

            face = view.findViewById(R.id.img_face);
            topDes = view.findViewById(R.id.tv_top_des);
            des = view.findViewById(R.id.tv_des);
            status = view.findViewById(R.id.tv_status);
            price = view.findViewById(R.id.tv_price);
            ConfigManager2.getInstance().setTypeface(activity, price);
            num = view.findViewById(R.id.tv_num);
            ConfigManager2.getInstance().setTypeface(activity, num);
            topTips = view.findViewById(R.id.tv_top_tips);

            topDes.setText("日常任务");
            topTips.setText(" (拿到奖励的任务才算有效）");

        }

        @Override
        public void bindData(Object obj, int pos) {
            if (obj != null) {
                dailyEntity = (TodayDailyEntity) obj;

                // Only position 0 shows the header, so it appears once above the whole list.
                if (pos == 0){
                    reLayout.setVisibility(View.VISIBLE);
                }else {
                    reLayout.setVisibility(View.GONE);
                }

                // Status 0 shows "领取" unselected, 1 shows "已领取" selected, and -1 shows "前往"
                // unselected; any other status leaves the label as it was.
                if (dailyEntity.status == 0){
                    status.setSelected(false);
                    status.setText("领取");
                }else if (dailyEntity.status == 1){
                    status.setSelected(true);
                    status.setText("已领取");
                }else if (dailyEntity.status == -1){
                    status.setText("前往");
                    status.setSelected(false);
                }

                // An empty description clears the previous text.
                if (StringUtil.isNotEmpty(dailyEntity.description)){
                    des.setText(dailyEntity.description);
                }else {
                    des.setText("");
                }

                price.setText(""+dailyEntity.reward);

                // Type 1 casts both counts to int, so 3.7 of 5.0 shows as "3/5". Type 2 passes
                // both counts to formatNumber with 2 and selects the face icon. Other types leave
                // num and face unchanged.
                if (dailyEntity.type == 1){
                    num.setText((int)dailyEntity.alreadyDoneNum+"/"+(int)dailyEntity.requiretTotalNum);
                    face.setSelected(false);
                }else if (dailyEntity.type == 2){
                    face.setSelected(true);
                    num.setText(StringUtil.formatNumber(dailyEntity.alreadyDoneNum,2)+"/"+StringUtil.formatNumber(dailyEntity.requiretTotalNum,2));
                }
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                // dailyEntity is null until the first bind, so row taps before then are ignored.
                case R.id.v_root:
                    if (dailyEntity != null){
                        // The event name joins type and required total, so type 1 gives "daily_1_"
                        // followed by the total. A task with status 1 is only logged.
                        EventTracker.onEvent(activity, "daily_"+dailyEntity.type+"_"+dailyEntity.requiretTotalNum);
                        if (dailyEntity.status == -1){
                            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
                        }else if (dailyEntity.status == 0){
                            if (listener != null)listener.onItemClick(dailyEntity);
                        }
                    }
                    break;
                case R.id.ll_top:
                    if (listener != null)listener.onTopClick();
                    break;
            }
        }
    }

}
