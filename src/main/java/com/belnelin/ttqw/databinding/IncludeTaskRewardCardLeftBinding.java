/*
 * Binds a layout whose root is itself the single TextView. rootText and cardText both refer to
 * that one view, and no child lookup takes place.
 */
package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the include_task_reward_card_left layout file.
 */
public final class IncludeTaskRewardCardLeftBinding implements ViewBinding {
    @NonNull
    private final TextView rootText;

    /** The same text view as the root. */
    @NonNull
    public final TextView cardText;

    private IncludeTaskRewardCardLeftBinding(@NonNull TextView rootView, @NonNull TextView cardText) {
        this.rootText = rootView;
        this.cardText = cardText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootText;
    }

    @NonNull
    public TextView getRootText() {
        return rootText;
    }

    @NonNull
    public static IncludeTaskRewardCardLeftBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null succeeds in Java, which would otherwise leave
        // both non-null fields holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Each cast throws ClassCastException if the root is not a TextView.
        return new IncludeTaskRewardCardLeftBinding((TextView) rootView, (TextView) rootView);
    }
}
