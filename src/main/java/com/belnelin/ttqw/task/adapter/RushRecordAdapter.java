/*
 * Renders the rows of a rush reward ranking, each with a rank, an account, a time and a reward.
 * RushRewardAdapter creates one of these per row for its nested list. It fills the list through
 * setData. onCreateViewHolder caches the row views for view type 0, and onBindViewHolder fills
 * them from dataList.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.RushRewardRecordEntity;

public class RushRecordAdapter extends BaseRecyclerAdapter<RushRewardRecordEntity> {

    public RushRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only view type 0 uses the record row layout; other types go to the base adapter.
        if (i == 0) {
            View view = inflater.inflate(R.layout.item_task_reward_rush_record, viewGroup, false);
            RushRecordHolder holder = new RushRecordHolder(view);
            holder.rootView = view.findViewById(R.id.v_root);
            holder.tvAccount = (TextView) view.findViewById(R.id.tv_account);
            holder.tvRank = (TextView) view.findViewById(R.id.tv_rant);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            holder.tvReward = (TextView) view.findViewById(R.id.tv_jiangli);
            return holder;
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    public class RushRecordHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvAccount;
        private TextView tvRank;
        private TextView tvTime;
        private TextView tvReward;

        public RushRecordHolder(View view) {
            super(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof RushRecordHolder) {
            RushRecordHolder recordHolder = (RushRecordHolder) holder;
            RushRewardRecordEntity entity = dataList.get(i);
            recordHolder.tvRank.setText(entity.rank + "");
            // An empty account or the literal "-" marks an unclaimed slot. Both the account and
            // the time then show "-", and getTime is not formatted.
            if (!StringUtils.isNotEmpty(entity.accountId) || entity.accountId.equals("-")) {
                recordHolder.tvAccount.setText("-");
                recordHolder.tvTime.setText("-");
            } else {
                recordHolder.tvAccount.setText(entity.accountId);
                // getTime is formatted with the pattern "MM.dd HH:mm", so only month, day, hour
                // and minute are shown.
                recordHolder.tvTime.setText(DateUtil.formatTime(entity.getTime, "MM.dd HH:mm"));
            }
            // The reward is appended as is, without the decimal formatting used in the other
            // adapters.
            recordHolder.tvReward.setText("+" + entity.reward);
        } else {
            super.onBindViewHolder(holder, i);
        }
    }


}
