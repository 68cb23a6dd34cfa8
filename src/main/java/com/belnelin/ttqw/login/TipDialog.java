/*
 * Shows a 270 dp wide dialog with a title, an optional body and a confirm button that dismisses
 * it; the text is given at construction and applied in bindData.
 */
package com.belnelin.ttqw.login;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.jaltetix.comm_dealer.util.DisplayUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.binding.TipDialogBinding;
import com.belnelin.ttqw.dialog.BaseDialog;

/**
 * 描述：带标题和内容的提示弹窗
 */
public class TipDialog extends BaseDialog<TipDialogBinding> {

    private String title;
    private String content;

    public TipDialog( Activity c, String title, String content, EmptyRetryCallback callback) {
        super(c,  false, false,callback);
        this.title = title;
        this.content = content;
    }

    @Override
    public void adjustWindowParams(WindowManager.LayoutParams params) {
        // Only the width is set; all other window parameters stay as passed in.
        params.width = DisplayUtil.dpToPx(context, 270);
    }

    @Override
    public void initView() {
        binding = TipDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindData() {
        // An empty title leaves whatever title text the layout defines.
        if (StringUtil.isNotEmpty(title)) {
            binding.tvTitle.setText(StringUtil.formatText(title));
        }
        // An empty body hides the content view, which then takes no layout space.
        if (StringUtil.isNotEmpty(content)) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(content);
        }else{
            binding.tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindListeners() {
        // The confirm button has its own listener; the empty onClick override below does not
        // handle it.
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onClick(View v) {

    }

    private void onConfirmClick(View v) {
        dismiss();
    }

}
