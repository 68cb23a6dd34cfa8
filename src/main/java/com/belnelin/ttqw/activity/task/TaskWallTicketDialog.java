/*
 * A fixed-width dialog for an offer-wall entry. When tickets are given, it shows the first
 * ticket's amount and scope, plus how many tickets remain today. It also shows a reward note
 * chosen by entry id and an optional line built from gameLimit. The close button calls the
 * callback's onEmpty before dismissing, which is how TaskWallFragment continues to the task action
 * after the dialog.
 */
package com.belnelin.ttqw.activity.task;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.StringUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.DialogTaskWallTicketBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.entity.cardticket.TicketEntity;
import com.belnelin.ttqw.entity.task.TaskWallEntity;

import java.util.List;

/**
 * 积分墙任务的奖励卡提示弹窗
 */
public class TaskWallTicketDialog extends BaseDialog<DialogTaskWallTicketBinding> {
    private final List<TicketEntity> tickets;
    private int visibleCount;
    private int gameLimit;
    private TaskWallEntity wallEntity;

    public TaskWallTicketDialog(Activity context, TaskWallEntity wallEntity, List<TicketEntity> tickets, int visibleCount, int gameLimit, EmptyRetryCallback callback) {
        super(context, false, false, callback);
        this.tickets = tickets;
        this.visibleCount = visibleCount;
        this.gameLimit = gameLimit;
        this.wallEntity = wallEntity;
    }

    @Override
    public void adjustWindow(WindowManager.LayoutParams params) {
        // Only the width is set, to 270 dp converted to pixels; the other window parameters are
        // left as they are.
        params.width = ViewUtils.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = DialogTaskWallTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindData() {
        //优惠券数据
        if (null != tickets && tickets.size() > 0) {
            binding.layTicket.setVisibility(View.VISIBLE);
            binding.vDashLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Only the first ticket's amount is shown, formatted with one decimal place.
            binding.tvAmount.setText("¥" + StringUtils.formatMoney(tickets.get(0).voucherNum, 1));

            int scope = tickets.get(0).voucherScope;
            // Scopes 0 and 4 share the same text; any scope not listed leaves tvScope unchanged.
            switch (scope) {
                case 0:
                case 4:
                    binding.tvScope.setText(R.string.card0);
                    break;
                case 1:
                    binding.tvScope.setText(R.string.card1);
                    break;
                case 2:
                    binding.tvScope.setText(R.string.card2);
                    break;
            }
            binding.tvNote.setText("注：今日可用");
            // The count shown is the size of the ticket list.
            binding.tvTicketCount.setText("# 今日还有" + tickets.size() + "张未使用的「金牌」奖励卡 #");
        } else {
            binding.layTicket.setVisibility(View.GONE);
        }

        if (wallEntity != null) {
            // Entry ids 1 and 8 get the gold wording and all other ids get the bronze one. With a
            // null entry, the layout's default text stays.
            if (wallEntity.id == 1 || wallEntity.id == 8) {
                binding.tvRewardTip.setText("本金牌任务的奖励自动发放\n无需手动领取～");
            } else {
                binding.tvRewardTip.setText("本铜牌任务的奖励自动发放\n无需手动领取～");
            }
        }

        // The line is visible only when visibleCount is above 0, but its text is always built from
        // gameLimit.
        binding.tvWechatTip.setVisibility(visibleCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvWechatTip.setText("每日前" + gameLimit + "个游戏奖励直到微信");
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * The callback is optional. When it is present, onEmpty runs before dismiss, so the caller
     * acts first and the dismiss listener runs afterwards.
     */
    private void onCloseClick(View v) {
        if (callback != null) {
            callback.onEmpty();
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {}
}
