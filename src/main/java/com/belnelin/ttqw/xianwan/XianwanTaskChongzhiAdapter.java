/*
 * List adapter for Award1Entity rows, each showing a one-based index, a signed money amount, a
 * completion state and an optional image-prefixed title. BaseRcAdapter supplies the items list and
 * the activity. onBindViewHolder hands each item to DataViewHolder.bindData. bindData sets all
 * three state views' visibility on every bind, so a recycled row keeps no state from its previous
 * item.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemXianwanTaskChongzhiBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult.ADInfoEntity.AwardListEntity.Award1Entity;

public class XianwanTaskChongzhiAdapter extends BaseRcAdapter<Award1Entity> {

    protected XianwanTaskChongzhiAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToParent false, so the layout params come from
        // the RecyclerView.
        ItemXianwanTaskChongzhiBinding bind = ItemXianwanTaskChongzhiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder){
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // items comes from BaseRcAdapter, and position must be within its size.
            dataViewHolder.bindData(items.get(position), position);
        }
    }

    /**
     * Holds the generated binding, so views are reached without lookups on each bind.
     */
    public class DataViewHolder extends BaseVH{
        ItemXianwanTaskChongzhiBinding binding;
        Award1Entity award;

        public DataViewHolder(@NonNull ItemXianwanTaskChongzhiBinding root) {
            super(root.getRoot());
            this.binding = root;
        }

        @Override
        public void bindData(Object o, int position) {
            if(o==null) return;
            award = (Award1Entity) o;
            // Adapter positions are zero-based, so position 0 shows "1".
            binding.tvIndex.setText(position+1+"");
            binding.tvMoney.setText("+"+StringUtil.formatMoney(award.money));
            // Three exclusive states. Any non-empty progress other than the 待完成 label shows the
            // finished layout. Otherwise hasWX shows the image, and if hasWX is false the not-done
            // text is shown.
            if(StringUtil.isNotEmpty(award.progress) && !"待完成".equals(award.progress)){
                binding.llLayoutFinish.setVisibility(View.VISIBLE);
                binding.tvStatusNo.setVisibility(View.GONE);
                binding.imgWx.setVisibility(View.GONE);
            }else{
                // hasWX is set on the first item by XianwanTaskChongzhiFragment.showAwards.
                if(award.hasWX){
                    binding.imgWx.setVisibility(View.VISIBLE);
                    binding.llLayoutFinish.setVisibility(View.GONE);
                    binding.tvStatusNo.setVisibility(View.GONE);
                }else{
                    binding.imgWx.setVisibility(View.GONE);
                    binding.llLayoutFinish.setVisibility(View.GONE);
                    binding.tvStatusNo.setVisibility(View.VISIBLE);
                }
            }
            if(StringUtil.isNotEmpty(award.event)){
                // Indices 0 to 3 of this string, the leading space plus the two characters 金牌, are
                // the range passed to buildImageSpan along with the img_task_gold drawable.
                String title = " 金牌  "+award.event;
                SpannableString titleSpan = StringUtil.buildImageSpan(activity, title, 0,3, R.mipmap.img_task_gold, 0, 0);
                binding.tvTitle.setText(titleSpan);
            }else{
                // Cleared so a recycled row does not keep the previous item's title.
                binding.tvTitle.setText("");
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
