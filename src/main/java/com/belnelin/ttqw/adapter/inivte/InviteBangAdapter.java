/*
 * Binds a ranked list of InviteBangEntity records into RecyclerView rows, one row per item held by
 * the base adapter. onCreateViewHolder inflates item_invite_bang and caches its child views in a
 * DataViewHolder, but only for view type 0; every other type goes to BaseRcAdapter.
 * onBindViewHolder fills only DataViewHolder rows and passes other holders to the base class. The
 * rank on a row comes from its adapter position, so the list must already be in rank order.
 */
package com.belnelin.ttqw.adapter.inivte;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.invite.InviteBangEntity;

public class InviteBangAdapter extends BaseRcAdapter<InviteBangEntity> {

    public InviteBangAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the ranking row; any other type comes from the base adapter, and
        // binding checks the holder class to match.
        if (viewType == 0) {
            View layout = inflater.inflate(R.layout.item_invite_bang, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(layout);
            dataViewHolder.rootView = layout.findViewById(R.id.v_root);
            dataViewHolder.nicknameView = layout.findViewById(R.id.tv_nickname);
            dataViewHolder.moneyView = layout.findViewById(R.id.tv_money);
            dataViewHolder.faceView = layout.findViewById(R.id.iv_face);
            dataViewHolder.sortIcon = layout.findViewById(R.id.iv_sort);
            dataViewHolder.sortText = layout.findViewById(R.id.tv_sort);
            return dataViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final InviteBangEntity entity = items.get(position);
            // The label shows the user ID rather than a nickname. The avatar view is hidden on
            // every bind, so this adapter never shows the layout's face view.
            dataViewHolder.nicknameView.setText("ID: " + entity.recomUserId);
            dataViewHolder.moneyView.setText("赚" + StringUtil.formatDecimal(entity.num, 2) + "元");
            dataViewHolder.faceView.setVisibility(View.GONE);
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Positions 0 to 2 show a medal image and hide the number. Each branch sets both
            // visibilities because a recycled holder keeps whatever the previous row set.
            if(position < 3){
                dataViewHolder.sortIcon.setVisibility(View.VISIBLE);
                dataViewHolder.sortText.setVisibility(View.GONE);
                switch (position){
                    case 0:
                        dataViewHolder.sortIcon.setImageResource(R.mipmap.three_ic_no1);
                        break;
                    case 1:
                        dataViewHolder.sortIcon.setImageResource(R.mipmap.three_ic_no2);
                        break;
                    case 2:
                        dataViewHolder.sortIcon.setImageResource(R.mipmap.three_ic_no3);
                        break;
                }
            }else{
                dataViewHolder.sortIcon.setVisibility(View.GONE);
                dataViewHolder.sortText.setVisibility(View.VISIBLE);
                // Addition runs left to right, so position 3 gives 3 + 1 = 4 and then the text
                // "4", not "31".
                dataViewHolder.sortText.setText(position + 1 + "");
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView faceView;
        private TextView nicknameView;
        private TextView moneyView;
        private ImageView sortIcon;
        private TextView sortText;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
