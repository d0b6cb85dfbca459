/*
 * Shows a vertical list through a RankingListFourColumnFragmentAdapter but loads nothing itself.
 * The code that owns this fragment reaches the adapter through getAdapter and supplies the rows.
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
import com.fr.jjw.adapter.RankingListFourColumnFragmentAdapter;
import com.fr.jjw.base.BaseFragment;

public class RankingListFourColumnFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    private View rootView;
    public RankingListFourColumnFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initList runs only inside the first-inflation branch, so the adapter and layout manager
        // are created once and kept across later onCreateView calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ranking_list_four_column, container, false);
            ButterKnife.bind(this, rootView);
            initList();
        }
        return rootView;
    }

    public void initList() {
        adapter = new RankingListFourColumnFragmentAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
    }

    /**
     * Returns null until the first onCreateView has run initList.
     */
    public RankingListFourColumnFragmentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Changes only the field; the RecyclerView keeps the adapter that initList attached.
     */
    public void setAdapter(RankingListFourColumnFragmentAdapter adapter) {
        this.adapter = adapter;
    }
}
