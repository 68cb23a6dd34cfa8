/*
 * Shows red-packet entries, each with a claim button whose text and selected state follow status
 * 0, meaning claimable, versus any other status. Tapping the button on a claimable entry hands the
 * entry to OnHongbaoClaimListener. The adapter never changes status itself, so the caller updates
 * the entity and then calls refreshItem to redraw that row.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.fina.HongbaoEntity;

public class HongbaoAdapter extends BaseRecyclerAdapter<HongbaoEntity> {
    /**
     * Called with no null check whenever a claimable button is tapped.
     */
    private OnHongbaoClaimListener claimListener;

    public HongbaoAdapter(Activity activity, OnHongbaoClaimListener claimListener) {
        super(activity);
        this.claimListener = claimListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_hongbao, parent, false);
            HongbaoHolder holder = new HongbaoHolder(itemView);
            holder.rootView = itemView.findViewById(R.id.v_root);
            holder.text = itemView.findViewById(R.id.tv_text);
            holder.moneyText = itemView.findViewById(R.id.tv_money);
            holder.timeText = itemView.findViewById(R.id.tv_time);
            holder.btnText = itemView.findViewById(R.id.tv_btn);
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HongbaoHolder) {
            HongbaoHolder hongbaoHolder = (HongbaoHolder) holder;

            HongbaoEntity entity = list.get(position);
            hongbaoHolder.text.setText(entity.tips);
            hongbaoHolder.timeText.setText(entity.createTime);
            // Amounts are shown through formatDecimal with 2 as the precision argument, after a
            // "+" sign.
            hongbaoHolder.moneyText.setText("+" + StringUtils.formatDecimal(entity.lingqian, 2) + "元");
            hongbaoHolder.btnText.setText(entity.status == 0 ? "领取" : "已领取");
            // The selected state marks the button as active only while the entry can still be
            // claimed.
            hongbaoHolder.btnText.setSelected(entity.status == 0);
            hongbaoHolder.btnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read at tap time, not bind time, so once the caller updates the
                    // entity, further taps are ignored even before the row is redrawn.
                    if (entity.status == 0) {
                        claimListener.onClaim(entity);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Finds the first list entry with the same hongbaoId and redraws only that row from the list's
     * own entry; the argument's other fields are not copied in. If nothing matches, nothing
     * happens.
     */
    public void refreshItem(HongbaoEntity entity) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            HongbaoEntity item = list.get(i);
            if (entity.hongbaoId == item.hongbaoId) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Receives an entry whose status was 0 when the user tapped it.
     */
    public interface OnHongbaoClaimListener {
        void onClaim(HongbaoEntity entity);
    }

    /**
     * Caches the views of one red-packet row.
     */
    public class HongbaoHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView text;
        private TextView moneyText;
        private TextView timeText;
        private TextView btnText;

        public HongbaoHolder(View itemView) {
            super(itemView);
        }
    }
}
