/*
 * Binds the dialog_recall_old_account layout, which has a LinearLayout root, two
 * NoDoubleClickLinearLayout views under btn_no and btn_yes, and a TextView under tv_id. inflate
 * builds the tree and hands it to bind. bind resolves the three ids and throws a
 * NullPointerException naming the first absent one. bind can also be called directly on a tree
 * that was inflated elsewhere.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;

/**
 * Recall-old-account binding (dialog_recall_old_account).
 */
public final class RecallOldAccountBinding implements ViewBinding {

    /**
     * Root as cast by bind; any root class other than LinearLayout fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDoubleClickLinearLayout noButton;

    @NonNull
    public final NoDoubleClickLinearLayout yesButton;

    @NonNull
    public final TextView idText;

    /**
     * Reachable only from bind, which guarantees every argument is non-null.
     */
    private RecallOldAccountBinding(@NonNull LinearLayout rootView,
                                    @NonNull NoDoubleClickLinearLayout noButton,
                                    @NonNull NoDoubleClickLinearLayout yesButton,
                                    @NonNull TextView idText) {
        this.rootView = rootView;
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.idText = idText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecallOldAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, addView is called on parent, so parent must then be a real
     * container.
     */
    @NonNull
    public static RecallOldAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent serves only for the root's layout params.
        View root = inflater.inflate(R.layout.dialog_recall_old_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecallOldAccountBinding bind(@NonNull View rootView) {
        int id;

        // SaveOldAccountSureBinding looks up the same btn_no, btn_yes and tv_id ids, but here they
        // must be NoDoubleClickLinearLayout; a layout with other classes under these ids fails on
        // assignment with ClassCastException.
        id = R.id.btn_no;
        NoDoubleClickLinearLayout noButton = rootView.findViewById(id);
        if (noButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.btn_yes;
        NoDoubleClickLinearLayout yesButton = rootView.findViewById(id);
        if (yesButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_id;
        TextView idText = rootView.findViewById(id);
        if (idText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // All three lookups passed; the cast requires the given root to be a LinearLayout.
        return new RecallOldAccountBinding((LinearLayout) rootView, noButton, yesButton, idText);
    }
}
