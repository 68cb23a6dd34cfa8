/*
 * Binds each CplZiZhiListEntity to an item_cpl_zizhi data-binding row, with the name plus ": " in
 * one view and the value in the other.
 */
package com.belnelin.ttqw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.databinding.ItemCplZizhiBinding;
import com.belnelin.ttqw.entity.CplZiZhiListEntity;

public class CplZiZhiAdapter extends BaseQuickAdapter<CplZiZhiListEntity, BaseDataBindingHolder<ItemCplZizhiBinding>> {

    public CplZiZhiAdapter() {
        super(R.layout.item_cpl_zizhi);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCplZizhiBinding> holder, CplZiZhiListEntity item) {
        ItemCplZizhiBinding zizhiBinding = holder.getDataBinding();
        // If the binding or the item is null, the row is left as it was, keeping any text from an
        // earlier bind.
        if (zizhiBinding != null && item != null){
            zizhiBinding.name.setText(item.name + ": ");
            zizhiBinding.value.setText(item.value);
        }
    }
}
