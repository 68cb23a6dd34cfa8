/*
 * Inflates the common-problem layout and adds no behaviour of its own: onViewCreated runs the
 * lazy-load hook once, right after the view exists, and only then sets ready; this class's
 * onLazyLoad does nothing beyond the base call.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;

public class CommonproblemFragement extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_commen_problem, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLazyLoad();
        ready = true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

    }
}
