/*
 * Binds the dialog_xiangwan_cpl_count layout, whose LinearLayout root holds a DinTextView, a
 * NoDoubleClickTextView and a plain TextView. Both inflate overloads end in bind, which looks the
 * three children up in a fixed order. bind reports the first missing id through a
 * NullPointerException; otherwise it passes the children and the root to the private constructor.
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
import com.belnelin.ttqw.widget.DinTextView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class DialogXiangwanCplCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DinTextView tvCount;

    /**
     * Same object as rootView; bind supplies the root a second time as rootView2, so rootLayout is
     * only another name for getRoot().
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NoDoubleClickTextView tvOk;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are positional and do not follow field order: the root appears first and again
     * last, where it is stored in rootLayout.
     */
    private DialogXiangwanCplCountBinding(@NonNull LinearLayout rootView,
            @NonNull DinTextView tvCount, @NonNull NoDoubleClickTextView tvOk,
            @NonNull TextView tvTime, @NonNull LinearLayout rootView2) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.rootLayout = rootView2;
        this.tvOk = tvOk;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogXiangwanCplCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogXiangwanCplCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always called with attach false so that it returns the layout root for bind;
        // attachToParent true requires a non-null parent, since addView is then invoked on it.
        View root = inflater.inflate(R.layout.dialog_xiangwan_cpl_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogXiangwanCplCountBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Lookups run tv_count, tv_ok, tv_time. If tv_count resolves but tv_ok does not, the break
        // leaves id at R.id.tv_ok, and that name appears in the exception while tv_time is
        // skipped.
        missingId: {
            id = R.id.tv_count;
            // The cast to DinTextView means a view of another type under tv_count raises
            // ClassCastException instead of the missing-view exception.
            DinTextView tvCount = (DinTextView) rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            NoDoubleClickTextView tvOk = (NoDoubleClickTextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            LinearLayout rootView2 = (LinearLayout) rootView;

            return new DialogXiangwanCplCountBinding((LinearLayout) rootView, tvCount, tvOk, tvTime,
                    rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
