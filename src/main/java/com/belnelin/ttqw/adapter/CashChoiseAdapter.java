/*
 * Renders a list of withdrawal-amount choices in two row layouts, one for view type 0 and one for
 * view type 32, both fed from the list inherited from BaseRecyclerAdapter. Type 0 rows show a
 * whole-yuan amount and a description picked by id. Clicking a type 0 row with a positive id makes
 * it the only selected entry, redraws the list and passes it to the OnCashSelectListener; clicking
 * one with any other id opens the one-yuan cash page instead. Type 32 rows show tag, description
 * and amount texts picked by id, and pass clicks straight to the listener without touching
 * selection. Every other view type is created and bound by the base adapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.CashChoiseEntity;
import com.belnelin.ttqw.manager.JumpManager;

public class CashChoiseAdapter extends BaseRecyclerAdapter<CashChoiseEntity> {
    public CashChoiseAdapter(Activity activity, OnCashSelectListener onCashSelectListener) {
        super(activity);
        this.listener = onCashSelectListener;
    }

    /**
     * May be null; notifyListener then drops the callback.
     */
    private OnCashSelectListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and cached on the holder, so binding never searches
        // the view tree.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_cash_choise, parent, false);
            CashChoiseHolder holder = new CashChoiseHolder(itemView);
            holder.layout = itemView.findViewById(R.id.re_layout);
            holder.desText = itemView.findViewById(R.id.tv_des);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.moneyText = itemView.findViewById(R.id.tv_money);
            holder.tipsIcon = itemView.findViewById(R.id.iv_tips);
            holder.returnCashText = itemView.findViewById(R.id.tv_return_cash);
            return holder;
        } else if (viewType == 32) {
            // The second layout adds a tag label and has no tips icon or selectable container.
            View itemView = inflater.inflate(R.layout.item_cash_choise_one, parent, false);
            CashChoiseOneHolder holder = new CashChoiseOneHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.moneyText = itemView.findViewById(R.id.tv_money);
            holder.desText = itemView.findViewById(R.id.tv_des);
            holder.tagText = itemView.findViewById(R.id.tv_tag);
            holder.returnCashText = itemView.findViewById(R.id.tv_return_cash);
            return holder;
        }
        // Any view type other than 0 or 32 gets the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CashChoiseHolder) {
            CashChoiseHolder cashChoiseHolder = (CashChoiseHolder) holder;
            final CashChoiseEntity data = list.get(position);
            // A null entry leaves the recycled row showing whatever it was last bound with.
            if (data != null) {
                // Id 0 reads "unlimited times", id 8 reads "first withdrawal", and every other id
                // reads "no threshold".
                if (data.id == 0) {
                    cashChoiseHolder.desText.setText("不限次数");
                } else if (data.id == 8) {
                    cashChoiseHolder.desText.setText("首次提现");
                } else {
                    cashChoiseHolder.desText.setText("无门槛");
                }
                // The int cast drops the fraction, so a needLingqian of 9.9 shows as "¥9".
                cashChoiseHolder.moneyText.setText("¥" + (int) data.needLingqian);
                cashChoiseHolder.layout.setSelected(data.isSelected());
                // The lambda keeps the position from bind time, and selectEntity uses it to index
                // the list.
                cashChoiseHolder.rootView.setOnClickListener(view -> selectEntity(data, position, view));
                // The tips icon appears only on the id 0 entry.
                cashChoiseHolder.tipsIcon.setVisibility(data.id == 0 ? View.VISIBLE : View.GONE);
                cashChoiseHolder.returnCashText.setText("返现" + data.firstWithdrawReward + "元");
                // The reward text is always set, but it is shown only when the reward is above
                // zero.
                cashChoiseHolder.returnCashText.setVisibility(data.firstWithdrawReward > 0 ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof CashChoiseOneHolder) {
            CashChoiseOneHolder cashChoiseOneHolder = (CashChoiseOneHolder) holder;
            // This branch reads data.id with no null check, so entries bound to this layout must
            // be non-null.
            final CashChoiseEntity data = list.get(position);
            cashChoiseOneHolder.tagText.setVisibility(View.VISIBLE);
            // Ids 0, -1 and -2 get fixed amount texts; any other id shows needLingqian through
            // formatDecimal with a trailing "+".
            if (data.id == 0) {
                cashChoiseOneHolder.tagText.setText("一元提现");
                cashChoiseOneHolder.desText.setText("不限次数");
                cashChoiseOneHolder.moneyText.setText("¥1.0");
                cashChoiseOneHolder.tagText.setBackgroundResource(R.drawable.shape_f79044_fb8935_r4);
            } else if (data.id == -1) {
                cashChoiseOneHolder.tagText.setText("每日红包");
                cashChoiseOneHolder.desText.setText("提升明日红包奖励");
                cashChoiseOneHolder.moneyText.setText("¥0.3+");
                cashChoiseOneHolder.tagText.setBackgroundResource(R.drawable.shape_f79044_fb8935_r4);
            } else if (data.id == -2) {
                cashChoiseOneHolder.tagText.setText("抽奖");
                cashChoiseOneHolder.desText.setText("入账微信");
                cashChoiseOneHolder.moneyText.setText("¥0.3+");
                cashChoiseOneHolder.tagText.setBackgroundResource(R.drawable.shape_f79044_fb8935_r4);
            } else {
                cashChoiseOneHolder.tagText.setText("新人红包");
                cashChoiseOneHolder.desText.setText("新人专享");
                cashChoiseOneHolder.moneyText.setText("¥" + StringUtils.formatDecimal(data.needLingqian, 1) + "+");
                // Only this fallback case uses the second tag background.
                cashChoiseOneHolder.tagText.setBackgroundResource(R.drawable.shape_ff734f_f93938_r4);
            }
            cashChoiseOneHolder.returnCashText.setText("返现" + data.firstWithdrawReward + "元");
            cashChoiseOneHolder.returnCashText.setVisibility(data.firstWithdrawReward > 0 ? View.VISIBLE : View.GONE);
            // Clicks here skip selectEntity, so the selected flags stay as they are.
            cashChoiseOneHolder.rootView.setOnClickListener(view -> notifyListener(data, view));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * For a positive id, clears every selected flag, marks the clicked entry, redraws and then
     * notifies the listener; in the other branch the listener is never called.
     */
    private void selectEntity(CashChoiseEntity data, int position, View view) {
        if (data.id > 0) {
            for (CashChoiseEntity entity : list) {
                entity.setSelected(false);
            }
            // This is the same object as data as long as the list has not changed since the row
            // was bound.
            list.get(position).setSelected(true);
            // A full redraw is needed because the previously selected row, wherever it sits, must
            // lose its selected state too.
            notifyDataSetChanged();
            notifyListener(data, view);
        } else {
            // entries without a positive id lead to the one-yuan cash page
            JumpManager.getInstance().openOneCashPage(activity);
        }
    }

    private void notifyListener(CashChoiseEntity entity, View v) {
        if (listener != null) {
            listener.onClick(entity);
        }
    }

    /**
     * Caches the views of a type 0 row; the fields are filled in onCreateViewHolder.
     */
    public class CashChoiseHolder extends RecyclerView.ViewHolder {
        private ImageView tipsIcon;
        private TextView moneyText;
        private TextView returnCashText;
        private TextView desText;
        private RelativeLayout layout;
        private View rootView;

        public CashChoiseHolder(View itemView) {
            super(itemView);
        }
    }

    public class CashChoiseOneHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tagText;
        private TextView moneyText;
        private TextView desText;
        private TextView returnCashText;

        public CashChoiseOneHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the entry the user picked.
     */
    public interface OnCashSelectListener {
        void onClick(CashChoiseEntity entity);
    }
}
