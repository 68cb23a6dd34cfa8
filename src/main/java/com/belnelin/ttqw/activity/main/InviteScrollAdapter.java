/*
 * Adapter for a VerticalBannerView that inflates one invite item layout per view. It fills each
 * view with the entity's comment and the app logo. Tapping an item asks JumpManager to open the
 * invite page, going through login.
 */
package com.belnelin.ttqw.activity.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.binding.ItemInvitePollBinding;
import com.belnelin.ttqw.entity.invite.InvitePollEntity;
import com.belnelin.ttqw.manager.JumpManager;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * Home ticker of recent invite rewards, one line at a time; a tap opens the invite page.
 */
public class InviteScrollAdapter extends BaseBannerAdapter<InvitePollEntity> {
    private final Activity activity;

    public InviteScrollAdapter(Activity activity, List<InvitePollEntity> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return ItemInvitePollBinding.inflate(LayoutInflater.from(activity), parent, false).getRoot();
    }

    @Override
    public void setItem(View view, InvitePollEntity item) {
        // Binds to a view made by getView that the banner can show again for other items, so the
        // text and click listener are set afresh on every call.
        ItemInvitePollBinding binding = ItemInvitePollBinding.bind(view);
        binding.tvComment.setText(item.comment);
        binding.ivLogo.setImageResource(R.mipmap.ttqw_logo);
        binding.vRoot.setOnClickListener(v -> JumpManager.getInstance().openInviteWithLogin(activity));
    }
}
