/*
 * Screen that hosts a single TaskWallFragment in R.id.frame, under a title bar whose back action
 * calls onBackPressed. The fragment instance is saved into the state bundle and restored from it
 * after recreation, so the same fragment is reused instead of a new one being built.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.jaltetix.comm_dealer.widget.TitleView;
import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseActivity;

public class WallActivity extends BaseActivity {
    private TitleView titleView;
    private TaskWallFragment wallFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall);
        titleView = findViewById(R.id.v_title);
        titleView.initStyle();
        titleView.setListener(() -> {
            showShanhuDialog();
        });
        titleView.setTitle("更多");
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            wallFragment = (TaskWallFragment) fm.getFragment(savedInstanceState, "wallFragment");
        } else {
            wallFragment = new TaskWallFragment();
        }
        // replace runs on every creation, including after a restore, and puts the restored or new
        // fragment into the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, wallFragment).commit();
    }

    private void showShanhuDialog(){
        onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        // putFragment requires the fragment to be attached to this manager when state is saved.
        fm.putFragment(outState, "wallFragment", wallFragment);
    }
}
