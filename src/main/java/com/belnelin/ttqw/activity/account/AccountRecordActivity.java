/*
 * Opens an account-detail screen. onCreate inflates the layout and calls onInitExtra, which wires
 * the title bar's back button to onBackPressed. onInitExtra also makes one AccountRecordFragment,
 * with type argument 0, the only entry of the inherited fragments list. switchFragment is then
 * called with tab index 0.
 */
package com.belnelin.ttqw.activity.account;

import android.os.Bundle;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

import java.util.ArrayList;

public class AccountRecordActivity extends BaseActivity {
    private TitleView titleView;
    private AccountRecordFragment recordFragment;
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabIndex = 0;
        setContentView(R.layout.activity_account_record);
        // This must follow setContentView, because onInitExtra looks up v_title in the inflated
        // layout.
        onInitExtra();
        switchFragment(tabIndex);
    }

    @Override
    protected void onInitExtra() {
        super.onInitExtra();
        titleView=findViewById(R.id.v_title);
        titleView.setTitle("账户明细");
        titleView.setListener(new TitleView.TitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        recordFragment =new AccountRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("com.belnelin.ttqw.key_type", 0);
        recordFragment.setArguments(bundle);
        // A new list holding only recordFragment replaces any earlier one, so index 0 is its
        // single entry.
        fragments = new ArrayList<>();
        fragments.add(recordFragment);
    }
}
