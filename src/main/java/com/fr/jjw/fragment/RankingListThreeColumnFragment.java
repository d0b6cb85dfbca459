/*
 * Displays a vertical list through a RankingListThreeColumnFragmentAdapter that other code fills.
 * That code reaches the adapter through getAdapter. getTvUnnamed also hands out the bound
 * TextView, tv_unnamed.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.adapter.RankingListThreeColumnFragmentAdapter;
import com.fr.jjw.base.BaseFragment;

public class RankingListThreeColumnFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    private View rootView;
    @BindView(R.id.tv_unnamed)
    TextView tv_unnamed;
    public RankingListThreeColumnFragmentAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is built only on first inflation, so data put into it survives a later
        // onCreateView that reuses rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ranking_list_three_column, container, false);
            ButterKnife.bind(this, rootView);
            initList();
        }
        return rootView;
    }

    public void initList() {
        adapter = new RankingListThreeColumnFragmentAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Null before the first view is created, because initList is where the adapter comes from.
     */
    public RankingListThreeColumnFragmentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces only the reference; the adapter already attached to rv is not swapped.
     */
    public void setAdapter(RankingListThreeColumnFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Null until ButterKnife has bound the view in the first onCreateView.
     */
    public TextView getTvUnnamed() {
        return tv_unnamed;
    }

}
