/*
 * Fragment that inflates a fixed layout and runs the inherited data setup once its view exists. It
 * loads nothing of its own, so what it shows comes from the layout and from whatever the base
 * class does in initData.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;

public class CommonProblemFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_commen_problem, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // Set only after initData has run, so code checking visibleToUser sees a fragment that is
        // already set up.
        visibleToUser = true;
    }

    @Override
    protected void initData() {
        super.initData();

    }


}
