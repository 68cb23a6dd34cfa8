/*
 * Lists TabHomeDoingListEntity items as one of three row kinds, chosen by view type. Type 37 gives
 * a "no more" row with a title and description, and type 38 gives a row whose tap sends the
 * com.belnelin.ttqw.action_to_doing broadcast. Every other type gives a task row. Task rows and
 * no-more rows keep their bound entity and pass its jumpData to JumpManager when tapped. In a task
 * row, the entity's type decides which of two prize texts is visible, whether the description is
 * selected, and which tag image shows.
 */
package com.belnelin.ttqw.adapter.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemHomeIngBinding;
import com.belnelin.ttqw.databinding.ItemHomeLookBinding;
import com.belnelin.ttqw.databinding.ItemHomeNomoreBinding;
import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class MainIngAdapter extends BaseRcAdapter<TabHomeDoingListEntity> {

	public MainIngAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types 37 and 38 are checked first; any other value falls through to the task row.
		if (viewType == 37) {
			ItemHomeNomoreBinding binding = ItemHomeNomoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataNoMoreViewHolder(binding);
		} else if (viewType == 38) {
			ItemHomeLookBinding binding = ItemHomeLookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataLookKViewHolder(binding);
		}
		ItemHomeIngBinding binding = ItemHomeIngBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new DataViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The base binding runs first, and then each holder gets the item at the same position.
		super.onBindViewHolder(holder, position);
		if (holder instanceof DataViewHolder) {
			((DataViewHolder) holder).bindData(items.get(position), position);
		} else if (holder instanceof DataNoMoreViewHolder) {
			((DataNoMoreViewHolder) holder).bindData(items.get(position), position);
		} else if (holder instanceof DataLookKViewHolder) {
			((DataLookKViewHolder) holder).bindData(items.get(position), position);
		}
	}
	
	public class DataViewHolder extends BaseVH {
		ItemHomeIngBinding binding;
		/**
		 * Set by bindData and read by onClick; it stays null until a non-null item is bound.
		 */
		TabHomeDoingListEntity entity;

		DataViewHolder(ItemHomeIngBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
			binding.rootContainer.setOnClickListener(this);
		}

		@Override
		public void bindData(Object object, int position) {
			// A null item leaves the view as it was last bound.
			if (object != null) {
				entity = (TabHomeDoingListEntity) object;
				// Text and icon are written when non-empty and cleared otherwise, so nothing from an
				// earlier binding stays in this recycled view.
				if (StringUtil.isNotEmpty(entity.title)) {
					binding.tvTitle.setText(entity.title);
				} else {
					binding.tvTitle.setText("");
				}
				if (StringUtil.isNotEmpty(entity.desc)) {
					binding.tvDes.setText(entity.desc);
				} else {
					binding.tvDes.setText("");
				}
				if (StringUtil.isNotEmpty(entity.icon)) {
					ImageLoader.load(binding.taskLogo, Uri.parse(entity.icon));
				} else {
					binding.taskLogo.setImageDrawable(null);
				}
				// The reward goes into both prize views, so whichever one the type check below
				// leaves visible will show it.
				if (StringUtil.isNotEmpty(entity.reward)) {
					binding.tvPrize.setText(entity.reward);
					binding.tvPrizeExtra.setText(entity.reward);
				} else {
					binding.tvPrize.setText("");
					binding.tvPrizeExtra.setText("");
				}
                // Types 0 and 3 show tvPrize with a tag image; they differ in the tag and in
                // whether the description is selected. Type 21 shows tvPrizeExtra with its own
                // tag. Any other type shows tvPrizeExtra and hides the tag.
                if (entity.type == 0) {
                    binding.tvPrize.setVisibility(View.VISIBLE);
                    binding.tvPrizeExtra.setVisibility(View.GONE);
                    binding.tvDes.setSelected(true);
                    binding.tagImage.setImageResource(R.mipmap.ic_home_ing_wei);
                    binding.tagImage.setVisibility(View.VISIBLE);
                } else if(entity.type == 3) {
                    binding.tvPrize.setVisibility(View.VISIBLE);
                    binding.tvPrizeExtra.setVisibility(View.GONE);
                    binding.tvDes.setSelected(false);
                    binding.tagImage.setImageResource(R.mipmap.ic_home_img_tui);
                    binding.tagImage.setVisibility(View.VISIBLE);
                } else if(entity.type == 21) {
                    binding.tvPrize.setVisibility(View.GONE);
                    binding.tvPrizeExtra.setVisibility(View.VISIBLE);
                    binding.tvDes.setSelected(true);
                    binding.tagImage.setVisibility(View.VISIBLE);
                    binding.tagImage.setImageResource(R.mipmap.ic_home_ing_weitong);
                } else {
                    binding.tvPrize.setVisibility(View.GONE);
                    binding.tvPrizeExtra.setVisibility(View.VISIBLE);
                    binding.tvDes.setSelected(true);
                    binding.tagImage.setVisibility(View.GONE);
                }
			}
		}

		@Override
		public void onClick(View v) {
			// Jumps only for a v_root click when an entity is bound.
			if (v.getId() == R.id.v_root) {
				if (entity != null) {
					JumpManager.getInstance().jump(activity, entity.jumpData, "");
				}
			}
		}
	}
	
	public class DataNoMoreViewHolder extends BaseVH {
		ItemHomeNomoreBinding binding;
		/**
		 * Written only by bindData. The listener reads it at click time, so a tap jumps to the
		 * most recently bound item.
		 */
		TabHomeDoingListEntity entity;
		DataNoMoreViewHolder(ItemHomeNomoreBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
			// Clicks are handled by this anonymous listener, which is why the holder's own onClick
			// is empty.
			binding.rootContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (entity != null) {
						JumpManager.getInstance().jump(activity, entity.jumpData, "");
					}
				}
			});
		}

		@Override
		public void bindData(Object object, int position) {
			if (object != null) {
				entity = (TabHomeDoingListEntity) object;
				if (StringUtil.isNotEmpty(entity.title)) {
					binding.tvTitle.setText(entity.title);
				} else {
					binding.tvTitle.setText("");
				}
				if (StringUtil.isNotEmpty(entity.desc)) {
					binding.tvDes.setText(entity.desc);
				} else {
					binding.tvDes.setText("");
				}
			}
		}

		@Override
		public void onClick(View v) {
		}
	}

	public class DataLookKViewHolder extends BaseVH {
		/**
		 * Holds no entity, and bindData writes nothing to this row.
		 */
		ItemHomeLookBinding binding;
		DataLookKViewHolder(ItemHomeLookBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
			binding.rootContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    // The broadcast carries only the action and no extras.
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
				}
			});
		}

		@Override
		public void bindData(Object object, int position) {

		}

		@Override
		public void onClick(View v) {
		}
	}
}
