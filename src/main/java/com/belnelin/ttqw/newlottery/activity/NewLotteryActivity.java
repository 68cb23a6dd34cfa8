/*
 * Shows the new-user lottery screen by inflating activity_new_lottery, and otherwise only logs its
 * resume, pause and stop events through LogUtil.
 */
package com.belnelin.ttqw.newlottery.activity;

import android.os.Bundle;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

// 新人抽奖页
public class NewLotteryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lottery);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle log pairs a fixed tag naming the event and this class with a filler
        // message.
        LogUtil.log("onResume========NewLotteryActivity=====","======");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("onPause========NewLotteryActivity","==========yes");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.log("onStop========NewLotteryActivity","==========yes");
    }
}
