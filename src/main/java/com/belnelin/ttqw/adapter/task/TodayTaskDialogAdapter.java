/*
 * Adapter that lists TaskDialogStep rows, each showing the step's comment on the left and its
 * todayRight text on the right, with a divider between rows. Only view type 0 is built here; other
 * types and holders go back to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.TaskDialogStep;

public class TodayTaskDialogAdapter extends BaseRcAdapter<TaskDialogStep> {

    public TodayTaskDialogAdapter(Activity act) {
        super(act);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_today_task_dialog, parent,
                    false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Plain ViewHolder rather than BaseVH, so these rows set up no click handling.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        private TextView leftText,rightText;
        private View dividerView;

        private TaskDialogStep step;

        public DataViewHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.view_taday);
            leftText = itemView.findViewById(R.id.tv_today_left);
            rightText = itemView.findViewById(R.id.tv_today_right);
        }

        public void bindData(Object obj, int position) {

            if (obj != null) {
                // The divider is hidden under the last row only and shown on every other; both
                // cases are set because recycled holders keep their old visibility.
                if (position==items.size()-1){
                    dividerView.setVisibility(View.GONE);
                }else {
                    dividerView.setVisibility(View.VISIBLE);
                }

                step = (TaskDialogStep) obj;

                // Appending "" converts comment to a String before it is passed to setText.
                leftText.setText(step.comment+"");
                rightText.setText(step.todayRight);
            }
        }
    }
}
