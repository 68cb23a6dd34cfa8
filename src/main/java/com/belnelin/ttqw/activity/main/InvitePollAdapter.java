/*
 * Shows invite-poll entries in a RecyclerView. Each row is inflated from ItemInvitePollBinding and
 * filled with the entry's comment text and a bundled logo. Tapping a row opens the invite flow.
 * onCreateViewHolder builds the holder, and onBindViewHolder hands it the entity at that position.
 * The holder's own click handler then calls JumpManager, which handles the login step.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRecyclerAdapter;
import com.belnelin.ttqw.binding.ItemInvitePollBinding;
import com.belnelin.ttqw.entity.invite.InvitePollEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.PagerViewHolder;

public class InvitePollAdapter extends BaseRecyclerAdapter<InvitePollEntity> {

    public InvitePollAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInvitePollBinding binding = ItemInvitePollBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InvitePollViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only InvitePollViewHolder instances are bound here; any other holder type gets just the
        // binding done by super.
        if(holder instanceof  InvitePollViewHolder) {
            ((InvitePollViewHolder) holder).bindData(dataList.get(position), position);
        }
    }

    public class InvitePollViewHolder extends PagerViewHolder {
        ItemInvitePollBinding binding;
        InvitePollEntity entity;
        InvitePollViewHolder(ItemInvitePollBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            // The holder itself is the click listener, so taps on the row root land in onClick
            // below.
            binding.vRoot.setOnClickListener(this);
        }

        @Override
        public void bindData(Object data, int position) {
            if(data == null) {
                return;
            }
            entity = (InvitePollEntity) data;
            // The text is set only when commentNoTime is non-empty; otherwise the TextView keeps
            // whatever it showed before.
            if(StringUtils.isNotEmpty(entity.commentNoTime)) {
                binding.tvComment.setText(entity.commentNoTime);

            }
            // The logo is always the app's own mipmap resource, not a value taken from the entity.
            ImageLoader.load(binding.ivLogo, ViewUtils.getResImage(context, R.mipmap.ttqw_logo));
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.v_root){
                JumpManager.getInstance().openInviteWithLogin(context);
            }
        }
    }
}
