/*
 * Binds the item_task_not_done row. inflate creates the view and bind resolves four children by
 * ID: the ad logo drawee, the ad title, the day text and the prize text. The result is wrapped
 * with the root, which must be a NoDoubleClickLinearLayout. rootLayout and container both refer to
 * that root, and the binding holds only view references.
 */
package com.belnelin.ttqw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltetix.comm_dealer.widget.NoDoubleClickLinearLayout;
import com.belnelin.ttqw.R;

/**
 * item_task_not_done.xml 视图绑定类
 */
public final class ItemTaskNotDoneBinding implements ViewBinding {

    private final NoDoubleClickLinearLayout rootLayout;
    public final SimpleDraweeView adLogo;
    public final TextView adTitleText;
    public final TextView dayText;
    public final TextView prizeText;
    /**
     * bind sets this to the same root object as rootLayout.
     */
    public final NoDoubleClickLinearLayout container;

    private ItemTaskNotDoneBinding(NoDoubleClickLinearLayout rootLayout, SimpleDraweeView adLogo, TextView adTitleText, TextView dayText, TextView prizeText, NoDoubleClickLinearLayout container) {
        this.rootLayout = rootLayout;
        this.adLogo = adLogo;
        this.adTitleText = adTitleText;
        this.dayText = dayText;
        this.prizeText = prizeText;
        this.container = container;
    }

    public NoDoubleClickLinearLayout getRootLayout(){
        return rootLayout;
    }
    
    @Override
    public View getRoot(){
        return rootLayout;
    }

    public static ItemTaskNotDoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added to parent only when attachToParent is true, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_task_not_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskNotDoneBinding bind(View root) {
        int id;
        id = R.id.img_ad_logo;
        SimpleDraweeView adLogo = root.findViewById(id);
        if (adLogo == null) {
            // Lookups run in a fixed order (img_ad_logo, tv_ad_title, tv_day, tv_prize), and the
            // first missing one aborts with its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_ad_title;
        TextView adTitleText = root.findViewById(id);
        if (adTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_day;
        TextView dayText = root.findViewById(id);
        if (dayText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        id = R.id.tv_prize;
        TextView prizeText = root.findViewById(id);
        if (prizeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root is cast twice to the same type. If it is not a NoDoubleClickLinearLayout, a
        // ClassCastException is thrown after all lookups succeed.
        return new ItemTaskNotDoneBinding((NoDoubleClickLinearLayout) root, adLogo, adTitleText, dayText, prizeText, (NoDoubleClickLinearLayout) root);
    }
}
