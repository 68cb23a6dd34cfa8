/*
 * Fills the rows of a rush-reward record list with rank, account, time and reward. Only view type
 * 0 uses this row; other types go to the base adapter. Views are looked up once at creation and
 * stored on the holder, and binding only sets their text.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.RushRewardRecordEntity;

public class TaskCplRewardRushRecordAdapter extends BaseRcAdapter<RushRewardRecordEntity> {

    public TaskCplRewardRushRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_reward_rush_record, parent, false);
            viewHolder = new DataViewHolder(view);
            ((DataViewHolder) viewHolder).rootView = view.findViewById(R.id.v_root);
            ((DataViewHolder) viewHolder).accountView = view.findViewById(R.id.tv_account);
            ((DataViewHolder) viewHolder).rankView = view.findViewById(R.id.tv_rant);
            ((DataViewHolder) viewHolder).timeView = view.findViewById(R.id.tv_time);
            ((DataViewHolder) viewHolder).rewardView = view.findViewById(R.id.tv_jiangli);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {

            DataViewHolder h = ((DataViewHolder) holder);
            RushRewardRecordEntity entity = items.get(position);

            h.rankView.setText("" + entity.rank);
            // An empty account or the "-" placeholder both count as no record: account and time
            // then both show "-".
            if (StringUtil.isNotEmpty(entity.accountId) && !entity.accountId.equals("-")) {
                h.accountView.setText(entity.accountId);
                // getTime is formatted with the "MM.dd HH:mm" pattern; for example, March 7 at
                // 14:05 reads "03.07 14:05".
                h.timeView.setText(DateUtil.formatTime(entity.getTime, "MM.dd HH:mm"));
            } else {
                h.accountView.setText("-");
                h.timeView.setText("-");
            }
            // The reward is shown as it is with a plus sign in front, without the decimal
            // formatting used by the other reward adapters.
            h.rewardView.setText("+" + entity.reward);

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView accountView;
        private TextView rankView;
        private TextView timeView;
        private TextView rewardView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
