/*
 * Adapts the reward steps of a task into rows. Each row shows a step number from its position, a
 * medal tag from stepType, a reward amount, a description and a claim state; type 0 uses
 * RewardViewHolder and other types go to the base adapter. status 0 means unclaimed: the row reads
 * "tap to claim", adds any reward-card bonus to the shown amount, and a tap passes the entity to
 * the CplRewardClickCallback. Any other status shows the row as claimed, and taps do nothing.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.CplRewardClickCallback;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.manager.AppConfigManager;

/**
 * 领取奖励适配器
 *
 */

public class RewardAdapter extends BaseRecyclerAdapter<TaskCplRewardEntity> {

    private CplRewardClickCallback callback;
    /**
     * Kept alongside the base context and used to set the money typeface.
     */
    private Activity activity;

    public RewardAdapter(Activity activity, CplRewardClickCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if(type==0){
            View view = inflater.inflate(R.layout.item_task_cpl_and_cpa, parent, false);
            RewardViewHolder viewHolder = new RewardViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.topLayout = view.findViewById(R.id.ll_top);
            // The top layout is selected once at creation, and binding never changes it.
            viewHolder.topLayout.setSelected(true);
            viewHolder.dateText = view.findViewById(R.id.tv_date);
            viewHolder.tagText = view.findViewById(R.id.tv_tag);
            viewHolder.cardText = view.findViewById(R.id.tv_card);
            viewHolder.cardLayout = view.findViewById(R.id.layout_card);
            viewHolder.moneyText = view.findViewById(R.id.tv_money);
            AppConfigManager.getInstance().setDinTypeface(activity, viewHolder.moneyText);
            viewHolder.desText = view.findViewById(R.id.tv_des);
            viewHolder.statusText = view.findViewById(R.id.tv_status);

            return viewHolder;
        }else{
            return super.onCreateViewHolder(parent, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            final RewardViewHolder viewHolder = (RewardViewHolder) holder;
            final TaskCplRewardEntity entity = dataList.get(position);
            // The step label is position + 1, so the first row reads "第1步" (step 1).
            viewHolder.dateText.setText("第"+(position+1)+"步");
            // Base amount; the unclaimed branch below sets it again.
            viewHolder.moneyText.setText("+"+StringUtils.formatDecimal(entity.reward,2));
            viewHolder.desText.setText(entity.describle);
            //0=未领取
            if(entity.status != 0){
                // Claimed rows hide the card area entirely, unselect the status and show "已领取"
                // (claimed).
                viewHolder.cardLayout.setVisibility(View.GONE);
                viewHolder.statusText.setSelected(false);
                viewHolder.statusText.setText("已领取");
            }else {
                viewHolder.statusText.setSelected(true);
                viewHolder.statusText.setText("点击领取");
                // A positive cardMoney gets its own label and is added into the amount. For
                // example, reward 1.5 with cardMoney 0.5 formats 2.0 with 2 decimals.
                if(entity.cardMoney > 0){
                    viewHolder.cardText.setText("奖励卡已+"+entity.cardMoney);
                    viewHolder.moneyText.setText("+"+StringUtils.formatDecimal(entity.reward+entity.cardMoney,2));
                    viewHolder.cardText.setVisibility(View.VISIBLE);
                    viewHolder.cardLayout.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.moneyText.setText("+"+StringUtils.formatDecimal(entity.reward,2));
                    // Without a card bonus the card area becomes INVISIBLE rather than GONE, so it
                    // keeps its space and unclaimed rows share one layout.
                    viewHolder.cardLayout.setVisibility(View.INVISIBLE);
                    viewHolder.cardText.setVisibility(View.GONE);
                }
            }
            // stepType 0 is gold, 1 is silver and 2 is bronze; any other value falls back to gold.
            switch (entity.stepType){
                case 0:
                    viewHolder.tagText.setText("(金牌)");
                    break;
                case 1:
                    viewHolder.tagText.setText("(银牌)");
                    break;
                case 2:
                    viewHolder.tagText.setText("(铜牌)");
                    break;
                default:
                    viewHolder.tagText.setText("(金牌)");
                    break;
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is checked on the bound entity at tap time, so only unclaimed steps
                    // reach the callback.
                    if(entity.status == 0){
                        callback.onClick(entity);
                    }
                }
            });
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;
        private TextView dateText;//步骤
        private TextView tagText;//奖牌等级
        private TextView cardText;//卡片金额
        private LinearLayout cardLayout;//卡片外层
        private TextView statusText;//状态
        private TextView moneyText;//获得金额
        private TextView desText;//描述

        public RewardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
