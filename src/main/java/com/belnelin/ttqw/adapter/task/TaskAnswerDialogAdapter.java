/*
 * Shows AnswerDialogEntity items as rows with the entity's stepTime, a total amount and a status
 * label. Only view type 0 gets this row holder; other view types and holders are handled by
 * BaseRcAdapter. Each bind only sets text on views found when the holder was made.
 */
package com.belnelin.ttqw.adapter.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.task.AnswerDialogEntity;

public class TaskAnswerDialogAdapter extends BaseRcAdapter<AnswerDialogEntity> {



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view=inflater.inflate(R.layout.item_task_answer_dialog,parent,false);
            return new DataViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder){
            DataViewHolder viewHolder=(DataViewHolder) holder;
            viewHolder.bindData(items.get(position),position);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * Protected, so only this package and subclasses can create the adapter; it passes null to the
     * base constructor.
     */
    protected TaskAnswerDialogAdapter(){
        super(null);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private AnswerDialogEntity entity;
        private TextView moneyView;
        private TextView desView;
        private TextView statusView;
        /**
         * The three TextViews are looked up once per holder, so bindData only sets text.
         */
        public DataViewHolder(View view){
            super(view);
            moneyView=view.findViewById(R.id.tv_money);
            desView=view.findViewById(R.id.tv_des);
            statusView=view.findViewById(R.id.tv_status);
        }
        public void bindData(Object object, int position){
            if (object==null) {
                return;
            }
            this.entity=(AnswerDialogEntity) object;
            desView.setText(entity.stepTime);
            // The amount shown is the base reward plus both bonuses. For example, reward 1.5,
            // vipAdd 0.3 and newAdd 0.2 give 2.0, which is passed to formatFloat with 2 and
            // wrapped in a leading "+" and trailing "元".
            float v = entity.reward + entity.vipAdd + entity.newAdd;
            moneyView.setText("+"+StringUtil.formatFloat(v,2)+"元");
            switch (entity.status){
                case -1://已失败
                    statusView.setText(" (已失败)");
                    break;
                case 0://已失效
                    statusView.setText(" (已失效)");
                    break;
                case 1://已完成
                    statusView.setText(" (已完成)");
                    break;
                case 2://待完成
                    statusView.setText(" (待完成)");
                    break;
                case 3://今日任务
                    statusView.setText(" (今日任务)");
                    break;
                // Any status outside -1 to 3 gets the same label as status 0.
                default:
                    statusView.setText(" (已失效)");
                    break;

            }
        }
    }
}
