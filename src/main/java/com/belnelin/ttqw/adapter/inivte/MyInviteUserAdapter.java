/*
 * Shows InviteInviterEntity records in the same item_my_income layout used for income rows, so
 * invited users appear with a nickname, creation time, a plus-signed amount and an avatar. View
 * type 0 is built into a DataViewHolder with its child views cached, and binding fills them from
 * the item at the row's position. Other types and holders go to BaseRcAdapter.
 */
package com.belnelin.ttqw.adapter.inivte;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.DateUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.entity.invite.InviteInviterEntity;

import java.net.URLDecoder;

public class MyInviteUserAdapter extends BaseRcAdapter<InviteInviterEntity> {

    public MyInviteUserAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Reuses the income row layout, so any change to the ids in item_my_income affects
            // both this adapter and MyInviteIncomeAdapter.
            View layout = inflater.inflate(R.layout.item_my_income, parent, false);
            DataViewHolder dataViewHolder = new DataViewHolder(layout);
            dataViewHolder.rootView = layout.findViewById(R.id.v_root);
            dataViewHolder.nicknameView = layout.findViewById(R.id.tv_nickname);
            dataViewHolder.moneyView = layout.findViewById(R.id.tv_money);
            dataViewHolder.faceView = layout.findViewById(R.id.iv_face);
            dataViewHolder.timeView = layout.findViewById(R.id.tv_time);
            return dataViewHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            final InviteInviterEntity entity = items.get(position);
            dataViewHolder.nicknameView.setText(entity.userIdNickName);
            dataViewHolder.timeView.setText(DateUtil.formatDate(entity.createTime));
            // The amount is the entity's incomeAll field, with a plus sign before it and the
            // currency suffix after it.
            dataViewHolder.moneyView.setText("+" + StringUtil.formatDecimal(entity.incomeAll, 2) + "元");
            // Percent-decoding runs before Uri.parse; a null face URL or a malformed escape throws
            // here and stops the bind.
            ImageUtil.loadImage(dataViewHolder.faceView, Uri.parse(URLDecoder.decode(entity.userIdFaceUrl)));
            dataViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds the five child views looked up at creation, so each bind only sets their contents.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private SimpleDraweeView faceView;
        private TextView nicknameView;
        private TextView moneyView;
        private TextView timeView;

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
