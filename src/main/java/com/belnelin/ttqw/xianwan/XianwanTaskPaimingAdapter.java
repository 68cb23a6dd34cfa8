/*
 * Ranking adapter for AwardrecordEntity rows. The first three positions show medal backgrounds
 * instead of a number, and later rows show their arank value. Each row also shows an account id or
 * a placeholder, plus a signed reward amount. It can create a header holder for view type 43, but
 * onBindViewHolder binds only DataViewHolder rows.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemXianwanTaskFuliTopBinding;
import com.belnelin.ttqw.databinding.ItemXianwanTaskPaimingBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;
import com.belnelin.ttqw.xianwan.entity.AwardrecordEntity;

public class XianwanTaskPaimingAdapter extends BaseRcAdapter<AwardrecordEntity> {

    public XianwanTaskPaimingAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 类型43为顶部表头
        if(viewType == 43){
            // The header binding is not stored, because DataTopViewHolder never updates its views.
            ItemXianwanTaskFuliTopBinding bind = ItemXianwanTaskFuliTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataTopViewHolder(bind);
        }
        ItemXianwanTaskPaimingBinding bind = ItemXianwanTaskPaimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder){
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.bindData(items.get(position), position);
        }
    }

    public class DataViewHolder extends BaseVH{
        ItemXianwanTaskPaimingBinding binding;
        AwardrecordEntity award;

        public DataViewHolder(@NonNull ItemXianwanTaskPaimingBinding root) {
            super(root.getRoot());
            this.binding = root;
        }

        @Override
        public void bindData(Object o, int position) {
            if(o==null) return;
            award = (AwardrecordEntity) o;
            // Positions 0, 1 and 2 get medal images. Position 3 and later show award.arank as
            // text, and the background is cleared so a recycled medal does not remain.
            if(position > 2){
                //3位以外
                binding.tvRant.setText(award.arank+"");
                binding.tvRant.setBackground(null);
            }else{
                // Position 1 gets the second-place image and position 2 the third. Position 0
                // falls through to the first-place image.
                if(position==1){
                    binding.tvRant.setBackground(activity.getResources().getDrawable(R.mipmap.ic_task_cpl_no2));
                }else if(position==2){
                    binding.tvRant.setBackground(activity.getResources().getDrawable(R.mipmap.ic_task_cpl_no3));
                }else{
                    binding.tvRant.setBackground(activity.getResources().getDrawable(R.mipmap.ic_task_cpl_no1));
                }
                // Text is cleared so no leftover rank number is drawn over the medal.
                binding.tvRant.setText("");
            }
            if(StringUtil.isNotEmpty(award.merid)){
                binding.tvAccount.setText(award.merid);
            }else{
                // An empty merid shows the 虚位以待 placeholder instead of an account.
                binding.tvAccount.setText("虚位以待");
            }
            String jiangli = award.money;
            // Removes every 元 character, so "1.5元" is shown as "+1.5". money must not be null, or
            // replace throws.
            jiangli = jiangli.replace("元", "");
            binding.tvJiangli.setText("+"+jiangli);
            // The last row hides its divider. Because the check uses the current item count, it
            // changes when rows are rebound.
            if(position==getItems().size()-1){
                binding.viewBottomLine.setVisibility(View.GONE);
            }else{
                binding.viewBottomLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Header row with static content; binding and clicks do nothing.
     */
    public class DataTopViewHolder extends BaseVH{
        public DataTopViewHolder(@NonNull ItemXianwanTaskFuliTopBinding root) {
            super(root.getRoot());
        }

        @Override
        public void bindData(Object o, int position) {
        }

        @Override
        public void onClick(View v) {
        }
    }
}
