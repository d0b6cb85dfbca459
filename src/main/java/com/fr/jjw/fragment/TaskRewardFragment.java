/*
 * Shows a list of task rewards in a RecyclerView backed by TaskRewardFragmentAdapter. The first
 * onCreateView inflates the layout, binds rv through ButterKnife and sets up the list with a
 * linear layout and dividers. Other code can read the adapter or replace the stored field through
 * the getter and setter.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.adapter.TaskRewardFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.DividerItemDecoration;

public class TaskRewardFragment extends BaseFragment {
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    public TaskRewardFragmentAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The inflated view is kept and reused, so binding and the list's set-up happen only once
        // per fragment instance.
        if (rootView == null){
            rootView= inflater.inflate(R.layout.fragment_task_reward,container,false);
            ButterKnife.bind(this, rootView);
            initRecyclerView();
        }
        return rootView;
    }

    public void initRecyclerView(){
        // It uses context and rv, so it may only run after ButterKnife.bind, which onCreateView
        // calls first.
        adapter = new TaskRewardFragmentAdapter(context);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        rv.setLayoutManager(lm);

        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        rv.addItemDecoration(decoration);

        rv.setAdapter(adapter);
    }

    public TaskRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only the field changes here; rv keeps showing the adapter that initRecyclerView attached.
     */
    public void setAdapter(TaskRewardFragmentAdapter adapter) {
        this.adapter = adapter;
    }
}
