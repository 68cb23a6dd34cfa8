/*
 * Binds a ranked list of CplGameBangItemEntity rows and picks one of three row layouts by view
 * type: a ranked row that expands to show a nested CplGameZhedieAdapter list, a user row, and an
 * empty-state row. Tapping a ranked row flips its isZhankai flag and redraws that position. When
 * the entry has no nested list, the ItemClickCallback is called 200 ms later through a
 * MainHandler. Other view types fall back to BaseRcAdapter, which also holds items.
 */
package com.belnelin.ttqw.cpl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.ItemClickCallback;
import com.belnelin.ttqw.activity.MainHandler;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.cpl.bean.CplGameBottomItemDataEntity;
import com.belnelin.ttqw.databinding.ItemCplGameBangBinding;
import com.belnelin.ttqw.databinding.ItemCplGameBangNoThingBinding;
import com.belnelin.ttqw.databinding.ItemCplGameUserBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;

public class CplGameBangAdapter extends BaseRcAdapter<CplGameBangItemEntity> implements MainHandler.MessageCallback{

    /**
     * Receives the delayed click for ranked rows whose nested list is missing; when it is null, no
     * callback is posted.
     */
    private ItemClickCallback listener;
    private MainHandler handler;

    public CplGameBangAdapter(Activity a, ItemClickCallback l) {
        super(a);
        listener = l;
        // The handler is used only for the delayed click callback; handleMessage ignores every
        // message.
        handler = new MainHandler(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View types 0, 40 and 41 select the ranked, user and empty-state rows; BaseRcAdapter
        // creates any other type.
        if (viewType == 0) {
            ItemCplGameBangBinding binding = ItemCplGameBangBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CplGameBangAdapter.DataViewHolder(binding);
        }   else if(viewType == 40) {
            ItemCplGameUserBinding binding = ItemCplGameUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CplGameBangAdapter.DataUserViewHolder(binding);
        } else if(viewType == 41) {
            ItemCplGameBangNoThingBinding binding = ItemCplGameBangNoThingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CplGameBangAdapter.DataNothingViewHolder(binding);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only ranked and user rows are bound; empty-state rows and holders created by the base
        // class get no data here.
        if (holder instanceof CplGameBangAdapter.DataViewHolder) {
            ((CplGameBangAdapter.DataViewHolder)holder).bindData(items.get(position), position);
        }    else if(holder instanceof CplGameBangAdapter.DataUserViewHolder) {
            ((CplGameBangAdapter.DataUserViewHolder)holder).bindData(items.get(position), position);
        }



    }

    @Override
    public void handleMessage(Message message) {

    }

    /**
     * Ids equal positions, so an entry's id changes whenever it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class DataViewHolder extends BaseVH {

        ItemCplGameBangBinding binding;
        CplGameBangItemEntity item;
        int position;
        CplGameZhedieAdapter zhedieAdapter;

        DataViewHolder(ItemCplGameBangBinding b) {
            super(b.getRoot());
            binding = b;
            // The field is always null in a fresh holder, so each ranked-row holder builds its own
            // nested adapter once and keeps it across rebinds.
            if (zhedieAdapter == null) {
                zhedieAdapter = new CplGameZhedieAdapter(activity);
            }
            binding.rvZhedie.setAdapter(zhedieAdapter);
            binding.contentLayout.setOnClickListener(this);

        }

        @Override
        public void bindData(Object o, int position) {

            if (o != null) {
                item = (CplGameBangItemEntity) o;
                this.position = position;

                // The shown rank is the adapter position itself, so a row at position 5 reads 5.
                binding.tvPos.setText(String.format("%d", this.position));
                // The highlight views are reset first so a recycled holder that last showed a
                // top-three row does not keep its badge; only positions 1, 2 and 3 turn them back
                // on, each with its own image.
                binding.imgGuang.setVisibility(View.INVISIBLE);
                binding.llPosBg.setVisibility(View.GONE);
                if (position == 1) {
                    binding.llPosBg.setVisibility(View.VISIBLE);
                    binding.imgGuang.setVisibility(View.VISIBLE);
                    binding.imgGuang.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no1);
                } else if(position == 2) {
                    binding.llPosBg.setVisibility(View.VISIBLE);
                    binding.imgGuang.setVisibility(View.VISIBLE);
                    binding.imgGuang.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no2);
                } else if(position == 3) {
                    binding.llPosBg.setVisibility(View.VISIBLE);
                    binding.imgGuang.setVisibility(View.VISIBLE);
                    binding.imgGuang.setBackgroundResource(R.mipmap.ic_fumeng_home_paiming_no3);
                }

                // Without an icon URL, the app's own logo resource is loaded instead.
                if (StringUtil.isNotEmpty(item.icon)) {
                    ImageLoader.load(binding.imgIcon,Uri.parse(item.icon));
                } else {
                    ImageLoader.load(binding.imgIcon,ScreenUtil.getResourceUri(activity,R.mipmap.ttqw_logo));
                }

                // Expanded rows show the nested list. An empty or missing sublist is replaced by
                // one placeholder entity created with 39, the view type for which
                // CplGameZhedieAdapter inflates its no-data row.
                if (item.isZhankai) {
                    binding.rvZhedie.setVisibility(View.VISIBLE);
                    binding.imgSelect.setSelected(true);

                    if (item.cplGameZhedieList != null && item.cplGameZhedieList.size() > 0) {
                        zhedieAdapter.setItemsWithMoreFlag(item.cplGameZhedieList, true);
                    } else {
                        zhedieAdapter.setSingleItem(new CplGameBottomItemDataEntity(39));
                    }

                } else {
                    binding.imgSelect.setSelected(false);
                    binding.rvZhedie.setVisibility(View.GONE);
                }

                if (StringUtil.isNotEmpty(item.nickName)) {
                    // Names longer than two characters keep only the first and last character:
                    // "Alice" becomes "A**e", while "Bo" is shown unmasked.
                    if (item.nickName.length() > 2) {
                        binding.tvTaskTitle.setText(String.format("%s**%s",item.nickName.substring(0,1),item.nickName.substring(item.nickName.length() - 1,item.nickName.length())));
                    } else {
                        binding.tvTaskTitle.setText(item.nickName);
                    }

                } else {
                    binding.tvTaskTitle.setText("");
                }

                // The cplReward value is formatted with 2 as formatNumber's second argument, and
                // the reward gets a leading plus sign.
                binding.tvPrize.setText(String.format("%s",StringUtil.formatNumber(item.cplReward,2)));
                binding.tvReward.setText(String.format("+%s",StringUtil.formatNumber(item.reward)));
            }
        }

        @Override
        public void onClick(View v) {
            // Acts only when the clicked view's id is v_root and the holder has been bound at
            // least once.
            if (v.getId() == R.id.v_root) {
                if (item != null) {

                    if (item.isZhankai) {
                        item.isZhankai = false;
                    } else {
                        item.isZhankai = true;
                    }
                    // Redraws just this row so onBindViewHolder reapplies the flipped expansion
                    // state.
                    notifyItemChanged(position);
                    // Each click toggles the flag, so with no sublist the callback is posted on
                    // both expanding and collapsing clicks.
                    if ((item.cplGameZhedieList == null || item.cplGameZhedieList.size() <= 0) && listener != null) {
                        // The runnable reads the holder's item and position fields when it runs on
                        // the main handler, 200 ms after the click.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.itemOnClickCallback(item, position);
                            }
                        },200L);
                    }
                }
            }
        }
    }

    public class DataUserViewHolder extends BaseVH {

        ItemCplGameUserBinding binding;
        CplGameBangItemEntity item;
        int position;
        public DataUserViewHolder(ItemCplGameUserBinding b) {
            super(b.getRoot());
            binding = b;
            // Only the goIcon view handles clicks in this holder; it sends the broadcast below.
            binding.goIcon.setOnClickListener(v->goToMain(v));

        }

        private void goToMain(View view) {
            // Broadcasts this action with int extra 1 under the key shown; any receiver registered
            // for the action handles it.
            activity.sendBroadcast(new Intent("com.example.ttqw.action_to_main").putExtra("com.example.ttqw.key_data", 1));
        }

        @Override
        public void bindData(Object o, int position) {

            if (o != null) {
                item = (CplGameBangItemEntity) o;
                this.position = position;

                // Unlike ranked rows, the user row shows the entry's sort field rather than the
                // adapter position, and its glow is always hidden.
                binding.pos.setText(item.sort);

                binding.glowImage.setVisibility(View.INVISIBLE);


                if (StringUtil.isNotEmpty(item.icon)) {
                    ImageLoader.load(binding.icon, Uri.parse(item.icon));
                } else {
                    ImageLoader.load(binding.icon, ScreenUtil.getResourceUri(activity, R.mipmap.ttqw_logo));
                }

                binding.reward.setText(String.format("+%s", StringUtil.formatNumber(item.reward)));
                binding.prize.setText(String.format("%s",StringUtil.formatNumber(item.cplReward,2)));

            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class DataNothingViewHolder extends BaseVH {

        public DataNothingViewHolder(ItemCplGameBangNoThingBinding b) {
            super(b.getRoot());

        }

        @Override
        public void bindData(Object o, int position) {

        }

        @Override
        public void onClick(View v) {

        }
    }

}
