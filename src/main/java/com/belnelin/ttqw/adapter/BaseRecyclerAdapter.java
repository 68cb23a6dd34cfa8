/*
 * Keeps BaseRcAdapter's items list and paging calls but exposes them under the names context,
 * dataList, list, setData and appendData, so either set of names reaches the same activity and
 * data.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

/**
 * BaseRcAdapter with the names its older subclasses use: context and dataList/list are the
 * activity and the item list.
 */
public abstract class BaseRecyclerAdapter<T extends BaseEntity> extends BaseRcAdapter<T> {

    protected Activity context;
    /**
     * dataList and list are two names for the base items reference; they are reassigned only in
     * the constructor and after setItemsWithMoreFlag.
     */
    protected List<T> dataList;
    protected List<T> list;

    protected BaseRecyclerAdapter(Activity activity) {
        super(activity);
        context = activity;
        dataList = list = items;
    }

    public void setData(List<T> newItems, int pageSize) {
        setItemsWithPageSize(newItems, pageSize);
    }

    public void appendData(List<T> newItems, int pageSize) {
        appendPageWithSize(newItems, pageSize);
    }

    @Override
    public void setItemsWithMoreFlag(List<T> newItems, boolean fetchAllNewItems) {
        super.setItemsWithMoreFlag(newItems, fetchAllNewItems);
        // Re-read after the base call so both aliases point at whatever list items refers to now.
        dataList = list = items;
    }
}
