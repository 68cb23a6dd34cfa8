/*
 * Binds the item_task_earn_list row. inflate creates the view from the layout and hands it to
 * bind. bind resolves four children by ID in a fixed order: drawee image, go text, subtitle, then
 * title. It wraps them with the root, which must be a NoDoubleClickLinearLayout. The binding only
 * keeps the view references and holds no other state.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;
import com.belnelin.ttqw.R;

/**
 * item_task_earn_list.xml 视图绑定类
 */
public final class ItemTaskEarnListBinding implements ViewBinding {

    /**
     * Root row view; getRootLayout returns it with its concrete type, and getRoot returns it as a
     * plain View.
     */
    private final NoDoubleClickLinearLayout rootLayout;
    public final SimpleDraweeView image;
    public final NoDoubleClickTextView goText;
    public final TextView subTitleText;
    public final TextView titleText;

    private ItemTaskEarnListBinding(NoDoubleClickLinearLayout rootLayout,
                                    SimpleDraweeView image,
                                    NoDoubleClickTextView goText,
                                    TextView subTitleText,
                                    TextView titleText) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.goText = goText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    public NoDoubleClickLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ItemTaskEarnListBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that adding to parent happens only when attachToParent is true. A
        // null parent combined with true fails at addView.
        View view = inflater.inflate(R.layout.item_task_earn_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTaskEarnListBinding bind(View root) {
        int id = R.id.sdv;
        SimpleDraweeView image = root.findViewById(id);
        if (image == null) {
            // Each lookup throws on the first absent ID, naming it by resource name, so a row
            // missing both sdv and tv_title reports only sdv.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tv_go;
        NoDoubleClickTextView goText = root.findViewById(id);
        if (goText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tv_sub_title;
        TextView subTitleText = root.findViewById(id);
        if (subTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView titleText = root.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast happens only after all four lookups pass, and it throws ClassCastException when
        // the layout root is a different view type.
        return new ItemTaskEarnListBinding((NoDoubleClickLinearLayout) root,
                image, goText, subTitleText, titleText);
    }
}
