/*
 * Hosts the cash red envelope layout and reads the "type" extra, which defaults to 0. When the
 * extra was 1, pressing back also broadcasts an action to the main screen after the default back
 * handling.
 */
package com.belnelin.ttqw.newcashredenvelope.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

public class NewCashRedEnvelopeActivity extends BaseActivity {
    private int envelopeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cash_red_envelope);
        envelopeType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(envelopeType == 1){
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main"));
        }
    }
}
