/*
 * Shows one selectable tab per TaskUploadStepEntity with its name and a status label, and reports
 * taps by adapter position to a TabSelectListener. View type 0 gets the tab layout, with its child
 * views looked up once in onCreateViewHolder; other types and holders go to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskUploadStepEntity;

/*
    提交步骤tab适配器
 */

public class TaskUploadStepTabAdapter extends BaseRcAdapter<TaskUploadStepEntity> {

    /**
     * While null, tab taps are ignored.
     */
    private TabSelectListener tabListener;

    /**
     * Passes no activity to BaseRcAdapter.
     */
    protected TaskUploadStepTabAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View itemView = inflater.inflate(R.layout.item_task_upload_step_tab, parent, false);
            DataViewHolder holder = new DataViewHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.dayText = itemView.findViewById(R.id.tv_day);
            holder.statusText = itemView.findViewById(R.id.tv_status);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            TaskUploadStepEntity entity = items.get(position);
            dataHolder.rootView.setSelected(entity.isSelected());
            dataHolder.dayText.setText(entity.tabName);
            // -2 shows "未解锁", 2 or 3 show "已完成", and any other value shows "可试玩".
            dataHolder.statusText.setText(entity.showStatus == -2 ? "未解锁" : (entity.showStatus == 3 || entity.showStatus == 2 ? "已完成" : "可试玩"));

            // The listener captures the bind-time position, which is what onTabSelected receives.
            dataHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null) {
                        tabListener.onTabSelected(position);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        private TextView dayText, statusText;
        private View rootView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
