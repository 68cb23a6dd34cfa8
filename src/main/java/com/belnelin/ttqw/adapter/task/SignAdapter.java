/*
 * Shows a row of sign-in days, each drawn from its status: -1 hides the cell, 0 means not signed,
 * 1 means signed and 2 means waiting to be signed. Each visible cell shows the reward plus its
 * bonus and the day of the month taken from signDay. Only a status-2 cell reacts to taps, and it
 * hands its entity to the SignListener passed to the constructor.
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
import com.belnelin.ttqw.entity.task.SignEntity;

public class SignAdapter extends BaseRcAdapter<SignEntity> {

    private SignListener listener;

    public SignAdapter(Activity activity, SignListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_task_sign, parent, false);
            DataViewHolder viewHolder = new DataViewHolder(view);
            viewHolder.root = view.findViewById(R.id.v_root);
            viewHolder.text = view.findViewById(R.id.tv_text);
            viewHolder.day = view.findViewById(R.id.tv_day);
            viewHolder.sign = view.findViewById(R.id.tv_sign);
            viewHolder.signOk = view.findViewById(R.id.iv_sign_ok);
            viewHolder.signWait = view.findViewById(R.id.iv_sign_wait);
            viewHolder.signNo = view.findViewById(R.id.v_sign_no);
            return viewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            final DataViewHolder viewHolder = (DataViewHolder) holder;
            final SignEntity entity = items.get(position);
            // INVISIBLE keeps the cell's space in the layout while hiding it.
            if (entity.status == -1){
                viewHolder.root.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.root.setVisibility(View.VISIBLE);
                // Signed days (status 1) use the soft color; every other visible status uses gray.
                viewHolder.text.setTextColor(entity.status == 1 ? activity.getResources().getColor(R.color.soft) : activity.getResources().getColor(R.color.gray));
                // The reward and its bonus are summed before formatting, so 1.0 and 0.5 pass 1.5
                // with 2 to formatNumber.
                viewHolder.text.setText("+" + StringUtil.formatNumber(entity.reward+entity.rewardAdd,2));
                // signDay is parsed to a date and only its day number is shown, so a signDay on
                // the 7th of a month shows "7".
                int day = DateUtil.getDay(DateUtil.parseDate(entity.signDay));
                viewHolder.day.setText(""+day);
                // Each of statuses 0, 1 and 2 shows exactly one of the three markers; for status 2
                // the sign label replaces the day number.
                viewHolder.signNo.setVisibility(entity.status == 0 ? View.VISIBLE : View.GONE);
                viewHolder.signOk.setVisibility(entity.status == 1 ? View.VISIBLE : View.GONE);
                viewHolder.signWait.setVisibility(entity.status == 2 ? View.VISIBLE : View.GONE);
                viewHolder.sign.setVisibility(entity.status == 2 ? View.VISIBLE : View.GONE);
                viewHolder.day.setVisibility(entity.status == 2 ? View.GONE : View.VISIBLE);
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is checked at tap time on the bound entity, so cells of any
                        // other status ignore taps.
                        if (entity.status == 2) {
                            listener.onSignClick(entity);
                        }
                    }
                });
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public interface SignListener {
        void onSignClick(SignEntity entity);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder{

        private View root;
        private TextView text, day, sign;
        private View signOk, signWait, signNo;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
