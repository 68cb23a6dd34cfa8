/*
 * Fills the fold-out list nested in each MainBangAdapter row with HomeZhedieEntity items. View
 * type 0 builds a task row with an icon, a title and num text, which jumps through JumpManager
 * when tapped. View type 39 builds a no-data row that binds nothing, and all other types go to the
 * base adapter. MainBangAdapter fills this adapter with replaceItems, or with setSingleItem when
 * there are no children.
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
import com.belnelin.ttqw.databinding.ItemHomeZhedieBinding;
import com.belnelin.ttqw.databinding.ItemZhedieNoDataBinding;
import com.belnelin.ttqw.entity.home.HomeZhedieEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class MainZhedieAdapter extends BaseRcAdapter<HomeZhedieEntity> {

	public MainZhedieAdapter(Activity activity) {
		super(activity);
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 39 is also the number MainBangAdapter passes when it builds its placeholder item. Any
		// type other than 0 or 39 is left to the base adapter.
		if (viewType == 0) {
			ItemHomeZhedieBinding binding = ItemHomeZhedieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataViewHolder(binding);
		} else if (viewType == 39) {
			ItemZhedieNoDataBinding binding = ItemZhedieNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataNoDataViewHolder(binding);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof DataViewHolder) {
			((DataViewHolder) holder).bindData(items.get(position), position);
		} else if (holder instanceof DataNoDataViewHolder) {
			((DataNoDataViewHolder) holder).bindData(items.get(position), position);
		}
    }

	public class DataViewHolder extends BaseVH {
		ItemHomeZhedieBinding binding;
		/**
		 * Set by bindData and read at click time; it is null until an item is bound.
		 */
		HomeZhedieEntity entity;
		DataViewHolder(ItemHomeZhedieBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
			binding.rootContainer.setOnClickListener(this);
		}

		@Override
		public void bindData(Object object, int position) {
			if (object != null) {
				entity = (HomeZhedieEntity) object;
				// Each field is written when non-empty and cleared otherwise, so nothing from an
				// earlier binding stays in this recycled view.
				if (StringUtil.isNotEmpty(entity.icon)) {
					ImageLoader.load(binding.taskLogo, Uri.parse(entity.icon));
				} else {
					binding.taskLogo.setImageDrawable(null);
				}
				if (StringUtil.isNotEmpty(entity.title)) {
					binding.taskTitle.setText(entity.title);
				} else {
					binding.taskTitle.setText("");
				}
				// num is text here and is shown as given, with no number formatting.
				if (StringUtil.isNotEmpty(entity.num)) {
					binding.taskPrize.setText(entity.num);
				} else {
					binding.taskPrize.setText("");
				}
			}
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.v_root) {
				// Jumps only for the v_root id when an entity is bound.
				if (entity != null) {
					JumpManager.getInstance().jump(activity, entity.jumpData, "");
				}
			}
		}
	}

	public class DataNoDataViewHolder extends BaseVH {
		ItemZhedieNoDataBinding binding;
		/**
		 * No listener is set here and onClick is empty, so a tap on the placeholder does nothing.
		 */
		DataNoDataViewHolder(ItemZhedieNoDataBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
		}

		@Override
		public void bindData(Object object, int position) {

		}

		@Override
		public void onClick(View v) {
		}
	}
}
