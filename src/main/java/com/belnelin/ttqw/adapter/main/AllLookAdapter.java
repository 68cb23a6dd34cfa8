/*
 * Shows one row per TabHomeAllLookEntity with a user name and avatar, a task name and icon, and a
 * reward text, all from one layout. RecyclerView gets a DataViewHolder from onCreateViewHolder,
 * and onBindViewHolder passes the item at that position to bindData. The holder keeps that entity
 * so that a later click can log a tracking event and hand the entity's jumpData to JumpManager.
 */
package com.belnelin.ttqw.adapter.main;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.HomeAllTaskBinding;
import com.belnelin.ttqw.entity.home.TabHomeAllLookEntity;
import com.belnelin.ttqw.manager.EventTracker;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class AllLookAdapter extends BaseRcAdapter<TabHomeAllLookEntity> {

	public AllLookAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// There is only one view type here, so every row gets this layout and holder whatever its
		// viewType.
		HomeAllTaskBinding binding = HomeAllTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new DataViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The base adapter's binding runs before the row's own fields are filled.
		super.onBindViewHolder(holder, position);
		if (holder instanceof DataViewHolder) {
			((DataViewHolder) holder).bindData(items.get(position), position);
		}
	}

    public class DataViewHolder extends BaseVH {
        HomeAllTaskBinding binding;
		/**
		 * Set by bindData and read by onClick. It stays null until a non-null item has been bound,
		 * and until then a click does nothing.
		 */
		TabHomeAllLookEntity entity;

		DataViewHolder(HomeAllTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.containerLayout.setOnClickListener(this);
        }

		@Override
		public void bindData(Object object, int position) {
			if (object != null) {
				entity = (TabHomeAllLookEntity) object;
				// Each field is written when non-empty and cleared otherwise, so nothing from an
				// earlier binding stays in this recycled view.
				if (StringUtil.isNotEmpty(entity.userName)) {
					binding.userNameText.setText(entity.userName);
				} else {
					binding.userNameText.setText("");
				}
				if (StringUtil.isNotEmpty(entity.userIcon)) {
					ImageLoader.load(binding.userLogoView, Uri.parse(entity.userIcon));
				} else {
					binding.userLogoView.setImageDrawable(null);
				}
				if (StringUtil.isNotEmpty(entity.taskName)) {
					// Wraps the name in corner brackets before the reward word, so taskName
					// "Daily" shows as 「Daily」奖励.
					binding.taskNameText.setText(String.format("「%s」奖励", entity.taskName));
				} else {
					binding.taskNameText.setText("");
				}
				if (StringUtil.isNotEmpty(entity.taskIcon)) {
					ImageLoader.load(binding.taskLogoView, Uri.parse(entity.taskIcon));
				} else {
					binding.taskLogoView.setImageDrawable(null);
				}
				if (StringUtil.isNotEmpty(entity.reward)) {
					binding.prizeText.setText(entity.reward);
				} else {
					binding.prizeText.setText("");
				}
			}
		}

		@Override
		public void onClick(View v) {
			// Only a click whose view id is v_root is handled. The event key is logged before the
			// jump, and an empty string is passed as the third jump argument.
			if (v.getId() == R.id.v_root) {
				if (entity != null) {
					EventTracker.trackEvent(activity, "SP_KEY_HOME_ALL_LOOK_CLICK");
					JumpManager.getInstance().jump(activity, entity.jumpData, "");
				}
			}
		}
	}
}
