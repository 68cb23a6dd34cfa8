package com.belnelin.ttqw.cpl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaltetix.comm_dealer.util.ImageLoader;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.cpl.adapter.CplGameBangAdapter;
import com.belnelin.ttqw.cpl.bean.CplGameBangEntity;
import com.belnelin.ttqw.cpl.bean.CplGameBangItemEntity;
import com.belnelin.ttqw.cpl.request.CplGameBangRequest;
import com.belnelin.ttqw.cpl.result.CplGameBangResult;
import com.belnelin.ttqw.databinding.ActivityCplGameBinding;
import com.belnelin.ttqw.http.HttpCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.util.RequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Game ranking page: this period's and the last period's ranking (type 0 and 1), the top three
 * with their prizes, the user's own row first, and the rules.
 */
public class CplGameActivity extends BaseActivity {
    private ActivityCplGameBinding binding;
    private CplGameBangAdapter thisAdapter;
    private CplGameBangAdapter lastAdapter;
    private int period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCplGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vTitle.setTitle("游戏排行榜");
        binding.vTitle.setBackListener(v -> finish());
        thisAdapter = new CplGameBangAdapter(this, null);
        lastAdapter = new CplGameBangAdapter(this, null);
        binding.rvToday.setLayoutManager(new LinearLayoutManager(this));
        binding.rvToday.setAdapter(thisAdapter);
        binding.rvTorrow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTorrow.setAdapter(lastAdapter);
        binding.tvThis.setOnClickListener(v -> selectPeriod(0));
        binding.tvShang.setOnClickListener(v -> selectPeriod(1));
        binding.tvRule.setOnClickListener(v -> openRule());
        binding.viewRule.setOnClickListener(v -> openRule());
        binding.swipe.setOnRefreshListener(() -> loadBang(period));
        float density = getResources().getDisplayMetrics().density;
        int widthDp = (int) (getResources().getDisplayMetrics().widthPixels / density);
        new AdBannerHelper(this).loadBanner(binding.flBannerBottom, "YOUR_AD_SLOT_ID", widthDp - 20, 0);
        selectPeriod(0);
    }

    private void openRule() {
        startActivity(new Intent(this, CplGameRuleActivity.class));
    }

    private void selectPeriod(int type) {
        period = type;
        binding.tvThis.setSelected(type == 0);
        binding.tvShang.setSelected(type == 1);
        binding.rvToday.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.rvTorrow.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        loadBang(type);
    }

    private void loadBang(int type) {
        RequestSender.send(new CplGameBangRequest(type), new HttpCallback(this, CplGameBangResult.class) {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CplGameBangResult result = (CplGameBangResult) baseResult;
                if (result != null && result.isSuccess() && result.data != null) {
                    showBang(type, result.data);
                }
            }

            @Override
            public void onStop() {
                binding.swipe.setRefreshing(false);
            }
        });
    }

    private void showBang(int type, CplGameBangEntity bang) {
        List<CplGameBangItemEntity> rows = new ArrayList<>();
        if (bang.userRanking != null) {
            bang.userRanking.viewType = 40;
            rows.add(bang.userRanking);
        }
        if (bang.list == null || bang.list.isEmpty()) {
            rows.add(new CplGameBangItemEntity(41));
        } else {
            rows.addAll(bang.list);
        }
        (type == 0 ? thisAdapter : lastAdapter).replaceItems(rows);
        if (type == period && bang.list != null) {
            ImageView[] icons = {binding.img1, binding.img2, binding.img3};
            TextView[] prizes = {binding.tvPrize1, binding.tvPrize2, binding.tvPrize3};
            for (int i = 0; i < icons.length; i++) {
                CplGameBangItemEntity item = i < bang.list.size() ? bang.list.get(i) : null;
                if (item != null && StringUtil.isNotEmpty(item.icon)) {
                    ImageLoader.load(icons[i], Uri.parse(item.icon));
                }
                prizes[i].setText(item == null ? "" : StringUtil.formatDecimal(item.cplReward, 2));
            }
        }
    }
}
