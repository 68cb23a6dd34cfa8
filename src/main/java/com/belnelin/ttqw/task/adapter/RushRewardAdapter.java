/*
 * Shows ranked reward tiers, each with an index, a title, an integer amount and a nested list of
 * the records for that tier. onCreateViewHolder builds the inner RecyclerView once per holder: a
 * vertical layout, a divider decoration, and its own RushRecordAdapter. onBindViewHolder then only
 * swaps that adapter's data to the bound entity's records, so a recycled row reuses its inner list
 * and adapter.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.RushRewardEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.DividerDecoration;

public class RushRewardAdapter extends BaseRecyclerAdapter<RushRewardEntity> {

    public RushRewardAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View view = inflater.inflate(R.layout.item_task_reward_rush, viewGroup, false);
            RushRewardHolder holder = new RushRewardHolder(view);
            holder.rootView = view.findViewById(R.id.v_root);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
            AppConfigManager.getInstance().setDinTypeface(context, holder.tvMoney);
            AppConfigManager.getInstance().setDinTypeface(context, holder.tvMoney);
            holder.tvIndex = (TextView) view.findViewById(R.id.tv_index);
            AppConfigManager.getInstance().setDinTypeface(context, holder.tvIndex);
            holder.rvRecords = (RecyclerView) view.findViewById(R.id.rv_data);
            // Each holder owns one RushRecordAdapter for its whole life; rebinding changes only
            // the data inside it.
            holder.recordAdapter =new RushRecordAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rvRecords.setLayoutManager(linearLayoutManager);
            // Fixed size tells the inner list that data changes do not resize it. Disabling nested
            // scrolling keeps it from scrolling apart from the outer list.
            holder.rvRecords.setHasFixedSize(true);
            holder.rvRecords.setNestedScrollingEnabled(false);
            DividerDecoration dividerDecoration = new DividerDecoration(context, 0, R.drawable.divider_line);
            holder.rvRecords.addItemDecoration(dividerDecoration);
            holder.rvRecords.setAdapter(holder.recordAdapter);
            return holder;
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    public class RushRewardHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tvTitle;
        private TextView tvMoney;
        private TextView tvIndex;
        private RushRecordAdapter recordAdapter;
        private RecyclerView rvRecords;

        public RushRewardHolder(View view) {
            super(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof RushRewardHolder) {
            RushRewardHolder rewardHolder = (RushRewardHolder) holder;
            RushRewardEntity entity = dataList.get(i);
            // Unlike the reward steps list, the index comes from the adapter position, so position
            // 0 shows "1".
            rewardHolder.tvIndex.setText((i+1) + "");
            rewardHolder.tvTitle.setText(entity.title);
            // The cast drops the fraction toward zero, so a reward of 12.9 shows "+12".
            rewardHolder.tvMoney.setText("+" + (int)entity.reward);
            rewardHolder.recordAdapter.setData(entity.records);
        } else {
            super.onBindViewHolder(holder, i);
        }
    }


}
