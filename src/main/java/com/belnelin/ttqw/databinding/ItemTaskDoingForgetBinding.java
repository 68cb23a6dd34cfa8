/*
 * Wraps the item_task_doing_forget row. inflate builds the view tree and passes it to bind. bind
 * finds the select image and the description text by ID and returns a binding whose rootLayout and
 * container are the same LinearLayout. The binding only keeps these references and holds no other
 * state.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnelin.ttqw.R;

/**
 * item_task_doing_forget.xml 视图绑定类
 */
public final class ItemTaskDoingForgetBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final ImageView imgSelect;
    public final TextView descText;
    /**
     * bind sets this to the root view itself, so any change made through container also changes
     * rootLayout.
     */
    public final LinearLayout container;

    private ItemTaskDoingForgetBinding(LinearLayout rootLayout, ImageView imgSelect, TextView descText, LinearLayout container) {
        this.rootLayout = rootLayout;
        this.imgSelect = imgSelect;
        this.descText = descText;
        this.container = container;
    }

    public LinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return rootLayout;
    }

    public static ItemTaskDoingForgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false so it only uses parent for layout params. The
        // view is added below only when asked, and parent must be non-null in that case or addView
        // fails.
        View root = inflater.inflate(R.layout.item_task_doing_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskDoingForgetBinding bind(View root) {
        int id;
        id = R.id.img_select;
        ImageView imgSelect = root.findViewById(id);
        if (imgSelect == null) {
            // The first missing ID stops binding with that ID's resource name in the message. For
            // example, a layout without img_select fails here before tv_des is looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_des;
        TextView descText = root.findViewById(id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // A ClassCastException is thrown here if root is not a LinearLayout, after both lookups
        // have succeeded.
        return new ItemTaskDoingForgetBinding((LinearLayout) root, imgSelect, descText, (LinearLayout) root);
    }
}
