/*
 * Loads the seconds left until the event ends and until the next session, then counts down the
 * smaller of the two in a time label once a second. When the countdown ends it loads the figures
 * again and starts over, so the label follows session changes. A missing, zero or negative answer
 * hides the label. The go image opens the landing page, and onDestroy cancels the timer.
 */
package com.belnelin.ttqw.newyearactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.jaltetix.comm_dealer.util.DateUtil;
import com.belnelin.ttqw.activity.BaseActivity;
import com.belnelin.ttqw.business.AppRequests;
import com.belnelin.ttqw.databinding.ActivityNewYearBinding;
import com.belnelin.ttqw.newyearactivity.entity.NewYearSecondEntity;

/**
 * New Year event page between sessions: counts down to the next session and leads to the landing
 * page, which holds the session results, tasks and history.
 */
public class NewYearActivity extends BaseActivity {
    private ActivityNewYearBinding binding;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.goImage.setOnClickListener(v -> startActivity(new Intent(this, NewYearLandingPageActivity.class)));
        AppRequests.loadNewYearSecond(this, (entity, msg, code) -> showCountdown(entity));
    }

    private void showCountdown(NewYearSecondEntity entity) {
        // With 3,600 seconds to the next session and 86,400 to the end, 3,600 seconds are counted
        // down; a null entity counts as zero.
        long seconds = entity == null ? 0 : Math.min(entity.untilEndSecond, entity.untilNextSessionSecond);
        if (seconds <= 0) {
            binding.timeLayout.setVisibility(View.GONE);
            return;
        }
        binding.timeLayout.setVisibility(View.VISIBLE);
        binding.timeText.setText(DateUtil.formatSeconds(seconds));
        // Each reload cancels the previous timer, so only one timer updates the label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated: 3,599,990 ms left shows as 3,599 seconds.
                binding.timeText.setText(DateUtil.formatSeconds(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Loading again instead of stopping starts the countdown for the next session.
                AppRequests.loadNewYearSecond(NewYearActivity.this, (e, msg, code) -> showCountdown(e));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
