package com.belnelin.ttqw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * A view binding for the include_task_ing_nothing layout file.
 */
public final class IncludeTaskIngNothingBinding implements ViewBinding {
    /**
     * Only tv_go is bound; other views are reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /** The view with ID tv_go. */
    @NonNull
    public final TextView goText;

    private IncludeTaskIngNothingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView goText) {
        this.rootLayout = rootView;
        this.goText = goText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IncludeTaskIngNothingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_go;
            TextView goText = rootView.findViewById(id);
            if (goText == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; another type throws
            // ClassCastException even when tv_go exists.
            return new IncludeTaskIngNothingBinding((LinearLayout) rootView, goText);
        }
        // With a single lookup, the message can only name tv_go.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
