/*
 * Adapts sign-in days into cells whose look depends on status. -1 hides the cell but keeps its
 * slot, and 0 shows the not-signed icon. 1 shows the signed icon with the reward in the accent
 * color, and 2 shows the waiting icon with a sign label in place of the day. A tap reaches the
 * OnSignClickListener only for status 2 cells. Type 0 uses SignViewHolder; other types go to the
 * base adapter.
 */
package com.belnelin.ttqw.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.entity.task.SignEntity;

public class SignAdapter extends BaseRecyclerAdapter<SignEntity> {

    private OnSignClickListener listener;

    public SignAdapter(Activity context, OnSignClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 0) {
            View view = inflater.inflate(R.layout.item_task_sign, parent, false);
            SignViewHolder viewHolder = new SignViewHolder(view);
            viewHolder.rootView = view.findViewById(R.id.v_root);
            viewHolder.rewardText = (TextView) view.findViewById(R.id.tv_text);
            viewHolder.dayText = (TextView) view.findViewById(R.id.tv_day);
            viewHolder.signText = (TextView) view.findViewById(R.id.tv_sign);
            viewHolder.okIcon = view.findViewById(R.id.iv_sign_ok);
            viewHolder.waitIcon = view.findViewById(R.id.iv_sign_wait);
            viewHolder.noIcon = view.findViewById(R.id.v_sign_no);
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SignViewHolder) {
            SignViewHolder viewHolder = (SignViewHolder) holder;
            final SignEntity entity = dataList.get(position);
            // INVISIBLE rather than GONE keeps the cell's space, so placeholder entries hold the
            // other cells in their slots.
            if (entity.status == -1) {
                viewHolder.rootView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.rootView.setVisibility(View.VISIBLE);
                // Only signed cells (status 1) use the accent color; every other visible status is
                // gray.
                viewHolder.rewardText.setTextColor(entity.status == 1 ? context.getResources().getColor(R.color.colorAccent) : context.getResources().getColor(R.color.gray));
                // The shown reward is reward plus rewardAdd with 2 decimals, e.g. 0.3 + 0.2 is
                // formatted from 0.5.
                viewHolder.rewardText.setText("+" + StringUtils.formatDecimal((entity.reward + entity.rewardAdd), 2));
                // signDay is parsed by DateUtil and only its day of month is shown, e.g. a date on
                // the 7th shows "7".
                int day = DateUtil.getDayOfMonth(DateUtil.parse(entity.signDay));
                String signDay = "" + day;
                viewHolder.dayText.setText(signDay);
                // Each icon is tied to one status, so for status 0, 1 or 2 exactly one icon shows.
                viewHolder.noIcon.setVisibility(entity.status == 0 ? View.VISIBLE : View.GONE);
                viewHolder.okIcon.setVisibility(entity.status == 1 ? View.VISIBLE : View.GONE);
                viewHolder.waitIcon.setVisibility(entity.status == 2 ? View.VISIBLE : View.GONE);
                viewHolder.signText.setVisibility(entity.status == 2 ? View.VISIBLE : View.GONE);
                // For status 2 the sign label takes the day's place.
                viewHolder.dayText.setVisibility(entity.status == 2 ? View.GONE : View.VISIBLE);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checked on the bound entity at tap time, so only status 2 cells call the
                        // listener.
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

    public class SignViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView rewardText;
        private TextView dayText;
        private View okIcon;
        private View waitIcon;
        private View noIcon;
        private TextView signText;

        public SignViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnSignClickListener {
        void onSignClick(SignEntity entity);
    }
}
