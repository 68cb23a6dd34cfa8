/*
 * Binds the fragment_new_cash_red_envelop layout: a LinearLayout root with a RecyclerView, a
 * NoDoubleClickTextView and a TitleView found by id. Both inflate overloads call bind, which looks
 * up rv_chat, tv_history and v_title in that order. The first missing view ends the search with a
 * NullPointerException naming its id.
 */
package com.belnelin.ttqw.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.jaltetix.comm_dealer.widget.NoDoubleClickTextView;

public final class FragmentNewCashRedEnvelopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain androidx RecyclerView, found under rv_chat; bind casts to exactly this type.
     */
    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final NoDoubleClickTextView tvHistory;

    /**
     * Looked up last, under v_title; the cast to TitleView fails with ClassCastException if
     * another view type holds that id.
     */
    @NonNull
    public final TitleView vTitle;

    private FragmentNewCashRedEnvelopBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvChat, @NonNull NoDoubleClickTextView tvHistory,
            @NonNull TitleView vTitle) {
        this.rootView = rootView;
        this.rvChat = rvChat;
        this.tvHistory = tvHistory;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCashRedEnvelopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCashRedEnvelopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false so inflate returns the layout root for bind; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_new_cash_red_envelop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCashRedEnvelopBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Because id is assigned before each search, a break leaves the failing id in place.
        // Example: rv_chat resolves and tv_history is absent, so the message names tv_history and
        // v_title is never searched.
        missingId: {
            id = R.id.rv_chat;
            RecyclerView rvChat = (RecyclerView) rootView.findViewById(id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.tv_history;
            NoDoubleClickTextView tvHistory = (NoDoubleClickTextView) rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.v_title;
            TitleView vTitle = (TitleView) rootView.findViewById(id);
            if (vTitle == null) {
                break missingId;
            }

            return new FragmentNewCashRedEnvelopBinding((LinearLayout) rootView, rvChat, tvHistory,
                    vTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
