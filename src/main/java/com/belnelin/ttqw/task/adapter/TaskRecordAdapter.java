/*
 * Shows task records as rows with a status label, a bracketed tag taken from stepType, a source
 * marker, the summed reward and an optional date header. onCreateViewHolder builds a
 * TaskRecordViewHolder for view type 0 and sets the DIN typeface on its amount view once.
 * onBindViewHolder fills the row from the entity at the position and wires a tap that opens the
 * task through JumpManager. rewardText and totalReward are public adapter fields that every bind
 * rewrites, so afterwards they hold the values of the last row bound, not of a particular row.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskRecordAdapter extends BaseRecyclerAdapter<TaskRecordEntity> {

    public TaskRecordAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The reward breakdown of the most recently bound row with status 1; that branch resets it to
     * empty first.
     */
    public String rewardText = "";

    /**
     * The sum of the positive reward parts of the most recently bound row; it is reset to zero on
     * each bind.
     */
    public float totalReward = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_record, parent, false);
            TaskRecordViewHolder viewHolder = new TaskRecordViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.iconView = view.findViewById(R.id.iv_icon);
            viewHolder.titleView = view.findViewById(R.id.tv_title);
            viewHolder.moneyView = view.findViewById(R.id.tv_money);
            // The typeface is set at creation, so it stays on this holder across every later
            // rebinding.
            AppConfigManager.getInstance().setDinTypeface(activity, viewHolder.moneyView);
            viewHolder.statusView = view.findViewById(R.id.tv_status);
            viewHolder.dateView = view.findViewById(R.id.tv_date);
            viewHolder.priceView = view.findViewById(R.id.tv_price);
            viewHolder.topLayout = view.findViewById(R.id.ll_top);
            viewHolder.prizeBottomView = view.findViewById(R.id.tv_prize_bottom);
            viewHolder.tagView = view.findViewById(R.id.tv_tag);
            viewHolder.desView = view.findViewById(R.id.tv_des);
            viewHolder.indexView = view.findViewById(R.id.tv_index);
            return viewHolder;
        }
        // Any view type other than 0 is created and bound by BaseRecyclerAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TaskRecordViewHolder) {
            TaskRecordViewHolder viewHolder = (TaskRecordViewHolder) holder;
            final TaskRecordEntity entity = dataList.get(position);
            viewHolder.titleView.setText(entity.title);
            if (StringUtils.isNotEmpty(entity.adLogo)) {
                ImageLoader.loadImage(viewHolder.iconView, Uri.parse(entity.adLogo));
            } else {
                // An empty logo clears the image, so a reused row does not keep the previous
                // record's logo.
                viewHolder.iconView.setImageURI((Uri) null);
            }
            switch (entity.status) {
                case -1:
                    //  -1:未通过 0:待审核 1:已发放
                    viewHolder.prizeBottomView.setVisibility(View.GONE);
                    viewHolder.statusView.setSelected(false);
                    viewHolder.statusView.setText("未通过");
                    break;
                case 0:
                    //  -1:未通过 0:待审核 1:已发放
                    viewHolder.prizeBottomView.setVisibility(View.GONE);
                    viewHolder.statusView.setSelected(false);
                    viewHolder.statusView.setText("待审核");
                    break;
                case 1:
                    //  -1:未通过 0:待审核 1:已发放
                    viewHolder.statusView.setSelected(true);
                    rewardText = "";
                    // The three-part check must come first, or a row with all three parts would
                    // match a two-part branch. A breakdown is built only when at least two parts
                    // are positive; for example, reward 2, newReward 0 and vipReward 1 takes the
                    // task-plus-VIP branch. A single positive part, or none, leaves rewardText
                    // empty and hides the bottom line.
                    if (entity.reward > 0 && entity.newReward > 0 && entity.vipReward > 0) {
                        rewardText = "任务" + entity.reward + "+奖励卡" + entity.newReward + "+VIP" + entity.vipReward;
                    } else if (entity.reward > 0 && entity.newReward > 0) {
                        rewardText = "任务" + entity.reward + "+奖励卡" + entity.newReward;
                    } else if (entity.reward > 0 && entity.vipReward > 0) {
                        rewardText = "任务" + entity.reward + "+VIP" + entity.vipReward;
                    } else if (entity.newReward > 0 && entity.vipReward > 0) {
                        rewardText = "奖励卡" + entity.newReward + "+VIP" + entity.vipReward;
                    }

                    if (StringUtils.isNotEmpty(rewardText)) {
                        viewHolder.prizeBottomView.setText(rewardText);
                        viewHolder.prizeBottomView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.prizeBottomView.setVisibility(View.GONE);
                    }

                    viewHolder.statusView.setText("已发放");
                    break;
                default:
                    // An unknown status clears the label and hides the breakdown, so a reused row
                    // shows nothing stale.
                    viewHolder.prizeBottomView.setVisibility(View.GONE);
                    viewHolder.statusView.setSelected(false);
                    viewHolder.statusView.setText("");
                    break;
            }

            // stepType values 0 to 3 map to fixed bracketed tags; any other value empties the tag
            // so a reused row does not keep the old one.
            switch (entity.stepType) {
                case 0:
                    viewHolder.tagView.setText("[金牌]");
                    break;
                case 1:
                    viewHolder.tagView.setText("[银牌]");
                    break;
                case 2:
                    viewHolder.tagView.setText("[铜牌]");
                    break;
                case 3:
                    viewHolder.tagView.setText("[冲顶]");
                    break;
                default:
                    viewHolder.tagView.setText("");
                    break;
            }

            // For dataSource 0 the marker shows, unselected, only when adDataType is 1. For
            // dataSource 1 it always shows, selected. Any other source hides it.
            if (entity.dataSource == 0) {
                if (entity.adDataType == 1) {
                    viewHolder.indexView.setVisibility(View.VISIBLE);
                    viewHolder.indexView.setSelected(false);
                } else {
                    viewHolder.indexView.setVisibility(View.GONE);
                }
            } else if (entity.dataSource == 1) {
                viewHolder.indexView.setVisibility(View.VISIBLE);
                viewHolder.indexView.setSelected(true);
            } else {
                viewHolder.indexView.setVisibility(View.GONE);
            }

            viewHolder.desView.setText(entity.adStepName + "");
            // Parts that are zero or negative are skipped. For example, reward 2, newReward -1 and
            // vipReward 0.5 give 2.5, shown as "+" followed by formatDecimal(2.5, 2).
            totalReward = 0;
            if (entity.reward > 0) {
                totalReward += entity.reward;
            }
            if (entity.newReward > 0) {
                totalReward += entity.newReward;
            }
            if (entity.vipReward > 0) {
                totalReward += entity.vipReward;
            }
            viewHolder.moneyView.setText("+" + StringUtils.formatDecimal(totalReward, 2));
            // The date header, with the total earned for that date, appears only when timeStr is
            // non-empty; otherwise the whole top layout is hidden.
            if (StringUtils.isNotEmpty(entity.timeStr)) {
                viewHolder.topLayout.setVisibility(View.VISIBLE);
                viewHolder.dateView.setText(entity.timeStr);
                viewHolder.priceView.setText("赚了" + StringUtils.formatDecimal(entity.totalEarn, 2) + "元");
            } else {
                viewHolder.topLayout.setVisibility(View.GONE);
            }

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The source string uses the position captured at bind time; for example, row
                    // 3 opens with "item_task_record_3".
                    JumpManager.getInstance().openTaskWithLogin(activity, entity, "item_task_record_" + position);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Caches the row's views, found once in onCreateViewHolder, so that binding does not search
     * the layout again.
     */
    public class TaskRecordViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView moneyView;
        private TextView statusView;
        private TextView dateView;
        private TextView priceView;
        private TextView prizeBottomView;
        private LinearLayout topLayout;
        private TextView tagView;


        private TextView desView;
        private TextView indexView;

        public TaskRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
