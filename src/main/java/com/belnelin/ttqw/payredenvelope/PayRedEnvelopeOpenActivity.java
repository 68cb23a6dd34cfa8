/*
 * Shows one envelope passed in through the intent, with its amount and owner, a list of who
 * received parts of it, and a bottom banner ad. The receiver list is read first from an
 * application-level cache keyed by the envelope's index. Only on a cache miss is the open request
 * sent, and a fresh result is written back into that cache so later visits skip the network.
 * showOpenList serves both paths, and its flag decides whether the data gets stored.
 */
package com.belnelin.ttqw.payredenvelope;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.jaltetix.comm_dealer.util.ImageUtil;
import com.jaltetix.comm_dealer.util.ScreenUtil;
import com.jaltetix.comm_dealer.util.StringUtil;
import com.jaltetix.comm_dealer.util.ToastUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.ad.AdBannerHelper;
import com.belnelin.ttqw.databinding.ActivityPayRedEnvelopeOpenBinding;
import com.belnelin.ttqw.http.RequestCallback;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.util.RequestSender;

public class PayRedEnvelopeOpenActivity extends BaseActivity {

    private ActivityPayRedEnvelopeOpenBinding binding;

    private PayRedEnvelopeEntity envelope;
    private PayRedEnvelopeOpenAdapter adapter;

    private float money;
    private int index;
    private AdBannerHelper adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayRedEnvelopeOpenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        initAd();
    }

    @Override
    protected void initViews() {
        super.initViews();

        adapter = new PayRedEnvelopeOpenAdapter(mActivity);
        binding.rvData.setAdapter(adapter);

        // Keeps the top view at a 375:112 width-to-height ratio; for example, a width of 1080
        // gives a height of about 322.
        ScreenUtil.setViewSize(mActivity, binding.viewTop, screenWidth, screenWidth *112/375);

        binding.vTitle.setBackListener(v -> onBackClicked(v));
        binding.vTitle.setColorAlpha(0, true);
        binding.vTitle.setTransStyle();

        // If the extra is missing, money and index stay 0, so the price reads 0.0 and cache slot 0
        // is used.
        envelope = (PayRedEnvelopeEntity) getIntent().getSerializableExtra("payRedEnvelopeEntity");
        if (envelope != null) {
            money = envelope.price;
            index = envelope.index;

            if (StringUtil.isNotEmpty(envelope.faceUrl))
                ImageUtil.loadImage(binding.imgUser, Uri.parse(envelope.faceUrl));
            if (StringUtil.isNotEmpty(envelope.nickName))
                binding.tvName.setText(envelope.nickName+"的支付宝红包");
        }
        binding.tvPrice.setText("" + money);

        binding.tvGo.setOnClickListener(v -> onCloseClicked(v));

        // Must run after index is taken from the envelope, because the cache lookup and the later
        // save both use it as the key.
        String cachedJson = YdApplication.getInstance().getOpenListCache(index);
        if (StringUtil.isNotEmpty(cachedJson)) {  //先取缓存
            PayRedEnvelopeOpenListEntity entity = new Gson().fromJson(cachedJson, PayRedEnvelopeOpenListEntity.class);
            showOpenList(entity, true);
        }else
            loadOpenData();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCloseClicked(View v) {
        finish();
    }


    /**
     *  红包展开
     */
    private void loadOpenData() {
        showLoading();
        RequestSender.send(new PayRedEnvelopeOpenRequest(), new RequestCallback(mActivity, PayRedOpenResult.class) {
            @Override
            public void onResult(BaseResult result) {
                super.onResult(result);
                PayRedOpenResult res = (PayRedOpenResult) result;
                // A null result skips both the list update and the toast; a failed result shows
                // the server's message instead.
                if (res != null) {
                    if (res.isSuccess()) {
                        showOpenList(res.data, false);
                    }else {
                        ToastUtil.show(PayRedEnvelopeOpenActivity.this.mActivity, result.msg);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Pairs with the showLoading call at the top of loadOpenData.
                PayRedEnvelopeOpenActivity.this.hideLoading();
            }
        });
    }
    /**
     * Shared by the cache path and the network path; isCache is true only when the entity was just
     * parsed from the cache.
     */
    private void showOpenList(PayRedEnvelopeOpenListEntity entity, boolean isCache) {
        if (entity != null) {
            // For example, num 1 and totalNum 5 read as 1/5个红包.
            binding.tvOpenNum.setText(entity.num+"/"+entity.totalNum+"个红包");

            if (!isCache) {
                // Only network data is saved, so cached data is never written back over itself.
                YdApplication.getInstance().saveOpenListCache(index, new Gson().toJson(entity));
            }

            // A null or empty receiver list leaves the adapter's current rows unchanged.
            if (entity.receiveDetailList != null && entity.receiveDetailList.size()>0)
                adapter.replaceItems(entity.receiveDetailList);
        }
    }

    /**
     * 广告
     */
    private void initAd() {
        adHelper = new AdBannerHelper(mActivity);

        adHelper.loadBanner(binding.flBannerBottom, "YOUR_AD_SLOT_ID", ScreenUtil.getScreenWidth(mActivity), 0);
    }


}
