/*
 * Shows TaskEntity items in two row types, falling back to BaseRcAdapter for any other type. Type
 * 0 rows show a logo, title, tab label and next-step reward, and open their task through
 * JumpManager with a key built from adId. Type 22 rows show only today's prize and jump with 0,
 * whichever item they hold. Views are cached in holder fields at creation, and a new click
 * listener that captures the current item is attached on each bind.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class TaskDoingTopAdapter extends BaseRcAdapter<TaskEntity> {

    public TaskDoingTopAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are found once here, so binding only sets their content.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_top, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.faceImage = view.findViewById(R.id.iv_face);
            viewHolder.titleText = view.findViewById(R.id.tv_title);
            viewHolder.moneyText = view.findViewById(R.id.tv_more_money);
            viewHolder.tabText = view.findViewById(R.id.tv_green);
            return viewHolder;
        } else if (viewType == 22) {
            View view = inflater.inflate(R.layout.item_task_top_today, parent, false);
            DataTopHolder viewHolder = new DataTopHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.prizeText = view.findViewById(R.id.tv_prize);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final TaskEntity task = items.get(position);
            // An empty showTab falls back to the label "继续".
            dataViewHolder.tabText.setText(TextUtils.isEmpty(task.showTab) ? "继续" : task.showTab);
            dataViewHolder.titleText.setText(task.title);
            // An empty logo skips loading and clears the image view.
            if(StringUtil.isNotEmpty(task.logo)){
                ImageUtil.loadImage(dataViewHolder.faceImage, Uri.parse(task.logo));
            } else {
                dataViewHolder.faceImage.setImageURI((Uri) null);
            }
            // nextStepMoney is formatted with 2 as the digits argument and wrapped in a plus sign
            // and the 元 suffix.
            dataViewHolder.moneyText.setText("+" + StringUtil.formatDecimal(task.nextStepMoney, 2) + "元");
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prefix task_doing_item_top_ differs from TaskDoingAdapter's
                    // task_doing_item_, so the same adId gives different tags in the two lists.
                    String key = "task_doing_item_top_"+task.adId;
                    v.setTag(key);
                    JumpManager.getInstance().jumpTo(activity, task, key);
                }
            });
        } else if (holder instanceof DataTopHolder) {
            DataTopHolder todayHolder = (DataTopHolder) holder;
            TaskEntity finalItem = items.get(position);
            // When StringUtil.isNotEmpty rejects the prize text, "+0" is shown.
            if (StringUtil.isNotEmpty(finalItem.todayTaskPrize)) {
                todayHolder.prizeText.setText(finalItem.todayTaskPrize);
            } else {
                todayHolder.prizeText.setText("+0");
            }
            // The listener reads nothing from the item: every today row performs the same jump
            // with 0 as the TaskDoingAdapter header.
            todayHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpManager.getInstance().jumpTo(activity, 0);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView faceImage;
        private TextView titleText;
        private TextView moneyText;
        private TextView tabText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DataTopHolder extends RecyclerView.ViewHolder {

        private TextView prizeText;
        private View rootView;

        public DataTopHolder(View itemView) {
            super(itemView);
        }
    }
}
