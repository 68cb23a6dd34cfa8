/*
 * Shows the about screen with a title bar whose back button closes it, plus the app version. A
 * rapid run of taps on the app name stores a hidden preference flag.
 */
package com.belnelin.ttqw.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaltetix.comm_dealer.util.ToastUtils;
import com.jaltetix.comm_dealer.util.ViewUtils;
import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

public class AboutActivity extends BaseActivity {
    private TitleView titleView;
    private TextView versionText;
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        onInitExtra();
        // onInitExtra has to run first, because it assigns versionText.
        versionText.setText("V " + ViewUtils.getVersionName(appContext));
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("关于我们");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        versionText = findViewById(R.id.tv_version);
        // The logo is registered as well, but onClick only acts on the app name.
        findViewById(R.id.iv_logo).setOnClickListener(this);
        findViewById(R.id.tv_appname).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_appname) {
            // more than 10 quick taps on the app name switch the sim_out flag on
            long now = System.currentTimeMillis();
            // Worked case: after a pause of 2000 ms or more the count resets to 0. Each following
            // tap within 2 s of the previous one adds 1, so the twelfth tap of an unbroken run
            // reaches 11 and sets the flag. Any slower tap starts again from 0.
            if (now - lastClickTime < 2000) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            if (clickCount > 10) {
                prefs.put("account_SIM_OUT", true);
                ToastUtils.show(appContext, "sim_out");
            } else {
                // lastClickTime stops advancing once the flag is set, so later taps are timed
                // against the last tap before that.
                lastClickTime = now;
            }
        }
    }
}
