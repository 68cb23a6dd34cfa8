/*
 * Binds task-record rows for a RecyclerView: view type 0 gets a DataViewHolder built from
 * item_task_record, and other types go to BaseRcAdapter. Each bind reads one TaskRecordEntity and
 * sets the review-status line, the prize breakdown, the step tag, the source index marker, the
 * summed reward and an optional date header, then wires a tap that opens the record through
 * JumpManager. The public fields prizeText and total are recomputed during binding, so between
 * binds they hold values from whichever row was bound last, not from any particular position.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskRecordEntity;
import com.belnelin.ttqw.manager.ConfigManager2;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskRecordAdapter extends BaseRcAdapter<TaskRecordEntity>{

    /**
     * Rebuilt only for status-1 records; after a row with another status is bound, it still holds
     * the text from an earlier status-1 row.
     */
    public String prizeText = "";
    /**
     * Reset to 0 and summed on every bind; a read outside onBindViewHolder sees the last bound
     * row's sum.
     */
    public float total = 0.0f;

    public TaskRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = inflater.inflate(R.layout.item_task_record, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.iconView = view.findViewById(R.id.iv_icon);
            viewHolder.titleView = view.findViewById(R.id.tv_title);
            viewHolder.moneyView = view.findViewById(R.id.tv_money);
            // The font is applied once, when the holder is created; binding only changes the text
            // on this reused view.
            ConfigManager2.getInstance().applyFont(activity, viewHolder.moneyView);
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
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) holder;
            final TaskRecordEntity record = items.get(position);
            viewHolder.titleView.setText(record.title);
            if (StringUtil.isNotEmpty(record.adLogo)) {
                ImageLoader.load(viewHolder.iconView, Uri.parse(record.adLogo));
            }
            String statusStr = "";
            // Status 0 shows wait_exam_time formatted with examineHour, and -1 shows tips, or
            // nothing when tips is empty; both hide the breakdown row and unselect the status.
            // Status 1 selects the status and may show the breakdown. Any other value leaves
            // statusStr at its initial value and leaves the selection and breakdown views
            // untouched.
            switch (record.status) {
                case 0:
                    viewHolder.prizeBottomView.setVisibility(View.GONE);
                    statusStr = String.format(activity.getResources().getString(R.string.wait_exam_time), record.examineHour);
                    viewHolder.statusView.setSelected(false);
                    break;
                case -1:
                    viewHolder.prizeBottomView.setVisibility(View.GONE);
                    statusStr = "" + (TextUtils.isEmpty(record.tips) ? "" : ("" + record.tips));
                    viewHolder.statusView.setSelected(false);
                    break;
                case 1:
                    viewHolder.statusView.setSelected(true);

                    prizeText = "";
                    // A breakdown is built only when at least two of the three rewards are
                    // positive, and the VIP part is prefixed with "+VIP". Example: reward 1.5,
                    // newReward 0 and vipReward 0.5 take the third branch and give "1.5+VIP0.5".
                    // With a single positive reward, prizeText stays empty and the row is hidden
                    // below.
                    if (record.reward > 0 && record.newReward > 0 && record.vipReward > 0) {
                        prizeText = "" + record.reward + "" + record.newReward + "+VIP" + record.vipReward;
                    } else if (record.reward > 0 && record.newReward > 0) {
                        prizeText = "" + record.reward + "" + record.newReward;
                    } else if (record.reward > 0 && record.vipReward > 0) {
                        prizeText = "" + record.reward + "+VIP" + record.vipReward;
                    } else if (record.newReward > 0 && record.vipReward > 0) {
                        prizeText = "" + record.newReward + "+VIP" + record.vipReward;
                    }
                    if (StringUtil.isNotEmpty(prizeText)) {
                        viewHolder.prizeBottomView.setText(prizeText);
                        viewHolder.prizeBottomView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.prizeBottomView.setVisibility(View.GONE);
                    }
                    break;
            }

            // Every step type gets the same text, so only the selected state tells them apart:
            // types 0 and 1 select the tag, while 3 and any other value leave it unselected.
            switch (record.stepType) {
                case 0:
                    viewHolder.tagView.setText("");
                    viewHolder.tagView.setSelected(true);
                    break;
                case 1:
                    viewHolder.tagView.setText("");
                    viewHolder.tagView.setSelected(true);
                    break;
                case 3:
                    viewHolder.tagView.setText("");
                    viewHolder.tagView.setSelected(false);
                    break;
                default:
                    viewHolder.tagView.setText("");
                    viewHolder.tagView.setSelected(false);
                    break;
            }

            // The index marker shows, selected, for dataSource 1, and shows, unselected, for
            // dataSource 0 only when adDataType is 1; every other combination hides it.
            if(record.dataSource==0){
                if(record.adDataType==1){
                    viewHolder.indexView.setVisibility(View.VISIBLE);
                    viewHolder.indexView.setSelected(false);
                }else{
                    viewHolder.indexView.setVisibility(View.GONE);
                }
            }else if(record.dataSource==1){
                viewHolder.indexView.setVisibility(View.VISIBLE);
                viewHolder.indexView.setSelected(true);
            }else{
                viewHolder.indexView.setVisibility(View.GONE);
            }

            viewHolder.desView.setText("" + record.adStepName);
            // Only positive rewards are added, so a negative value never lowers the total.
            // Example: 1.5, 0 and 0.5 add up to 2.0 before the two-decimal formatting.
            total = 0;
            if (record.reward > 0) {
                total += record.reward;
            }
            if (record.newReward > 0) {
                total += record.newReward;
            }
            if (record.vipReward > 0) {
                total += record.vipReward;
            }

            viewHolder.moneyView.setText("+"+ StringUtil.formatDecimal(total,2));

            viewHolder.statusView.setText(statusStr);
            // The top layout with the date and totalEarn appears only when timeStr is non-empty;
            // otherwise it is hidden, so a recycled holder does not keep another row's date.
            if (StringUtil.isNotEmpty(record.timeStr)) {
                viewHolder.topLayout.setVisibility(View.VISIBLE);
                viewHolder.dateView.setText(record.timeStr);
                viewHolder.priceView.setText("" + StringUtil.formatDecimal(record.totalEarn, 2) + "");
            } else {
                viewHolder.topLayout.setVisibility(View.GONE);
            }

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and becomes part of the tag passed to
                    // openTaskRecord.
                    JumpManager.getInstance().openTaskRecord(activity, record, "item_task_record_" + position);
                }
            });
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView moneyView;
        private TextView statusView;
        private TextView dateView;
        private TextView priceView;
        private LinearLayout topLayout;
        private TextView prizeBottomView;
        private TextView tagView;
        private TextView desView;
        private TextView indexView;//索引

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
