/*
 * Shows a task's reward steps as numbered rows with amount, description, medal tag and claim
 * state. Only view type 0 gets this row; other types go to the base adapter. Holder views are
 * looked up once at creation and stored on holder fields, so binding only sets text, selection and
 * visibility. Tapping a row hands its entity to the RewardClickCallback, but only while that
 * step's status is 0 and a callback is set.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.RewardClickCallback;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskCplRewardEntity;
import com.belnelin.ttqw.manager.ConfigManager2;

public class TaskCplAndCpalAdapter extends BaseRcAdapter<TaskCplRewardEntity> {

    protected TaskCplAndCpalAdapter() {
        super(null);
    }

    private Activity activity2;
    private RewardClickCallback callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_cpl_and_cpa, parent, false);
            // All child views are looked up once here, so onBindViewHolder never calls
            // findViewById on recycled rows.
            viewHolder = new DataViewHolder(view);
            ((DataViewHolder) viewHolder).rootView = view.findViewById(R.id.v_root);
            ((DataViewHolder) viewHolder).topLayout = view.findViewById(R.id.ll_top);
            ((DataViewHolder) viewHolder).topLayout.setSelected(true);
            ((DataViewHolder) viewHolder).dateView = view.findViewById(R.id.tv_date);
            ((DataViewHolder) viewHolder).tagView = view.findViewById(R.id.tv_tag);
            ((DataViewHolder) viewHolder).cardView = view.findViewById(R.id.tv_card);
            ((DataViewHolder) viewHolder).cardLayout = view.findViewById(R.id.layout_card);
            ((DataViewHolder) viewHolder).moneyView = view.findViewById(R.id.tv_money);
            ConfigManager2.getInstance().applyMoneyFont(activity2, ((DataViewHolder) viewHolder).moneyView);
            ((DataViewHolder) viewHolder).descView = view.findViewById(R.id.tv_des);
            ((DataViewHolder) viewHolder).statusView = view.findViewById(R.id.tv_status);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).dateView.setText("第" + (position + 1) + "步");

            final TaskCplRewardEntity entity = items.get(position);

            ((DataViewHolder) holder).moneyView.setText("+" + StringUtil.formatDecimal(entity.reward, 2));
            ((DataViewHolder) holder).descView.setText(entity.describle);

            // Any nonzero status counts as claimed: the card area is hidden and the status view is
            // deselected with the claimed text. The amount stays at reward alone.
            if (entity.status != 0) {
                ((DataViewHolder) holder).cardLayout.setVisibility(View.GONE);

                ((DataViewHolder) holder).statusView.setSelected(false);
                ((DataViewHolder) holder).statusView.setText("已领取");
            } else {
                ((DataViewHolder) holder).statusView.setSelected(true);
                ((DataViewHolder) holder).statusView.setText("点击领取");

                // With a positive cardMoney, the shown amount is reward plus cardMoney; for
                // example, reward 1.5 and cardMoney 0.5 are formatted as 2.0.
                if (entity.cardMoney > 0) {
                    ((DataViewHolder) holder).cardView.setText("奖励卡已+" + entity.cardMoney);
                    ((DataViewHolder) holder).moneyView.setText("+" + StringUtil.formatDecimal(entity.reward + entity.cardMoney, 2));

                    ((DataViewHolder) holder).cardView.setVisibility(View.VISIBLE);
                    ((DataViewHolder) holder).cardLayout.setVisibility(View.VISIBLE);
                } else {
                    ((DataViewHolder) holder).moneyView.setText("+" + StringUtil.formatDecimal(entity.reward, 2));

                    ((DataViewHolder) holder).cardLayout.setVisibility(View.INVISIBLE);
                    ((DataViewHolder) holder).cardView.setVisibility(View.GONE);
                }
            }

            // stepType 0, 1 and 2 pick the gold, silver and bronze tag; any other value falls back
            // to gold.
            switch (entity.stepType) {
                case 0: //金牌
                    ((DataViewHolder) holder).tagView.setText("(金牌)");
                    break;
                case 1: //银牌
                    ((DataViewHolder) holder).tagView.setText("(银牌)");
                    break;
                case 2: //铜牌
                    ((DataViewHolder) holder).tagView.setText("(铜牌)");
                    break;
                default:
                    ((DataViewHolder) holder).tagView.setText("(金牌)");
                    break;
            }

            ((DataViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the entity captured at bind time; claimed steps and a
                    // missing callback both make the tap a no-op.
                    if (entity.status == 0 && callback != null) {
                        callback.onClick(entity);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;
        private TextView dateView;
        private TextView tagView;
        private TextView cardView;
        private LinearLayout cardLayout;
        private TextView moneyView;
        private TextView descView;
        private TextView statusView;


        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
