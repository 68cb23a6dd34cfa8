/*
 * Shows recommended TabHomeDoingListEntity items as cards with a title, description, icon, reward
 * and category label. Only view type 0 gets a card holder; other types go to the base adapter and
 * are left unbound here. Tapping a card passes the bound entity's jumpData to JumpManager.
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
import com.belnelin.ttqw.databinding.ItemHomeCommendBinding;
import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class MainRecommendAdapter extends BaseRcAdapter<TabHomeDoingListEntity> {

	public MainRecommendAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			ItemHomeCommendBinding binding = ItemHomeCommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataViewHolder(binding);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The base adapter's onBindViewHolder is not called here; only card holders are bound.
		if (holder instanceof DataViewHolder) {
			((DataViewHolder) holder).bindData(items.get(position), position);
		}
	}

    public class DataViewHolder extends BaseVH {
        ItemHomeCommendBinding binding;
		/**
		 * Set on every bindData and read by onClick.
		 */
		TabHomeDoingListEntity entity;

		DataViewHolder(ItemHomeCommendBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
            binding.rootContainer.setOnClickListener(this);
        }

		@Override
		public void bindData(Object object, int position) {
			// The item is cast without a null check, so bindData expects a non-null entity.
			entity = (TabHomeDoingListEntity) object;
			// Fields are written when non-empty and cleared otherwise, so nothing from an
			// earlier binding stays in this recycled view.
			if (StringUtil.isNotEmpty(entity.title)) {
				binding.titleText.setText(entity.title);
			} else {
				binding.titleText.setText("");
			}
			if (StringUtil.isNotEmpty(entity.desc)) {
				binding.descText.setText(entity.desc);
			} else {
				binding.descText.setText("");
			}
			if (StringUtil.isNotEmpty(entity.icon)) {
				ImageLoader.load(binding.iconImage, Uri.parse(entity.icon));
			} else {
				binding.iconImage.setImageDrawable(null);
			}
			if (StringUtil.isNotEmpty(entity.reward)) {
				binding.prizeText.setText(entity.reward);
			} else {
				binding.prizeText.setText("");
			}
			// Type 1 is labelled 游戏 (game) and type 2 is labelled 应用 (app). Any other value,
			// including 0, falls to 小游戏 (mini game) with its own background.
			if (entity.type == 1) {
				binding.typeText.setText("游戏");
				binding.typeText.setBackgroundResource(R.drawable.shape_6797fb_r4);
			} else if (entity.type == 2) {
				binding.typeText.setText("应用");
				binding.typeText.setBackgroundResource(R.drawable.shape_7fb98a_r4);
			} else {
				binding.typeText.setText("小游戏");
				binding.typeText.setBackgroundResource(R.drawable.shape_67a8cd_r4);
			}
		}

		@Override
		public void onClick(View v) {
			// Jumps only for the v_root id once an entity is bound, with an empty string as the
			// third argument.
			if (v.getId() == R.id.v_root) {
				if (entity != null) {
					JumpManager.getInstance().jump(activity, entity.jumpData, "");
				}
			}
		}

	}
}
