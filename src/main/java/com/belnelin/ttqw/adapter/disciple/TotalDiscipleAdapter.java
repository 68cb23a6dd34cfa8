/*
 * Drives a sectioned list of invited apprentices in which the view type picks the row. Type 0 is
 * an apprentice record, 48 a plain header, 49 a plain footer, 50 an empty-state row, 51 the
 * valid-invite count header and 52 a search bar. Every row, section rows included, is backed by
 * the InviteApprenticeEntity at its position in the inherited items list. User actions leave the
 * adapter through two callbacks: the search row forwards keywords to SearchListener, and each
 * record's confirm button calls ApprenticeActionListener. The search holder also stores its
 * SearchInviteView in the adapter, so clearSearch can reset it from outside.
 */
package com.belnelin.ttqw.adapter.disciple;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.jaltetix.comm_dealer.util.LogUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil2;
import com.belnelin.ttqw.activity.disciple.InviteApprenticeEntity;
import com.belnelin.ttqw.activity.disciple.SearchInviteView;
import com.belnelin.ttqw.adapter.BaseRcAdapter;
import com.belnelin.ttqw.databinding.ItemNoDataBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleBottomBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleHeadBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleInviteNumHeaderBinding;
import com.belnelin.ttqw.databinding.ItemTotalDiscipleSearchBinding;

public class TotalDiscipleAdapter extends BaseRcAdapter<InviteApprenticeEntity> {
    /**
     * Receives search keywords; it is called without a null check, so it must be set before the
     * search row can fire.
     */
    private SearchListener searchListener;
    /**
     * Receives confirm-button taps from record rows; it is also used without a null check, so it
     * must be set before records are tapped.
     */
    private ApprenticeActionListener actionListener;
    /**
     * Set when a search holder is created and replaced by any later one; it stays null until then,
     * which is why clearSearch checks it.
     */
    private SearchInviteView searchView;

    public static interface SearchListener {
        void onSearch(String key);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public static interface ApprenticeActionListener {
        /**
         * onConfirm is for records not yet confirmed (confirmFlag 0); onConfirmed is for records
         * confirmed at least once.
         */
        void onConfirm(int pos, InviteApprenticeEntity apprenticeEntity);

        void onConfirmed(int pos, InviteApprenticeEntity apprenticeEntity);
    }

    public void setActionListener(ApprenticeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public TotalDiscipleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == 0) {
            ItemTotalDiscipleBinding binding = ItemTotalDiscipleBinding.inflate(inflater, viewGroup, false);
            return new DataViewHolder(binding);
        } else if (type == 50) {
            ItemNoDataBinding binding = ItemNoDataBinding.inflate(inflater, viewGroup, false);
            return new TotalDiscipleNoDataHolder(binding);
        } else if (type == 51) {
            ItemTotalDiscipleInviteNumHeaderBinding binding = ItemTotalDiscipleInviteNumHeaderBinding.inflate(inflater, viewGroup, false);
            return new InviteNumHeadHolder(binding);
        } else if (type == 48) {
            ItemTotalDiscipleHeadBinding binding = ItemTotalDiscipleHeadBinding.inflate(inflater, viewGroup, false);
            return new TotalDiscipleHeadHolder(binding);
        } else if (type == 49) {
            ItemTotalDiscipleBottomBinding binding = ItemTotalDiscipleBottomBinding.inflate(inflater, viewGroup, false);
            return new TotalDiscipleBottomHolder(binding);
        } else if (type == 52) {
            ItemTotalDiscipleSearchBinding binding = ItemTotalDiscipleSearchBinding.inflate(inflater, viewGroup, false);
            return new TotalDiscipleSearchHolder(binding);
        } else {
            return super.onCreateViewHolder(viewGroup, type);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder gets the item at its own position, so section rows also need an entry in
        // items, even though the header, footer, empty and search binds ignore it.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof InviteNumHeadHolder) {
            ((InviteNumHeadHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof TotalDiscipleHeadHolder) {
            ((TotalDiscipleHeadHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof TotalDiscipleNoDataHolder) {
            ((TotalDiscipleNoDataHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof TotalDiscipleBottomHolder) {
            ((TotalDiscipleBottomHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof TotalDiscipleSearchHolder) {
            ((TotalDiscipleSearchHolder) holder).bind(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        ItemTotalDiscipleBinding binding;
        InviteApprenticeEntity entity;

        public DataViewHolder(ItemTotalDiscipleBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * Every bind overwrites entity and the click listener, so a tap reports the position and
         * record of the latest bind of this recycled holder.
         */
        public void bind(InviteApprenticeEntity item, int pos) {
            if (item != null) {
                entity = item;
                binding.tvUserId.setText("" + entity.sonUserId);
                binding.tvNickname.setText(entity.nickName);
                binding.tvMoney.setText("+" + entity.totalIncome + "元");
                // createTime is shown as year.month.day via DateUtil.formatDate.
                binding.tvTime.setText(DateUtil.formatDate(entity.createTime, "yyyy.MM.dd"));
                // confirmFlag acts as a confirmation count: 0 shows 未确认 with the view unselected,
                // while 2 shows 已确认2次 with the view selected, letting the layout style the two
                // states.
                if (entity.confirmFlag == 0) {
                    binding.tvSure.setText("未确认");
                    binding.tvSure.setSelected(false);
                } else {
                    binding.tvSure.setText("已确认" + entity.confirmFlag + "次");
                    binding.tvSure.setSelected(true);
                }
                binding.tvSure.setOnClickListener((view) -> onConfirmClick(pos, view));
                // The danger block appears only for a non-empty dangerComment, which is shown as
                // the account state; otherwise it is GONE.
                if (StringUtil.isNotEmpty(entity.dangerComment)) {
                    binding.llDanger.setVisibility(View.VISIBLE);
                    binding.tvAccountState.setText(entity.dangerComment);
                } else {
                    binding.llDanger.setVisibility(View.GONE);
                }
                // The divider is hidden only at the final index of items, so if a footer entry
                // follows the records, the last record still shows its divider.
                if (pos == items.size() - 1) {
                    binding.viewBottom.setVisibility(View.GONE);
                } else {
                    binding.viewBottom.setVisibility(View.VISIBLE);
                }
                binding.tvTaskJin.setText(""+entity.goldNum);
            }
        }

        private void onConfirmClick(int pos, View view) {
            LogUtil.debug("pos=======0", "" + pos);
            // Which callback fires depends on the confirmFlag of the entity stored at the last
            // bind.
            if(entity.confirmFlag == 0) {
                actionListener.onConfirm(pos, entity);
            } else {
                actionListener.onConfirmed(pos, entity);
            }
        }
    }

    //有效邀请人数头部
    public class InviteNumHeadHolder extends RecyclerView.ViewHolder {
        ItemTotalDiscipleInviteNumHeaderBinding binding;

        public InviteNumHeadHolder(ItemTotalDiscipleInviteNumHeaderBinding b) {
            super(b.getRoot());
            binding = b;
            // Tapping anywhere on this header shows a toast explaining what counts as a valid
            // invite.
            b.getRoot().setOnClickListener(this::onTipClick);
        }

        private void onTipClick(View v) {
            ToastUtil2.show(activity, "有效人数：指邀请的徒弟中做了任务的人（含铜牌）");
        }

        public void bind(InviteApprenticeEntity item, int pos) {
            if (item != null) {
                // validNumAll is read from the entity that sits at the header's own position.
                binding.tvValid.setText("" + item.validNumAll);
            }
        }
    }

    public class TotalDiscipleHeadHolder extends RecyclerView.ViewHolder {

        public TotalDiscipleHeadHolder(ItemTotalDiscipleHeadBinding b) {
            super(b.getRoot());
        }

        public void bind(InviteApprenticeEntity item, int pos) {
        }
    }

    //无数据
    public class TotalDiscipleNoDataHolder extends RecyclerView.ViewHolder {

        public TotalDiscipleNoDataHolder(ItemNoDataBinding b) {
            super(b.getRoot());
            // Tapping the empty-state message finishes the adapter's activity.
            b.messageText.setOnClickListener(this::onBackClick);
        }

        private void onBackClick(View view) {
            activity.finish();
        }

        public void bind(InviteApprenticeEntity item, int pos) {
        }
    }

    public class TotalDiscipleBottomHolder extends RecyclerView.ViewHolder {

        public TotalDiscipleBottomHolder(ItemTotalDiscipleBottomBinding b) {
            super(b.getRoot());
        }

        public void bind(InviteApprenticeEntity item, int pos) {
        }
    }

    public class TotalDiscipleSearchHolder extends RecyclerView.ViewHolder {
        public TotalDiscipleSearchHolder(ItemTotalDiscipleSearchBinding binding) {
            super(binding.getRoot());
            // Publishes this holder's search view to the adapter field so that clearSearch can
            // reach it.
            searchView = binding.siv;
            // Keywords from the search view go straight to searchListener.
            searchView.setOnKeywordSearchListener((key) -> search(key));
        }

        private void search(String key) {
            searchListener.onSearch(key);
        }

        public void bind(InviteApprenticeEntity item, int pos) {
        }
    }

    /**
     * Resets the most recently created search view; it does nothing before a search row has been
     * created.
     */
    public void clearSearch() {
        if (searchView != null) {
            searchView.reset();
        }
    }


    /**
     * Each position is its own id, so ids follow positions, not records: the same record moved to
     * a new position gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
