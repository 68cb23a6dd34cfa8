/*
 * Lists exchange options with single selection. Type 0 entries are fixed bean-to-money choices,
 * and any other type is a write-in entry whose amount the user types into a dialog. Choosing a
 * fixed option, or confirming the dialog, clears every flag, marks one entry, stores it in
 * selectedEntity and redraws the list; callers read the choice through getSelectedEntity. A
 * confirmed numeric input also rewrites the write-in entry's dou and lingqian and then fires
 * OnExchangeChangeListener.onChanged. Other view types go to the base adapter.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.dialog.DialogButton;
import com.jaltetix.comm_dealer.dialog.DialogClickListener;
import com.jaltetix.comm_dealer.dialog.InputDialog;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.ExchangeChoiseEntity;

public class ExchangeChoiseAdapter extends BaseRecyclerAdapter<ExchangeChoiseEntity> {
    /**
     * Kept here for building the input dialog and checking whether the screen is finishing before
     * it is shown.
     */
    private Activity activity;
    /**
     * The entry most recently chosen, and the same object that sits in the list. It is null until
     * a click or a call to setSelectedEntity.
     */
    private ExchangeChoiseEntity selectedEntity;
    /**
     * Called without a null check, so it must be non-null whenever a write-in amount is confirmed.
     */
    private OnExchangeChangeListener changeListener;

    public ExchangeChoiseAdapter(Activity activity, OnExchangeChangeListener changeListener) {
        super(activity);
        this.activity = activity;
        this.changeListener = changeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_exchange_choise, parent, false);
            ExchangeChoiseHolder holder = new ExchangeChoiseHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.moneyText = itemView.findViewById(R.id.tv_money);
            holder.douText = itemView.findViewById(R.id.tv_dou);
            holder.choiseLayout = itemView.findViewById(R.id.ll_choise);
            holder.writeLayout = itemView.findViewById(R.id.ll_write);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExchangeChoiseHolder) {
            ExchangeChoiseHolder viewHolder = (ExchangeChoiseHolder) holder;
            ExchangeChoiseEntity entity = list.get(position);
            // Type 0 shows the fixed amount layout; every other type shows only the write-in
            // layout.
            if (entity.type == 0) {
                viewHolder.choiseLayout.setVisibility(View.VISIBLE);
                viewHolder.writeLayout.setVisibility(View.GONE);
                // lingqian is concatenated as-is, so a value of 0.5 prints as "0.5元".
                viewHolder.douText.setText(StringUtils.formatCount(entity.dou) + "豆");
                viewHolder.moneyText.setText(entity.lingqian + "元");
            } else {
                viewHolder.choiseLayout.setVisibility(View.GONE);
                viewHolder.writeLayout.setVisibility(View.VISIBLE);
            }
            // Both layouts get the flag, but only the visible one displays it.
            viewHolder.choiseLayout.setSelected(entity.isSelected());
            viewHolder.writeLayout.setSelected(entity.isSelected());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.type == 0) {
                        for (ExchangeChoiseEntity item : list) {
                            item.setSelected(false);
                        }
                        // Uses the position captured at bind time, which is the same entry as
                        // entity while the list is unchanged.
                        list.get(position).setSelected(true);
                        selectedEntity = entity;
                        notifyDataSetChanged();
                    } else {
                        // Opening the write-in dialog leaves all selection flags untouched; only
                        // confirming the dialog changes selectedEntity and the flags.
                        final InputDialog dialog = new InputDialog(activity);
                        dialog.setTitle("请输入需要的葫芦豆(万)").setShowInput(true)
                                .setButtons(new DialogButton("确定", new DialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        // The selection switches to the write-in entry on confirm
                                        // even when the input later turns out to be empty or
                                        // unparseable.
                                        selectedEntity = entity;
                                        for (ExchangeChoiseEntity item : list) {
                                            item.setSelected(false);
                                        }
                                        entity.setSelected(true);
                                        notifyDataSetChanged();
                                        String count = dialog.getInputText();
                                        if (!TextUtils.isEmpty(count)) {
                                            // the input is given in units of ten thousand dou
                                            long dous;
                                            try {
                                                // For example, "5" becomes 50000 dou.
                                                dous = Long.parseLong(count) * 10000;
                                            } catch (NumberFormatException e) {
                                                // A non-numeric input closes the dialog without
                                                // changing the amounts or calling the listener.
                                                dialog.dismiss();
                                                return;
                                            }
                                            selectedEntity.dou = dous;
                                            // Every 100000 dou is one yuan, so 50000 dou gives
                                            // 0.5; the arithmetic is done in float.
                                            selectedEntity.lingqian = dous * 1.0F / 100000;
                                            // The listener fires only after a parse succeeds, once
                                            // both amounts have been updated.
                                            changeListener.onChanged();
                                        }
                                        dialog.dismiss();
                                    }
                                }), new DialogButton("取消", new DialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        dialog.dismiss();
                                    }
                                }));
                        // Showing a dialog on an activity that is finishing would have no valid
                        // window behind it, so it is skipped.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public ExchangeChoiseEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Only sets the field; it neither changes the selected flags nor redraws the list.
     */
    public void setSelectedEntity(ExchangeChoiseEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
    }

    /**
     * Caches both alternative layouts of a row so binding can switch between them.
     */
    public class ExchangeChoiseHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView douText;
        private TextView moneyText;
        private LinearLayout choiseLayout;
        private LinearLayout writeLayout;

        public ExchangeChoiseHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Signals that the write-in entry's dou and lingqian have been recalculated.
     */
    public interface OnExchangeChangeListener {
        void onChanged();
    }
}
