/*
 * Displays a list handed in through the fragment arguments: onCreateView inflates the layout and
 * reads the serialized list from the Bundle, then onViewCreated runs onLazyLoad, which wires a
 * vertical RecyclerView to a GameDesAdapter and gives it that list. The list must be read before
 * onLazyLoad runs, because setData uses the field that onCreateView fills.
 */
package com.belnelin.ttqw.activity.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnelin.ttqw.R;
import com.belnelin.ttqw.activity.BaseFragment;
import com.belnelin.ttqw.adapter.task.GameDesAdapter;
import com.belnelin.ttqw.entity.task.TaskCplGonglueEntity;

import java.util.List;

/**
 * Shows a vertical list of TaskCplGonglueEntity items passed in the arguments under
 * "com.belnelin.ttqw.key_data".
 */
public class GameDesFragement extends BaseFragment {
    private RecyclerView recyclerView;
    private GameDesAdapter adapter;
    private List<TaskCplGonglueEntity> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_game_des, container, false);
        Bundle bundle = getArguments();
        // With no arguments, data stays null, and null is what setData later receives.
        if (bundle != null) {
            // A stored value that is not a List throws ClassCastException here, and the cast does
            // not check the element type.
            data = (List<TaskCplGonglueEntity>) bundle.getSerializable("com.belnelin.ttqw.key_data");
        }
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
        recyclerView = rootView.findViewById(R.id.rv_data);

        adapter = new GameDesAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The data is passed only after the adapter is attached, so it fills the RecyclerView that
        // was just set up.
        adapter.setData(data);
    }
}
