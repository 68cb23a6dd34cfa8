/*
 * Feeds a VerticalBannerView one ranking entry per view: getView inflates the row layout, and
 * setItem fills it through show and makes a tap call JumpManager's openPlayPage. show is static
 * and also backs BangItemAdapter's rows.
 */
package com.belnelin.ttqw.adapter.main;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.databinding.ItemHomeCplGameJiluBinding;
import com.belnelin.ttqw.manager.JumpManager;
import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * Home ticker of the game ranking, one winner at a time: icon, masked name with prize, and rank.
 * A tap opens the ranking page.
 */
public class CplGameAdapter extends BaseBannerAdapter<CplGameBangItemEntity> {
    private final Activity activity;

    public CplGameAdapter(Activity activity, List<CplGameBangItemEntity> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(activity).inflate(R.layout.item_home_cpl_game_jilu, parent, false);
    }

    @Override
    public void setItem(View view, CplGameBangItemEntity item) {
        show(ItemHomeCplGameJiluBinding.bind(view), item);
        // Each setItem call replaces the view's listener, so a reused view never keeps an older
        // one.
        view.setOnClickListener(v -> JumpManager.getInstance().openPlayPage(activity));
    }

    public static void show(ItemHomeCplGameJiluBinding binding, CplGameBangItemEntity item) {
        // With an empty icon the load is skipped and the image view keeps whatever it last showed.
        if (StringUtil.isNotEmpty(item.icon)) {
            ImageLoader.load(binding.iconImage, Uri.parse(item.icon));
        }
        String name = item.nickName == null ? "" : item.nickName;
        // Names longer than two characters keep only their first and last character, e.g. "abcdef"
        // becomes "a**f"; one- or two-character names and the empty fallback are shown whole.
        if (name.length() > 2) {
            // A char plus the String "**" concatenates as text rather than adding character codes.
            name = name.charAt(0) + "**" + name.charAt(name.length() - 1);
        }
        binding.tvPrize.setText(String.format("%s +%s", name, StringUtil.formatDecimal(item.cplReward, 2)));
        binding.tvSort.setText(item.sort);
    }
}
