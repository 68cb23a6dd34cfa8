/*
 * Reuses HelpActivity's web page for the lottery of one cost option and adds a scrolling feed of
 * winners. super.onCreate already loads the page through getPageUrl; afterwards the title and the
 * feed are set up here and the feed data is requested. The feed appears and starts scrolling only
 * when that request returns entries. Its polling stops on destroy.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.HelpActivity;
import com.belnelin.ttqw.adapter.LotteryScrollAdapter;
import com.belnelin.ttqw.entity.fina.LotteryCostEntity;
import com.belnelin.ttqw.http.ResultCallback;
import com.belnelin.ttqw.http.result.account.LotteryScrollResult;
import com.belnelin.ttqw.manager.AppConfigManager;
import com.belnelin.ttqw.manager.autopoll.AutoPollRecyclerView;
import com.belnelin.ttqw.newlottery.request.NewLotteryRollRequest;
import com.belnelin.ttqw.util.RequestSender;

/**
 * The lottery page of one cost option (key_data): config lotteryUrl with the option's id, under
 * the scrolling feed of winners (LotteryScrollAdapter).
 */
public class LotteryActivity extends HelpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LotteryCostEntity entity = getEntity();
        if (entity != null) {
            // Replaces the title HelpActivity set from the intent; without an entity that title
            // stays.
            binding.vTitle.setTitle(entity.title);
        }
        AutoPollRecyclerView feed = findViewById(R.id.rv_scroll);
        LotteryScrollAdapter adapter = new LotteryScrollAdapter(this);
        feed.setLayoutManager(new LinearLayoutManager(this));
        feed.setAdapter(adapter);
        feed.setOffectwidth(0);
        feed.setOffectHeight(1);
        RequestSender.send(new NewLotteryRollRequest(), new ResultCallback<LotteryScrollResult>(this, LotteryScrollResult.class) {
            @Override
            public void onResult(LotteryScrollResult result) {
                // A failed or empty result leaves the feed as the layout defines it, and it never
                // starts polling.
                if (result != null && result.isSuccess() && result.data != null && result.data.size() > 0) {
                    adapter.replaceItems(result.data);
                    feed.setVisibility(View.VISIBLE);
                    feed.startPolling();
                }
            }
        });
    }

    /**
     * Stops the feed's polling before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        ((AutoPollRecyclerView) findViewById(R.id.rv_scroll)).stopPolling();
        super.onDestroy();
    }

    private LotteryCostEntity getEntity() {
        return (LotteryCostEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
    }

    @Override
    protected String getPageUrl() {
        LotteryCostEntity entity = getEntity();
        // The config lotteryUrl, after appendRequestParams has added the request parameters.
        String url = AppConfigManager.getInstance().appendRequestParams(1, AppConfigManager.getInstance().getConfig("lotteryUrl"));
        // An empty url or a missing entity returns the url unchanged; otherwise the option id is
        // appended, so id 7 gives ...&costId=7.
        return entity == null || url.isEmpty() ? url : url + "&costId=" + entity.id;
    }
}
