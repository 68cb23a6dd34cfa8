/*
 * Non-cancelable guide that shows an HTML install hint and a looping banner of four bundled
 * images, with continue and close buttons. adjustLayoutParams computes the window width and keeps
 * it in bannerWidth, and setupViews reuses that value to size the banner. Both buttons report
 * through the callback's onEmpty, and neither calls dismiss itself; close also saves a boolean
 * preference first. The banner is destroyed when the dialog stops.
 */
package com.belnelin.ttqw.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.binding.HarmonyGuideDialogBinding;
import com.belnelin.ttqw.activity.callback.EmptyRetryCallback;
import com.belnelin.ttqw.dialog.BaseDialog;
import com.belnelin.ttqw.util.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

public class HarmonyGuideDialog extends BaseDialog<HarmonyGuideDialogBinding> {

    private List<Integer> imageList = new ArrayList<>();
    private int bannerWidth;

    public HarmonyGuideDialog(Context context, EmptyRetryCallback callback) {
        super(context, false, false, callback);
    }

    @Override
    public void inflateView() {
        binding = HarmonyGuideDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootLayout());
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        // Screen width minus 60dp, stored for setupViews. setupViews reads the stored value, so it
        // stays 0 unless this runs first.
        layoutParams.width = bannerWidth = ViewUtils.getScreenWidth(activity) - ViewUtils.dp2px(activity, 60);
    }

    @Override
    public void setupViews() {
        // The banner keeps a 945:360 aspect, so a 900px width gives 900*360/945 = 342px after
        // integer division.
        ViewUtils.setViewSize(activity, binding.bannerView, bannerWidth, bannerWidth * 360 / 945);
        RichTextHelper.setHtml(activity, binding.messageText, "安装时鸿蒙系统需<span style=\"color:#5E79FF\"> 退出纯净模式 </span>后，点击<span style=\"color:#FC3C35\">【继续安装】</span>才能完成任务哦～");
        binding.continueButton.setOnClickListener(this::onContinueClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // Clearing first keeps the list at four images if setupViews runs again.
        imageList.clear();
        imageList.add(R.mipmap.img_popup_harmony_a);
        imageList.add(R.mipmap.img_popup_harmony_b);
        imageList.add(R.mipmap.img_popup_harmony_c);
        imageList.add(R.mipmap.img_popup_harmony_d);
        binding.bannerView.setIndicator(new CircleIndicator(activity));
        binding.bannerView.setAdapter(new BannerImageAdapter(imageList) {
            @Override
            public void onBindView(Object holder, Object data, int position, int size) {
                bindImage((BannerImageHolder) holder, (Integer) data, position, size);
            }

            public void bindImage(BannerImageHolder holder, Integer imageRes, int position, int size) {
                Glide.with(holder.itemView)
                        .load(imageRes)
                        .into(holder.imageView);
            }
        }).start();
    }

    private void onContinueClick(View view) {
        if (eRCallback != null) {
            eRCallback.onEmpty();
        }
    }

    private void onCloseClick(View view) {
        // Writes true under this key before notifying, so the flag is saved even when no callback
        // is set.
        YdApplication.getInstance().commitBoolean("key_phone_dialog", true);
        if (eRCallback != null) {
            eRCallback.onEmpty();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (binding.bannerView != null) {
            binding.bannerView.destroy();
        }
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onClick(View view) {

    }
}
