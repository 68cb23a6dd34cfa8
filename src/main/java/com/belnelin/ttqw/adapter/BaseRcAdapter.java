/*
 * Keeps a list of BaseEntity rows for a RecyclerView and offers ways to replace, insert, remove
 * and page through them, each followed by the matching notify call. Paging keeps a footer entity
 * from ConfigManager2 at the end of the list: loading-more while another page may follow, no-more
 * once the last page is in. The append methods take that footer off before adding rows, and noMore
 * records that the last page arrived. Row types come from each entity's getViewType.
 */
package com.belnelin.ttqw.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.entity.BaseEntity;
import com.belnelin.ttqw.manager.ConfigManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于数据的分页，请参照此类
 */
public abstract class BaseRcAdapter<T extends BaseEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    protected LayoutInflater inflater;

    /**
     * Backing list for all rows, footers included; setItemsWithMoreFlag swaps in the caller's own
     * list, so from then on edits here change that list too.
     */
    protected List<T> items;

    /**
     * Set once a page shorter than pageSize or a final page has been taken in; only
     * setItemsWithPageSize and setItemsWithMoreFlag clear it.
     */
    private boolean noMore;

    /**
     * Only replaceItems touches this here, clearing it.
     */
    public boolean reloadPending;

    /**
     * Runs on the main thread, so a DiffResult sent as message 0 from any thread is applied to
     * this adapter on the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DiffUtil.DiffResult result = (DiffUtil.DiffResult)msg.obj;
                result.dispatchUpdatesTo(self);
            }
        }
    };

    /**
     * Refers to the adapter, because inside the anonymous Handler this means the Handler.
     */
    private BaseRcAdapter self;

    protected BaseRcAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;

        this.items = new ArrayList<>();
        self = this;
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * Never returns null; the empty list returned for a null field is new and not linked to the
     * adapter.
     */
    public List<T> getItems() {
        return items == null ? new ArrayList<T>() : items;
    }

    protected void onNothingClick() {
    }

    protected void onSeeMoreClick() {
    }

    /**
     * The given elements are copied into the existing list rather than storing the argument; a
     * null argument fails at addAll, which setData avoids.
     */
    public void replaceItems(List<T> newItems) {
        reloadPending = false;
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSingleItem(T item) {
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * New rows go on top and only the inserted range is notified, so existing rows shift down by
     * newItems.size() without a full rebind.
     */
    public void prependItems(int type, List<T> newItems) {
        items.addAll(0, newItems);

        notifyItemRangeInserted(0, newItems.size());

        LogUtil.log("打印个数size1111===", "" + getItems().size());
    }

    /**
     * removeAll drops every element equal to any given one, duplicates included, then rebinds the
     * whole list.
     */
    public void removeItems(List<T> newItems) {
        items.removeAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty, which clears the adapter.
     */
    public void setData(List<T> newItems) {
        replaceItems(newItems != null ? newItems : new ArrayList<T>());
    }

    public List<T> getData() {
        return items;
    }

    /**
     * position must lie between 0 and the current size, or addAll throws
     * IndexOutOfBoundsException.
     */
    public void addData(int position, List<T> newItems) {
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public void removeData(List<T> oldItems) {
        items.removeAll(oldItems);
        notifyDataSetChanged();
    }

    public boolean isAllLoaded() {
        return noMore;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException; only the removed row is
     * notified.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addFirst(T item) {
        items.add(0, item);
        notifyItemInserted(0);
    }

    public void appendItem(T item) {
        items.add(items.size(), item);
        // After the add, the new row sits at size minus one, for example index 3 once the list has
        // grown to 4.
        notifyItemInserted(items.size() - 1);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The entity decides its row type, which is how footer entities reach the footer layouts in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        if (items.size() == 0) {
            return 0;
        }

        return items.size();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * With pageSize 10, a first page of 10 rows gets a loading-more footer for 11 entries, while a
     * page of 7 sets noMore and, unlike the append methods, adds no no-more footer.
     */
    public void setItemsWithPageSize(List<T> newItems, int pageSize) {
        noMore = false;
        items.clear();
        items.addAll(newItems);
        // 将一次新增的列表的个数与pageSize比较。
        // 若小于pageSize，说明一下无数据了，noMore为true，且不添加LoadingMore
        // 若大于等于pageSize，说明下一次可能还有，noMore为false，且添加LoadingMore
        if (newItems.size() >= pageSize) {
            ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
        } else {
            noMore = true;
        }

        notifyDataSetChanged();
    }

    /**
     * fetchAllNewItems true means the list is complete, so noMore is set and no footer is added;
     * false adds the loading-more footer into newItems itself.
     */
    public void setItemsWithMoreFlag(List<T> newItems, boolean fetchAllNewItems) {
        noMore = false;
        items = newItems;
        if (!fetchAllNewItems) {
            ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
        } else {
            noMore = true;
        }

        notifyDataSetChanged();
    }

    public void appendItemsWithMoreFlag(List<T> newItems, boolean fetchAllNewItems) {
        if (items != null && items.size() > 0) {
            // Only a footer at the end is removed; a data row in that spot stays.
            if (items.get(items.size() - 1).isTypeNoMore() || items.get(items.size() - 1).isTypeLoadingMore()) {
                int removeStart = items.size() - 1;
                items.remove(items.size() - 1);
                notifyItemRemoved(removeStart);
            }
        }

        int insertStart = items.size();
        items.addAll(newItems);

        if (!fetchAllNewItems) {
            ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
        } else {
            ((List) items).add(ConfigManager2.getInstance().getNoMoreEntity());
            noMore = true;
        }

        // The inserted range counts the new rows plus the one new footer.
        notifyItemRangeInserted(insertStart, newItems.size() + 1);
    }

    /**
     * Example: with [a, b, c, loading] and pageSize 3, a page of two rows removes the footer at
     * index 3 and inserts from 3; since 2 is below 3 it appends the no-more footer and notifies 3
     * rows inserted at 3.
     */
    public void appendPageWithSize(List<T> newItems, int pageSize) {
        if (items != null && items.size() > 0) {
            if (items.get(items.size() - 1).isTypeNoMore() || items.get(items.size() - 1).isTypeLoadingMore()) {
                int removeStart = items.size() - 1;
                items.remove(items.size() - 1);
                notifyItemRemoved(removeStart);
            }
        }

        int insertStart = items.size();
        items.addAll(newItems);
        if (newItems.size() >= pageSize) {
            ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
        } else {
            ((List) items).add(ConfigManager2.getInstance().getNoMoreEntity());
            noMore = true;
        }

        notifyItemRangeInserted(insertStart, newItems.size() + 1);
    }

    public void appendPageSafely(List<T> newItems, int pageSize) {
        if (items != null && items.size() > 0) {
            if (items.get(items.size() - 1).isTypeNoMore() || items.get(items.size() - 1).isTypeLoadingMore()) {
                int removeStart = items.size() - 1;
                items.remove(items.size() - 1);
                notifyItemRemoved(removeStart);
            }
        }

        // Unlike appendPageWithSize, nothing is added when the list is empty after the footer is
        // removed, so a first page must come through another method.
        if (items != null && items.size() > 0) {
            int insertStart = items.size();
            items.addAll(newItems);
            if (newItems.size() >= pageSize) {
                ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
            } else {
                ((List) items).add(ConfigManager2.getNoMoreEntity());
                noMore = true;
            }

            notifyItemRangeInserted(insertStart, newItems.size() + 1);
        }
    }

    public void replaceLastPage(List<T> newItems, int pageSize) {
        if (items != null && items.size() > 0) {
            if (items.get(items.size() - 1).isTypeNoMore() || items.get(items.size() - 1).isTypeLoadingMore()) {
                int removeStart = items.size() - 1;
                items.remove(items.size() - 1);
                notifyItemRemoved(removeStart);
            }
        }

        // After the footer goes, the last data row is removed as well and the new rows take its
        // place; for [a, loading] both entries go and insertion starts at 0.
        if (items != null && items.size() > 0) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
            int insertStart = items.size();
            items.addAll(newItems);
            if (newItems.size() >= pageSize) {
                ((List) items).add(ConfigManager2.getInstance().getLoadingMoreEntity());
            } else {
                ((List) items).add(ConfigManager2.getInstance().getNoMoreEntity());
                noMore = true;
            }

            notifyItemRangeInserted(insertStart, newItems.size() + 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two footer types are created here; for any other type this returns null.
        if (viewType == BaseEntity.TYPE_LOADING_MORE) {
            View v = inflater.inflate(R.layout.item_loading_more, parent, false);
            return new LoadingMoreHolder(v);
        } else if (viewType == BaseEntity.TYPE_NO_MORE) {
            View v = inflater.inflate(R.layout.item_no_more, parent, false);
            return new NoMoreHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the type checks, so position must be valid even for holders that
        // bind nothing.
        final T t = getItem(position);

        if (holder instanceof NotingHolder) {
            NotingHolder h = (NotingHolder) holder;
            h.emptyText.setText(t.getNothingText());
            // The empty-state row is sized to the full screen width and to the height the entity
            // gives through getNothingHeightDp.
            ScreenUtil.setViewSize(activity, h.container, ScreenUtil.getScreenWidth(activity), t.getNothingHeightDp());
            h.emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNothingClick();
                }
            });
        } else if (holder instanceof LoadingMoreHolder) {
            // nothing to bind
        } else if (holder instanceof FirstLoadHolder) {
            FirstLoadHolder h = (FirstLoadHolder) holder;
            ScreenUtil.setViewSize(activity, h.container, ScreenUtil.getScreenWidth(activity), t.getFirstLoadHeightDp());
        } else if (holder instanceof SeeMoreHolder) {
            SeeMoreHolder h = (SeeMoreHolder) holder;
            h.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSeeMoreClick();
                }
            });
        }
    }

    public static class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(View v) {
            super(v);
        }
    }

    public static class LoadingMoreHolder extends RecyclerView.ViewHolder {
        public LoadingMoreHolder(View v) {
            super(v);
        }
    }

    /**
     * Built outside the base onCreateViewHolder, which creates only the two footer holders; the
     * constructor takes the container and text the bind step resizes and listens on.
     */
    public static class NotingHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private TextView emptyText;
        protected NotingHolder(View v, LinearLayout container, TextView emptyText) {
            super(v);
            this.container = container;
            this.emptyText = emptyText;
        }
    }

    public static class FirstLoadHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        protected FirstLoadHolder(View v, LinearLayout container) {
            super(v);
            this.container = container;
        }
    }

    public static class SeeMoreHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        protected SeeMoreHolder(View v, LinearLayout container) {
            super(v);
            this.container = container;
        }
    }
}
