/*
 * Adapter for ActivityList rows, each with a one-based index, a title and a nested ranking list.
 * Each DataViewHolder creates its own XianwanTaskPaimingAdapter once and attaches it to the row's
 * inner RecyclerView. bindData then replaces that inner adapter's items with the bound activity's
 * awardrecord list, so a recycled row shows the new item's ranking.
 */
package com.belnelin.ttqw.xianwan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemXianwanTaskFuliBinding;
import com.belnelin.ttqw.widget.recyclerpager.BaseVH;
import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult.ActivityList;

import java.util.List;

public class XianwanTaskFuliAdapter extends BaseRcAdapter<ActivityList> {

    protected XianwanTaskFuliAdapter(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemXianwanTaskFuliBinding bind = ItemXianwanTaskFuliBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
        ItemXianwanTaskFuliBinding binding;
        ActivityList item;
        /**
         * Owned by this holder for its whole life and reused across binds rather than rebuilt each
         * time.
         */
        XianwanTaskPaimingAdapter rankAdapter;

        public DataViewHolder(@NonNull ItemXianwanTaskFuliBinding root) {
            super(root.getRoot());
            this.binding = root;
            // activity is the outer adapter's field, reachable because DataViewHolder is an inner
            // class.
            this.rankAdapter = new XianwanTaskPaimingAdapter(activity);
            binding.rvData.setAdapter(rankAdapter);
        }

        @Override
        public void bindData(Object o, int position) {
            if(o==null) return;
            item = (ActivityList) o;
            // Zero-based position plus one, so the first row shows "1".
            binding.tvIndex.setText(position+1+"");
            // An empty name clears the title.
            if(StringUtil.isNotEmpty(item.aname)){
                binding.tvTitle.setText(item.aname);
            }else{
                binding.tvTitle.setText("");
            }
            // A null or empty awardrecord clears the inner list instead of leaving the previous
            // row's records.
            if(item.awardrecord!=null && item.awardrecord.size()>0){
                rankAdapter.replaceItems(item.awardrecord);
            }else{
                rankAdapter.replaceItems((List) null);
            }
            // Only the presence of userrank matters here; the badge is shown when it is non-empty,
            // and its value is not displayed.
            if(StringUtil.isNotEmpty(item.userrank)){
                binding.tvShangbang.setVisibility(View.VISIBLE);
            }else{
                binding.tvShangbang.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }
}
