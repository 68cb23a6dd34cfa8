/*
 * Binds the item_task_reward_normal row. inflate creates the view and bind resolves seven children
 * by ID. One of them, the included card, is handed to IncludeTaskRewardCardLeftBinding.bind to get
 * a nested binding. The root must be a NoDoubleClickLinearLayout, and it serves as both rootLayout
 * and container. The binding holds only view references and nested bindings, with no other state.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.widget.DinTextView;

/**
 * item_task_reward_normal.xml 视图绑定类
 */
public final class ItemTaskRewardNormalBinding implements ViewBinding {
    private final NoDoubleClickLinearLayout rootLayout;
    public final ImageView wxIcon;
    /**
     * A nested binding for the included card view, built from the include's own root, so its
     * fields reach views inside that include.
     */
    public final IncludeTaskRewardCardLeftBinding cardLeft;
    public final LinearLayout finishLayout;
    public final TextView indexText;
    public final DinTextView moneyText;
    public final TextView statusText;
    public final TextView titleText;
    /**
     * bind passes the same root object here as rootLayout.
     */
    public final NoDoubleClickLinearLayout container;
    public final View bottomLine;

    private ItemTaskRewardNormalBinding(NoDoubleClickLinearLayout rootLayout, ImageView wxIcon, 
                                        IncludeTaskRewardCardLeftBinding cardLeft, LinearLayout finishLayout, 
                                        TextView indexText, DinTextView moneyText, TextView statusText, 
                                        TextView titleText, NoDoubleClickLinearLayout container, View bottomLine) {
        this.rootLayout = rootLayout;
        this.wxIcon = wxIcon;
        this.cardLeft = cardLeft;
        this.finishLayout = finishLayout;
        this.indexText = indexText;
        this.moneyText = moneyText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.container = container;
        this.bottomLine = bottomLine;
    }

    public NoDoubleClickLinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return rootLayout;
    }

    public static ItemTaskRewardNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; attaching happens below only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_task_reward_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskRewardNormalBinding bind(View root) {
        int id;
        id = R.id.img_wx;
        ImageView wxIcon = root.findViewById(id);
        if (wxIcon == null) {
            // Lookups go in the order img_wx, the include, ll_layout_finish, tv_index, tv_money,
            // tv_status_no, tv_title, view_bottom_line. The first missing one throws with its
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.include_task_reward_card_left;
        View cardLeftView = root.findViewById(id);
        if (cardLeftView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // This runs only after the include view is found. Any failure inside the nested bind comes
        // from that class, not from this method's checks.
        IncludeTaskRewardCardLeftBinding cardLeft = IncludeTaskRewardCardLeftBinding.bind(cardLeftView);

        id = R.id.ll_layout_finish;
        LinearLayout finishLayout = root.findViewById(id);
        if (finishLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_index;
        TextView indexText = root.findViewById(id);
        if (indexText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_money;
        DinTextView moneyText = root.findViewById(id);
        if (moneyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_status_no;
        TextView statusText = root.findViewById(id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = root.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The cast comes before the view_bottom_line lookup. If the root has the wrong type, a
        // ClassCastException is thrown even when the bottom line is missing.
        NoDoubleClickLinearLayout container = (NoDoubleClickLinearLayout) root;
        id = R.id.view_bottom_line;
        View bottomLine = root.findViewById(id);
        if (bottomLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // container fills both the rootLayout and container parameters, so the two fields always
        // point to one view.
        return new ItemTaskRewardNormalBinding(container, wxIcon, cardLeft, finishLayout, 
                                               indexText, moneyText, statusText, titleText, 
                                               container, bottomLine);
    }
}
