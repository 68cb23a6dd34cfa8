/*
 * Binds the dialog_new_year_success layout, exposing ten views under a RelativeLayout root. The
 * views are four ImageViews, an inner LinearLayout and RelativeLayout, two TextViews and two
 * NoDoubleClickTextViews. Both inflate overloads end in bind. bind resolves every id in field
 * order and throws a NullPointerException naming the first missing one, so a returned instance has
 * all fields set. The object holds only these references and the root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

/**
 * New-year success dialog binding (dialog_new_year_success).
 */
public final class YearSuccessBinding implements ViewBinding {

    /**
     * Held as the RelativeLayout that bind casts it to; a tree with another root class fails at
     * that cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final ImageView topSuccessImage;

    /**
     * Separate view from topSuccessImage with its own id, img_top_success_anim; both must exist in
     * the layout.
     */
    @NonNull
    public final ImageView topSuccessAnimImage;

    @NonNull
    public final LinearLayout center;

    /**
     * RelativeLayout under re_center, distinct from the LinearLayout center under ll_center; each
     * id is checked for its own class.
     */
    @NonNull
    public final RelativeLayout reCenter;

    @NonNull
    public final TextView money;

    /**
     * Separate TextView from money, found under tv_money_anim; both ids are required.
     */
    @NonNull
    public final TextView moneyAnim;

    @NonNull
    public final NoDoubleClickTextView videoButton;

    /**
     * NoDoubleClickTextView under tv_yue; another class there fails on assignment with
     * ClassCastException.
     */
    @NonNull
    public final NoDoubleClickTextView yueText;

    /**
     * Eleven parameters in field order; bind is the only caller and passes only checked, non-null
     * views.
     */
    private YearSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
                               @NonNull ImageView bottomImage, @NonNull ImageView topSuccessImage,
                               @NonNull ImageView topSuccessAnimImage, @NonNull LinearLayout center,
                               @NonNull RelativeLayout reCenter, @NonNull TextView money,
                               @NonNull TextView moneyAnim, @NonNull NoDoubleClickTextView videoButton,
                               @NonNull NoDoubleClickTextView yueText) {
        this.rootView = rootView;
        this.background = background;
        this.bottomImage = bottomImage;
        this.topSuccessImage = topSuccessImage;
        this.topSuccessAnimImage = topSuccessAnimImage;
        this.center = center;
        this.reCenter = reCenter;
        this.money = money;
        this.moneyAnim = moneyAnim;
        this.videoButton = videoButton;
        this.yueText = yueText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YearSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YearSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; parent only lends layout params, and attaching happens below
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_new_year_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups in a fixed order; the first null ends the method, and getResourceName turns that
     * int id into its name for the message.
     */
    @NonNull
    public static YearSuccessBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.img_bg;
        ImageView background = rootView.findViewById(id);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_bottom;
        ImageView bottomImage = rootView.findViewById(id);
        if (bottomImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_top_success;
        ImageView topSuccessImage = rootView.findViewById(id);
        if (topSuccessImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_top_success_anim;
        ImageView topSuccessAnimImage = rootView.findViewById(id);
        if (topSuccessAnimImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ll_center is also used by YearNoNumBinding, but each binding reads it from its own
        // inflated tree.
        id = R.id.ll_center;
        LinearLayout center = rootView.findViewById(id);
        if (center == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.re_center;
        RelativeLayout reCenter = rootView.findViewById(id);
        if (reCenter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_money;
        TextView money = rootView.findViewById(id);
        if (money == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_money_anim;
        TextView moneyAnim = rootView.findViewById(id);
        if (moneyAnim == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_video;
        NoDoubleClickTextView videoButton = rootView.findViewById(id);
        if (videoButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_yue;
        NoDoubleClickTextView yueText = rootView.findViewById(id);
        if (yueText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when all ten views were found; the cast requires a RelativeLayout root.
        return new YearSuccessBinding((RelativeLayout) rootView, background, bottomImage,
                topSuccessImage, topSuccessAnimImage, center, reCenter, money, moneyAnim,
                videoButton, yueText);
    }
}
