/*
 * Fills a RecyclerView with task step rows, each showing the step's time, its total reward and a
 * status label. View type 0 is inflated into a DataViewHolder, and every other type is left to
 * BaseRcAdapter for both creation and binding.
 */
package com.belnelin.ttqw.activity.dialogactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

public class TaskCpaDialogAdapter extends BaseRcAdapter<TaskUploadStepEntity>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the step row layout. Any other type falls through to the base
        // adapter's holder creation.
        switch (viewType) {
            case 0:
                View itemView_step = inflater.inflate(R.layout.item_task_answer_dialog, parent, false);
                return new DataViewHolder(itemView_step);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, so rows created by the base adapter keep the
        // base binding.
        if (holder instanceof DataViewHolder)
            ((DataViewHolder)holder).bind(items.get(position), position);
        else
            super.onBindViewHolder(holder, position);
    }

    protected TaskCpaDialogAdapter() {
        super(null);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private TextView moneyText;
        private TextView descText;
        private TextView statusText;

        private TaskUploadStepEntity entity;

        public DataViewHolder(View itemView) {
            super(itemView);
            moneyText = itemView.findViewById(R.id.tv_money);
            descText = itemView.findViewById(R.id.tv_des);
            statusText = itemView.findViewById(R.id.tv_status);
        }

        public void bind(Object data, int position) {
            // A null item returns early and leaves the row's views showing whatever they held
            // before.
            if (data == null) return;

            entity = (TaskUploadStepEntity) data;

            descText.setText(entity.stepTime);

            // The reward is the sum of three float parts printed with Float's default formatting.
            // For example, 1 + 0.5 + 0 shows +1.5元, and a total of 2 shows +2.0元.
            float reward = entity.reward+entity.vipAdd+entity.newAdd;
            moneyText.setText("+"+reward+"元");

            // Statuses -1, 0 and 1 are shown in parentheses with a leading space, while 2 and 3
            // are shown bare. Any other value falls to the default label.
            switch (entity.status) {
                case -1:  // 已失败
                    statusText.setText(" (已失败)");
                    break;
                case 0:
                    statusText.setText(" (已过期)");
                    break;
                case 1: // 已完成
                    statusText.setText(" (已完成)");
                    break;
                case 2:
                    statusText.setText("可进行");
                    break;
                case 3: // 未开始
                    statusText.setText("未开始");
                    break;
                default:
                    statusText.setText(" (已失效)");
                    break;
            }
        }
    }
}
