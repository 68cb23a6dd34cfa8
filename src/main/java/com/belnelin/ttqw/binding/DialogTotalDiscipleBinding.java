/*
 * Wraps the view tree of the dialog_total_disciple layout and exposes its two
 * NoDoubleClickTextView children as tvNo and tvYes. Both inflate overloads end in bind. bind looks
 * up each child by id and fails with a NullPointerException naming the first id it cannot find;
 * otherwise it builds the binding around the LinearLayout root.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class DialogTotalDiscipleBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout
     * whose root is another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoDoubleClickTextView tvNo;

    @NonNull
    public final NoDoubleClickTextView tvYes;

    private DialogTotalDiscipleBinding(@NonNull LinearLayout rootView,
            @NonNull NoDoubleClickTextView tvNo, @NonNull NoDoubleClickTextView tvYes) {
        this.rootView = rootView;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes, and the view
        // comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, which bind needs; when attachToParent is true, parent must be non-null because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_total_disciple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTotalDiscipleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.tv_no;
            NoDoubleClickTextView tvNo = (NoDoubleClickTextView) rootView.findViewById(id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            NoDoubleClickTextView tvYes = (NoDoubleClickTextView) rootView.findViewById(id);
            if (tvYes == null) {
                break missingId;
            }

            return new DialogTotalDiscipleBinding((LinearLayout) rootView, tvNo, tvYes);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so a missing
        // tv_yes is reported by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
