/*
 * Dialog that lists envelope entities in a horizontal RecyclerView. Its single "go" text opens the
 * new-cash red envelope screen through JumpManager, then dismisses the dialog. The list is filled
 * only through showEnvelopeList.
 */
package com.belnelin.ttqw.newcashredenvelope.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.NewCashRedEnvelopKeepBinding;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.manager.JumpManager;
import com.belnelin.ttqw.newcashredenvelope.adapter.KeepRedEnvelopeAdapter;
import com.belnelin.ttqw.newcashredenvelope.entity.NewCashRedEnvelopeEntity;

import java.util.List;

public class CashListDialog extends BaseDialog<NewCashRedEnvelopKeepBinding> {
    public CashListDialog(Activity context, EmptyRetryCallback emptyRetryCallback) {
        super(context, false, false, emptyRetryCallback);
    }

    @Override
    public void applyWindowParams(WindowManager.LayoutParams params) {
        // Only the window width is set; adjustSize is empty, so the content height comes from the
        // inflated layout.
        params.width = ViewUtils.dp2px(context, 270);
    }

    @Override
    public void initView() {
        binding = NewCashRedEnvelopKeepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void adjustSize() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindClicks() {
        binding.goText.setOnClickListener(this::onOpenClicked);
    }

    private void onOpenClicked(View view) {
        // The context is cast to Activity for JumpManager; the second argument is passed as the
        // fixed value 1.
        JumpManager.getInstance().openNewCashRedEnvelope((Activity) context, 1);
        dismiss();
    }

    /**
     * A null or empty list leaves the RecyclerView without an adapter or layout manager. Each
     * non-empty call builds a new KeepRedEnvelopeAdapter, which replaces any earlier one.
     */
    public void showEnvelopeList(List<NewCashRedEnvelopeEntity> data) {
        if (data != null && data.size() > 0) {
            KeepRedEnvelopeAdapter adapter = new KeepRedEnvelopeAdapter(data);
            binding.taskList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.taskList.setAdapter(adapter);
        }
    }
}
