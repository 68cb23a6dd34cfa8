/*
 * Shows a poster loaded from a fixed URL with a close icon. Tapping the poster calls the
 * callback's onEmpty and then dismisses; the close icon only dismisses.
 */
package com.belnelin.ttqw.activity.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseDialog;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;

public class InviteAddedDialog extends BaseDialog {
    private ImageView closeImage;
    private SimpleDraweeView posterImage;

    public InviteAddedDialog(Activity context, int height, EmptyRetryCallback callback) {
        super(context, height, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_added;
    }

    @Override
    public void setupViews() {
        posterImage = findViewById(R.id.img);
        // The poster is the screen width minus 104dp, with a height of 360/270 (4:3) of that
        // width. For example, 900px wide gives 1200px high.
        int posterWidth = ViewUtils.getScreenWidth(activity) - ViewUtils.dip2px(activity, 104);
        int posterHeight = posterWidth * 360 / 270;
        ViewUtils.setViewSize(activity, posterImage, posterWidth, posterHeight);
        ImageLoader.load(posterImage, Uri.parse("http://static.example/img/system/bg_yaoqing_01.png"));
        closeImage = findViewById(R.id.img_close);

        posterImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img:
                // The callback runs before dismiss, so the caller is notified while the dialog is
                // still showing.
                if (eRCallback != null) {
                    eRCallback.onEmpty();
                }
                dismiss();
                break;
        }
    }
}
