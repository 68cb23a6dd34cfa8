/*
 * Turns a record entity into a dialog 300dp wide: two header totals, then one day group per inner
 * list of data.list added to ll_days, each holding one row per record. Like the chance dialog, it
 * uses a lambda binding and reads views with findViewById.
 */
package com.belnelin.ttqw.cpl.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.cpl.bean.CplGameLingquDialogEntity;
import com.belnelin.ttqw.cpl.bean.CplGameLingquDialogItemEntity;
import com.belnelin.ttqw.databinding.ItemCplGameLingquItemBinding;
import com.belnelin.ttqw.databinding.ItemCplGameLingquListBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ViewUtils;

import java.util.List;

/**
 * The dice game's records: this period's game money and dice money, then each day's throws with
 * what they paid.
 */
public class CplGameRecordDialog extends BaseDialog<ViewBinding> {
    private final CplGameLingquDialogEntity data;

    public CplGameRecordDialog(Activity context, CplGameLingquDialogEntity data) {
        super(context, (EmptyRetryCallback) null);
        this.data = data;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.dpToPx(context, 300);
    }

    @Override
    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_cpl_game_record, null);
        // The lambda stands in for a generated binding by returning the inflated root from
        // getRoot.
        binding = () -> root;
        setContentView(root);
    }

    @Override
    public void bindData() {
        ((TextView) findViewById(R.id.tv_cpl_reward)).setText("本期游戏已赚" + StringUtil.formatDecimal(data.cplReward, 2) + "元");
        ((TextView) findViewById(R.id.tv_activity_reward)).setText("骰子奖励共" + StringUtil.formatDecimal(data.activityReward, 2) + "元");
        LinearLayout days = findViewById(R.id.ll_days);
        for (List<CplGameLingquDialogItemEntity> day : data.list) {
            // Inflating with attachToParent true already adds the group to ll_days, so no addView
            // follows; rows are attached to group.llItems the same way.
            ItemCplGameLingquListBinding group = ItemCplGameLingquListBinding.inflate(getLayoutInflater(), days, true);
            // The heading is the first ten characters of the day's first createTime. An empty day
            // or a null time gives an empty heading.
            group.tvDay.setText(day.isEmpty() || day.get(0).createTime == null ? "" : day.get(0).createTime.substring(0, 10));
            for (CplGameLingquDialogItemEntity item : day) {
                ItemCplGameLingquItemBinding row = ItemCplGameLingquItemBinding.inflate(getLayoutInflater(), group.llItems, true);
                row.tvTitle.setText(item.title);
                // Each row shows its full createTime, while the heading shows only the cut prefix.
                row.tvTime.setText(item.createTime);
                // The reward is formatted to two decimals with a leading plus and the yuan sign.
                row.tvReward.setText("+" + StringUtil.formatDecimal(item.reward, 2) + "元");
            }
        }
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onClick(View v) {
    }
}
