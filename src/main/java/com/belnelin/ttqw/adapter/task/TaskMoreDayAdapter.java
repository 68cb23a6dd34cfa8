/*
 * Renders one step card per TaskUploadStepEntity, choosing the status label or icon, the
 * background, the text colors and the prize amount from each entity's status code.
 * onCreateViewHolder inflates item_task_more_one for view types 0, 26, 27 and 28 and leaves other
 * types to BaseRcAdapter. onBindViewHolder passes data-holder rows to bindData along with their
 * position. bindData first puts every view into a default look, then lets the status switch change
 * only what differs, so state left on a recycled holder is overwritten. It reads the inherited
 * items for the list length and activity for color resources.
 */
package com.belnelin.ttqw.adapter.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class TaskMoreDayAdapter extends BaseRcAdapter<TaskUploadStepEntity> {

    /**
     * Protected, so only code in this package or a subclass can create the adapter.
     */
    protected TaskMoreDayAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Four view types share the same card layout. Any other type gets its holder from the
        // superclass and is bound there, because onBindViewHolder matches on the holder class.
        if (viewType == 0 || viewType == 27 || viewType ==28 || viewType ==26) {

            View view = inflater.inflate(R.layout.item_task_more_one, parent, false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else
            super.onBindViewHolder(holder, position);
    }

    public class DataViewHolder extends BaseVH {

        /**
         * Separator on the card's right side, hidden for the last item.
         */
        private View divider;

        private LinearLayout background;
        private TextView timeText;
        private TextView prizeText;
        private TextView yuanText;
        private ImageView statusImage;
        private TextView statusText;
        private TextView cardText;


        private TaskUploadStepEntity entity;

        /**
         * Looks up every card view once, so bindData only has to set their state.
         */
        public DataViewHolder(View view) {
            super(view);
            background = view.findViewById(R.id.ll_bg);
            timeText = view.findViewById(R.id.tv_time);
            prizeText = view.findViewById(R.id.tv_prize);
            yuanText = view.findViewById(R.id.tv_yuan);
            statusImage = view.findViewById(R.id.img_status);
            statusText = view.findViewById(R.id.tv_status);
            divider = view.findViewById(R.id.view_right);
            cardText = view.findViewById(R.id.tv_crad);
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null)
                return;
            entity = (TaskUploadStepEntity) data;;
            // Only the last position drops its separator. For example, with three items only
            // position 2 hides it.
            if (position == items.size()-1) {
                divider.setVisibility(View.GONE);
            }else {
                divider.setVisibility(View.VISIBLE);
            }
            // Time text is written only when stepTime is non-empty.
            if (StringUtil.isNotEmpty(entity.stepTime)) {
                timeText.setText(entity.stepTime);
            }
            // Defaults for every bind: label visible, icon hidden, dark text colors, the finished
            // background, the base reward as the prize, time shown and card text hidden. Each case
            // below overrides only some of these.
            statusText.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            yuanText.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
            prizeText.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
            background.setBackgroundResource(R.mipmap.img_hunhe_taxt_yiwan);
            timeText.setTextColor(activity.getResources().getColor(R.color.commen_838188));
            prizeText.setText(StringUtil.formatDecimal(entity.reward, 2));
            timeText.setVisibility(View.VISIBLE);
            cardText.setVisibility(View.GONE);
            // Codes -2, -1 and any unlisted code show the selected icon instead of the label. Code
            // 1 shows the unselected icon, and codes 2, 3 and 4 keep the text label.
            switch (entity.status) {
                case -2:
                    statusText.setText("未通过");
                    statusText.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setSelected(true);
                    break;
                case -1:
                    statusText.setText("已失败");
                    statusText.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setSelected(true);
                    statusText.setSelected(false);
                    break;
                case 1:
                    statusText.setText("已完成");
                    statusText.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setSelected(false);
                    // A finished step shows reward plus cardMoney. For example, 1.5 + 0.5 is
                    // formatted as 2.00. Codes -2, -1, 2 and unlisted codes show the reward alone
                    // from the default.
                    prizeText.setText(StringUtil.formatDecimal(entity.reward+entity.cardMoney, 2));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
                    prizeText.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
                    background.setBackgroundResource(R.mipmap.img_hunhe_taxt_yiwan);
                    timeText.setTextColor(activity.getResources().getColor(R.color.commen_838188));
                    break;
                case 2:
                    statusText.setSelected(false);
                    statusText.setText("待完成");
                    statusText.setVisibility(View.VISIBLE);
                    statusImage.setVisibility(View.GONE);
                    // Status 2 keeps the default colors and prize and only swaps in the pending
                    // background with a visible, unselected label.
                    background.setBackgroundResource(R.mipmap.img_hunhe_taxt_daiwan);
                    break;
                // Statuses 3 and 4 share one in-progress look: white text on the ing background, a
                // selected label, and reward plus cardMoney as the prize. They differ only in the
                // label text.
                case 3:
                    // A positive cardMoney puts the card text in place of the time text; for
                    // example, cardMoney 0.5 makes the card message end in "+0.5". Zero or less
                    // keeps the time shown.
                    if (entity.cardMoney>0) {
                        cardText.setVisibility(View.VISIBLE);
                        timeText.setVisibility(View.GONE);
                        cardText.setText("奖励卡已+"+entity.cardMoney);
                    }else {
                        timeText.setVisibility(View.VISIBLE);
                        cardText.setVisibility(View.GONE);
                    }
                    statusText.setText("待完成");
                    statusText.setVisibility(View.VISIBLE);
                    statusImage.setVisibility(View.GONE);
                    statusText.setSelected(true);
                    prizeText.setText(StringUtil.formatDecimal(entity.reward+entity.cardMoney, 2));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.white));
                    prizeText.setTextColor(activity.getResources().getColor(R.color.white));
                    background.setBackgroundResource(R.mipmap.img_hunhe_task_ing);
                    timeText.setTextColor(activity.getResources().getColor(R.color.white));
                    break;
                case 4:
                    if (entity.cardMoney>0) {
                        cardText.setVisibility(View.VISIBLE);
                        timeText.setVisibility(View.GONE);
                        cardText.setText("奖励卡已+"+entity.cardMoney);
                    }else {
                        timeText.setVisibility(View.VISIBLE);
                        cardText.setVisibility(View.GONE);
                    }
                    statusText.setText("审核中");
                    statusText.setVisibility(View.VISIBLE);
                    statusImage.setVisibility(View.GONE);
                    statusText.setSelected(true);
                    prizeText.setText(StringUtil.formatDecimal(entity.reward+entity.cardMoney, 2));
                    yuanText.setTextColor(activity.getResources().getColor(R.color.white));
                    prizeText.setTextColor(activity.getResources().getColor(R.color.white));
                    background.setBackgroundResource(R.mipmap.img_hunhe_task_ing);
                    timeText.setTextColor(activity.getResources().getColor(R.color.white));
                    break;
                // Any other code, including 0, is shown like the failed states with the selected
                // icon, and the card text stays hidden.
                default:
                    cardText.setVisibility(View.GONE);
                    statusText.setText("已失效");
                    statusText.setVisibility(View.GONE);
                    statusImage.setVisibility(View.VISIBLE);
                    statusImage.setSelected(true);
                    break;

            }


        }

        /**
         * Cards take no click action here.
         */
        @Override
        public void onClick(View v) {

        }
    }

}
