/*
 * Shows a ranked list of HomeBangEntity rows, each with a rank badge, an avatar, a name, total and
 * today figures, and a fold-out nested list driven by its own MainZhedieAdapter. Tapping a row
 * flips the entity's isZhankai flag and rebinds the row, which shows or hides the nested list. If
 * the entity has no child list yet, the tap also calls the ItemClickCallback after 200 ms through
 * a MainHandler, so the caller can supply the list. Until then, an expanded row shows a single
 * placeholder item.
 */
package com.belnelin.ttqw.adapter.main;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.activity.MainHandler;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemHomeTodayBinding;
import com.belnelin.ttqw.entity.home.HomeBangEntity;
import com.belnelin.ttqw.entity.home.HomeZhedieEntity;
import com.belnelin.ttqw.util.CornerTransform;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class MainBangAdapter extends BaseRcAdapter<HomeBangEntity> implements MainHandler.MessageCallback {
	/**
	 * May be null; a click then only toggles the row.
	 */
	private ItemClickCallback callback;
	private MainHandler handler;
	
	public MainBangAdapter(Activity activity, ItemClickCallback callback) {
		super(activity);
		this.callback = callback;
		// Built with this adapter as its MessageCallback. It is used only to post the delayed
		// callback, since handleMessage does nothing.
		handler = new MainHandler(this);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only view type 0 gets the ranking row; all other types go to the base adapter.
		if (viewType == 0) {
			ItemHomeTodayBinding binding = ItemHomeTodayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new DataViewHolder(binding);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof DataViewHolder) {
			((DataViewHolder) holder).bindData(items.get(position), position);
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
	}
	
	public class DataViewHolder extends BaseVH {
		ItemHomeTodayBinding binding;
		HomeBangEntity entity;
		/**
		 * Each holder owns one nested adapter, created once here and reused for every entity this
		 * holder binds.
		 */
		MainZhedieAdapter zhedieAdapter;
		/**
		 * Holds the position from the last bindData; onClick uses it to rebind and report this
		 * row.
		 */
		int position;

		DataViewHolder(ItemHomeTodayBinding binding) {
			super(binding.getRootLayout());
			this.binding = binding;
			if (zhedieAdapter == null) {
				zhedieAdapter = new MainZhedieAdapter(activity);
			}
			binding.zhedieList.setAdapter(zhedieAdapter);
			binding.rootContainer.setOnClickListener(this);
		}

		@Override
		public void bindData(Object object, int position) {
			if (object != null) {
				entity = (HomeBangEntity) object;
				this.position = position;
				// Ranks are 1-based, so position 0 is rank 1. Ranks above 3 show the number as
				// text, and ranks 1 to 3 show images instead.
				int pos = position + 1;
				if (pos > 3) {
					binding.bottomImage.setVisibility(View.GONE);
					binding.posImage.setVisibility(View.GONE);
					binding.posLayout.setVisibility(View.VISIBLE);
					binding.posText.setText(pos+"");
					
					if (StringUtil.isNotEmpty(entity.userIcon)) {
						Glide.with(activity)
							.load(entity.userIcon)
							.transform(new CornerTransform(activity))
							.into(binding.userLogoImage);
					} else {
						Glide.with(activity).load("").transform(new CornerTransform(activity)).into(binding.userLogoImage);
					}
				} else {
					binding.bottomImage.setVisibility(View.VISIBLE);
					binding.posLayout.setVisibility(View.GONE);
					binding.posImage.setVisibility(View.VISIBLE);
					// The top three avatars get a CornerTransform with 2 and a colour for each
					// rank: FFB363 for rank 1, 4BAAED for rank 2 and 63C75E for rank 3.
					if (position == 0) {
						if (StringUtil.isNotEmpty(entity.userIcon)) {
							Glide.with(activity)
								.load(entity.userIcon)
								.transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_FFB363)))
								.into(binding.userLogoImage);
						} else {
							Glide.with(activity).load("").transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_FFB363))).into(binding.userLogoImage);
						}
					} else if (position == 1) {
						if (StringUtil.isNotEmpty(entity.userIcon)) {
							Glide.with(activity)
							.load(entity.userIcon)
							.transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_4BAAED)))
							.into(binding.userLogoImage);
						} else {
							Glide.with(activity).load("").transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_4BAAED))).into(binding.userLogoImage);
						}
					} else {
						if (StringUtil.isNotEmpty(entity.userIcon)) {
							Glide.with(activity)
							.load(entity.userIcon)
							.transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_63C75E)))
							.into(binding.userLogoImage);
						} else {
							Glide.with(activity).load("")
							.transform(new CornerTransform(activity, 2, ContextCompat.getColor(binding.getRootLayout().getContext(), R.color.commen_63C75E)))
							.into(binding.userLogoImage);
						}
					}
					// Badge images are looked up by a name built from the rank, so rank 2 resolves
					// ic_home_bangdan_guan2 and ic_home_bangdan2. A drawable must exist for each
					// of ranks 1 to 3.
					binding.posImage.setImageResource(ScreenUtil.getResourceId(activity, "ic_home_bangdan_guan"+pos));
					binding.bottomImage.setImageResource(ScreenUtil.getResourceId(activity, "ic_home_bangdan"+pos));
				}
				
				// The expanded flag is kept on the entity, not on the holder, so a recycled view
				// shows each row's own state.
				if (entity.isZhankai) {
					binding.zhedieList.setVisibility(View.VISIBLE);
					binding.selectImage.setSelected(true);
					if (entity.list != null && entity.list.size() > 0) {
						zhedieAdapter.replaceItems(entity.list);
					} else {
						// With no children, an expanded row shows one HomeZhedieEntity built with
						// 39. That is the same number MainZhedieAdapter uses as the view type of
						// its no-data row.
						zhedieAdapter.setSingleItem(new HomeZhedieEntity(39));
					}
				} else {
					binding.selectImage.setSelected(false);
					binding.zhedieList.setVisibility(View.GONE);
				}
				// The name is written only when non-empty; otherwise the text view keeps what it
				// had before.
				if (StringUtil.isNotEmpty(entity.userName)) {
					binding.taskTitleText.setText(entity.userName);
				}
				binding.leijiText.setText(String.format("%s", StringUtil.formatNumber(entity.totalNum, 2)));
				binding.todayText.setText(String.format("%s", StringUtil.formatNumber(entity.num, 2)));
			}
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.v_root) {
				if (entity != null) {
					if (entity.isZhankai) {
						entity.isZhankai = false;
					} else {
						entity.isZhankai = true;
					}
					// Rebinds this row so that bindData applies the new isZhankai value.
					notifyItemChanged(position);
					// The callback fires only when the entity has no children, whichever way the
					// flag went. The entity and position fields are read when the Runnable runs,
					// 200 ms later, so they reflect whatever was bound at that time.
					if (callback != null && (entity.list == null || entity.list.size() <= 0)) {
						LogUtil.log("时间", "-------"+System.currentTimeMillis());
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								LogUtil.log("时间222", "-------"+System.currentTimeMillis());
								callback.itemOnClickCallback(entity, position);
							}
						}, 200);

					}
				}
			}
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
