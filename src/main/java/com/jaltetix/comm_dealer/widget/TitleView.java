/*
 * A title bar built from WidgetTitleBinding, with a back button, a title, a vCha button and a
 * right slot that shows an image or text. It starts in a white style with dark title and icons and
 * a divider line. setTransStyle and the setColorAlpha family change that look, and init restores
 * it. Back clicks go to a TitleListener when one is set, otherwise to the hosting Activity.
 */
package com.jaltetix.comm_dealer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.jaltetix.comm_dealer.databinding.WidgetTitleBinding;

public class TitleView extends FrameLayout {
    /**
     * Dark gray used for the title and icons in the default style, and as the base of the fading
     * title color.
     */
    private static final int DARK = Color.parseColor("#333333");

    public interface TitleListener {
        void onClickBack();
    }

    private final WidgetTitleBinding binding;
    private TitleListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout straight into this FrameLayout and attaches it.
        binding = WidgetTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // The right image, right text and vCha start hidden; setRight, setChaOnClick and
        // setImgRightClickListener make them visible again.
        binding.rightImage.setVisibility(GONE);
        binding.rightText.setVisibility(GONE);
        binding.vCha.setVisibility(GONE);
        // This default back handler goes through onBack. setBackListener replaces it, after which
        // neither the TitleListener nor the Activity fallback is used.
        binding.vBack.setOnClickListener(v -> onBack());
        init();
    }

    private void onBack() {
        // A TitleListener takes precedence. Without one, the back press goes to the context only
        // when the context is itself an Activity, so a view created with a wrapped context does
        // nothing on back.
        if (listener != null) {
            listener.onClickBack();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    /**
     * Public so callers can restore the default look after setTransStyle or setColorAlpha; it does
     * not touch the right views or the title text.
     */
    public void init() {
        setBackgroundColor(Color.WHITE);
        binding.titleText.setTextColor(DARK);
        tintIcons(DARK);
        binding.includeLine.getRoot().setVisibility(VISIBLE);
    }

    public void initStyle() {
        init();
    }

    public void setTransStyle() {
        // Only the background and divider change; title and icon colors stay as they were.
        setBackgroundColor(Color.TRANSPARENT);
        binding.includeLine.getRoot().setVisibility(GONE);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the constructor's handler on vBack.
     */
    public void setBackListener(OnClickListener l) {
        binding.vBack.setOnClickListener(l);
    }

    public void setLeftIcon(boolean show) {
        binding.vBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setChaOnClick(OnClickListener l) {
        binding.vCha.setVisibility(VISIBLE);
        binding.vCha.setOnClickListener(l);
    }

    public void setRight(OnClickListener l) {
        binding.rightImage.setVisibility(VISIBLE);
        binding.rightImage.setOnClickListener(l);
    }

    public void setRight(String text, OnClickListener l) {
        binding.rightText.setText(text);
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setOnClickListener(l);
    }

    /**
     * Sets the listener on both right views without changing their visibility.
     */
    public void setRightListener(OnClickListener l) {
        binding.rightImage.setOnClickListener(l);
        binding.rightText.setOnClickListener(l);
    }

    public void setRefreshListener(OnClickListener l) {
        setRight(l);
    }

    public void setImgRightClickListener(int resId, OnClickListener l) {
        binding.rightImage.setImageResource(resId);
        setRight(l);
    }

    public void setImgRightClickListener(OnClickListener l) {
        setRight(l);
    }

    public void setRightTextColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setRightVisibility(boolean visible) {
        // Only the image is affected; the right text keeps its visibility.
        binding.rightImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightSelected(boolean selected) {
        // The selected state lets state-list drawables or colors on the right views show an open
        // or closed look.
        binding.rightImage.setSelected(selected);
        binding.rightText.setSelected(selected);
    }

    public void setMenuOpen(boolean open) {
        setRightSelected(open);
    }

    public void setMenuShowing(boolean showing) {
        setRightSelected(showing);
    }

    public void setMenuExpanded(boolean expanded) {
        setRightSelected(expanded);
    }

    public View getRightView() {
        // Returns the text view whenever the image is not visible, even if the text is hidden too.
        return binding.rightImage.getVisibility() == VISIBLE ? binding.rightImage : binding.rightText;
    }

    public void setDrak(int color) {
        setBackgroundColor(color);
    }

    public void setDark(int color) {
        setDrak(color);
    }

    private void tintIcons(int color) {
        // setColorFilter with a plain color tints both icon images to that color.
        binding.backImage.setColorFilter(color);
        binding.closeImage.setColorFilter(color);
    }

    public void setColorAlpha(int alpha, boolean whiteIcons, int textColor, int color) {
        // alpha scales the color's own alpha with integer math. With alpha 128, opaque white gives
        // 128 * 255 / 255 = 128, and a color at alpha 128 gives 64.
        setBackgroundColor(Color.argb(alpha * Color.alpha(color) / 255, Color.red(color), Color.green(color), Color.blue(color)));
        binding.titleText.setTextColor(textColor);
        tintIcons(whiteIcons ? Color.WHITE : DARK);
        // The divider shows only when the bar is fully opaque, at an alpha of 255 or more.
        binding.includeLine.getRoot().setVisibility(alpha >= 255 ? VISIBLE : GONE);
    }

    public void setColorAlpha(int alpha, boolean whiteIcons, int rightResId) {
        // The background is white and the title is DARK at the same alpha, so title and background
        // fade in together; at alpha 0 both are fully transparent.
        setColorAlpha(alpha, whiteIcons, Color.argb(alpha, Color.red(DARK), Color.green(DARK), Color.blue(DARK)), Color.WHITE);
        // A rightResId of 0 keeps the current right image.
        if (rightResId != 0) {
            binding.rightImage.setImageResource(rightResId);
        }
    }

    public void setColorAlpha(int alpha, boolean whiteIcons) {
        setColorAlpha(alpha, whiteIcons, 0);
    }

    public void setDrakChenjinshiRight(int alpha, boolean whiteIcons, int rightResId) {
        setColorAlpha(alpha, whiteIcons, rightResId);
    }

    public void setDrakCpl(int alpha, boolean whiteIcons) {
        setColorAlpha(alpha, whiteIcons);
    }

    public void setDrakToday(int alpha, boolean whiteIcons) {
        setColorAlpha(alpha, whiteIcons);
    }

    public void setDrakNoRight(int alpha, boolean whiteIcons) {
        setColorAlpha(alpha, whiteIcons);
        // Hides only the right image; the right text's visibility is unchanged.
        binding.rightImage.setVisibility(GONE);
    }

    public void setGonglueNoRight(int alpha, boolean whiteIcons) {
        setDrakNoRight(alpha, whiteIcons);
    }
}
