/*
 * Takes its data in the constructor and reads it only in setupViews. It shows the ticket count,
 * tomorrow's number to two decimals, a pending-reward line when hasReward is set, and a tag tip
 * toggled by show. The only button dismisses and, if a callback was given, reports onRetry.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.view.View;

import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.databinding.DialogTaskWallCardBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.cardticket.CardTomorrowEntity;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskEntity;
import com.jaltetix.comm_dealer.util.StringUtils;

import java.util.List;

/**
 * Today's reward cards: how many there are, tomorrow's card, and whether today's top-task reward
 * is still open. "好的" answers onRetry.
 */
public class TicketDialog extends BaseDialog<DialogTaskWallCardBinding> {
    private final boolean show;
    private final List<TicketEntity> tickets;
    private final CardTomorrowEntity tomorrow;
    private final boolean hasReward;

    public TicketDialog(Activity activity, int gravity, EmptyRetryCallback callback, boolean show, List<TicketEntity> tickets,
                        CardTomorrowEntity tomorrow, boolean hasReward, TaskEntity task, int type) {
        super(activity, true, true, callback);
        this.show = show;
        this.tickets = tickets;
        this.tomorrow = tomorrow;
        this.hasReward = hasReward;
    }

    @Override
    public void initView() {
        binding = DialogTaskWallCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setupViews() {
        // A null ticket list counts as zero, giving "今日可用卡券0张"; three tickets give "今日可用卡券3张".
        int count = tickets == null ? 0 : tickets.size();
        binding.tvTitle.setText("我的卡券");
        binding.tvName.setText("今日可用卡券" + count + "张");
        // With no tomorrow entity the figure reads "0" and the description is cleared, so both
        // lines fall back together.
        binding.tvPrice.setText(tomorrow == null ? "0" : StringUtils.formatDecimal(tomorrow.num, 2));
        binding.tvDes.setText(tomorrow == null ? "" : "明日可领卡券");
        binding.tvStatus.setText(hasReward ? "今日任务奖励待领取" : "");
        // GONE rather than INVISIBLE, so the hidden tip takes up no space.
        binding.tvTagTips.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onRetry();
        }
    }
}
