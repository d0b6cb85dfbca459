/*
 * Shows a fixed list of medal configs in a non-scrolling vertical list meant to sit inside another
 * scrolling container. newInstance stores the list in the arguments. onCreateView inflates a new
 * view each time and builds the adapter over the medals field. onViewCreated then copies the
 * arguments into that same field and refreshes the adapter.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.adapter.MedalAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.beans.RecordConfigDaily;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeadalFragment extends BaseFragment {

    @BindView(R.id.recyler_view)
    RecyclerView recyclerView;
    private MedalAdapter adapter;

    /**
     * Handed to MedalAdapter's constructor, then refilled in place by onViewCreated rather than
     * replaced.
     */
    private List<RecordConfigDaily.MedalConfigBean> medals = new ArrayList<>();

    public static MeadalFragment newInstance(List<RecordConfigDaily.MedalConfigBean> medals) {
        MeadalFragment fragment = new MeadalFragment();
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so callers must pass a serializable list such as an
        // ArrayList, or the cast throws.
        bundle.putSerializable("list", (Serializable) medals);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_medal, container, false);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the fragment to have been built by newInstance so the arguments exist. The
        // adapter is notified only when the list has items, so a null or empty list leaves medals
        // cleared without a refresh call.
        List<RecordConfigDaily.MedalConfigBean> list = (List<RecordConfigDaily.MedalConfigBean>) getArguments().getSerializable("list");
        medals.clear();
        if (list != null && list.size() > 0) {
            medals.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    private void initRecyclerView() {
        adapter = new MedalAdapter(getActivity(), medals);
        // Vertical scrolling is disabled here and nested scrolling is turned off below, so the
        // outer container does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
