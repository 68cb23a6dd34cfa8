/*
 * Binds the dialog_save_old_account_sure layout, which has a LinearLayout root, two
 * NoDoubleClickButton views under btn_no and btn_yes, and a TextView under tv_id. Both inflate
 * overloads end in bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one it cannot find. A returned instance therefore always has all three fields
 * set.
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
import com.jaltetix.comm_dealer.widget.NoDoubleClickButton;

/**
 * Save-old-account-confirm binding (dialog_save_old_account_sure).
 */
public final class SaveOldAccountSureBinding implements ViewBinding {

    /**
     * Root as cast by bind; a non-LinearLayout root fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDoubleClickButton noButton;

    @NonNull
    public final NoDoubleClickButton yesButton;

    @NonNull
    public final TextView idText;

    /**
     * Private; bind is the only caller and has null-checked every argument.
     */
    private SaveOldAccountSureBinding(@NonNull LinearLayout rootView,
                                      @NonNull NoDoubleClickButton noButton,
                                      @NonNull NoDoubleClickButton yesButton,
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
    public static SaveOldAccountSureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveOldAccountSureBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; any attaching is done by the branch below, and only on
        // request.
        View root = inflater.inflate(R.layout.dialog_save_old_account_sure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveOldAccountSureBinding bind(@NonNull View rootView) {
        int id;

        // RecallOldAccountBinding uses the same ids with NoDoubleClickLinearLayout; here each must
        // resolve to a NoDoubleClickButton, or the assignment throws ClassCastException.
        id = R.id.btn_no;
        NoDoubleClickButton noButton = rootView.findViewById(id);
        if (noButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.btn_yes;
        NoDoubleClickButton yesButton = rootView.findViewById(id);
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

        // Returned only after every id has resolved.
        return new SaveOldAccountSureBinding((LinearLayout) rootView, noButton, yesButton, idText);
    }
}
