/*
 * Turns a chance entity into a dialog 300dp wide. bindData writes the period totals into the
 * header, then inflates one row per chance into ll_chances. A claimable row's button dismisses the
 * dialog before it passes that row's chance to the listener. bindData also writes isVisiProgress
 * back onto each chance item, so the entity comes out changed.
 */
package com.belnelin.ttqw.cpl.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.cpl.bean.CplGameGetDialogEntity;
import com.belnelin.ttqw.cpl.bean.CplGameGetDialogItemEntity;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ViewUtils;

/**
 * The dice game's chances: what this period's games paid, and each chance's target with the throws
 * it gives; a reached one is claimed through the listener, the first one not reached shows its
 * progress.
 */
public class CplGameChanceDialog extends BaseDialog<ViewBinding> {
    public interface ClaimListener {
        void onClaim(CplGameGetDialogItemEntity chance);
    }

    private final CplGameGetDialogEntity data;
    private final ClaimListener listener;

    public CplGameChanceDialog(Activity context, CplGameGetDialogEntity data, ClaimListener listener) {
        // Casting null fixes which BaseDialog constructor overload a bare null would pick.
        super(context, (EmptyRetryCallback) null);
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void setWindowParams(WindowManager.LayoutParams params) {
        params.width = ViewUtils.dpToPx(context, 300);
    }

    @Override
    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_cpl_game_chance, null);
        // ViewBinding declares only getRoot, so this lambda makes the inflated root the binding
        // without a generated binding class.
        binding = () -> root;
        setContentView(root);
    }

    @Override
    public void bindData() {
        ((TextView) findViewById(R.id.tv_cpl_reward)).setText("本期游戏已赚" + StringUtil.formatDecimal(data.cplReward, 2) + "元，骰子已得"
                + StringUtil.formatDecimal(data.activityReward, 2) + "元");
        LinearLayout rows = findViewById(R.id.ll_chances);
        // Only the first chance with status -1 gets a bar; for statuses 1, 0, -1, -1, only the
        // third row shows progress.
        boolean progressShown = false;
        for (CplGameGetDialogItemEntity chance : data.chances) {
            chance.isVisiProgress = chance.status == -1 && !progressShown;
            progressShown |= chance.isVisiProgress;
            View row = getLayoutInflater().inflate(R.layout.item_cpl_game_chance, rows, false);
            ((TextView) row.findViewById(R.id.tv_target)).setText("本期游戏赚满" + chance.targetReward + "元");
            ((TextView) row.findViewById(R.id.tv_add)).setText("+" + chance.addChance + "次");
            ProgressBar bar = row.findViewById(R.id.pb);
            bar.setVisibility(chance.isVisiProgress ? View.VISIBLE : View.GONE);
            // Progress is the period's earnings as a percent of the target, truncated and capped
            // at 100: cplReward 3.5 against target 10 gives 35. A target of zero or less shows
            // full instead of being divided by.
            bar.setProgress(chance.targetReward > 0 ? (int) Math.min(100, data.cplReward * 100 / chance.targetReward) : 100);
            TextView get = row.findViewById(R.id.tv_get);
            // Status 1 reads as claimed and 0 as claimable; any other status reads as not reached,
            // and only status 0 enables the button at full opacity.
            get.setText(chance.status == 1 ? "已领取" : chance.status == 0 ? "领取" : "未达成");
            get.setEnabled(chance.status == 0);
            get.setAlpha(chance.status == 0 ? 1f : 0.5f);
            // Each lambda captures its own row's chance, and the dialog closes before the listener
            // runs.
            get.setOnClickListener(v -> {
                dismiss();
                listener.onClaim(chance);
            });
            rows.addView(row);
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
