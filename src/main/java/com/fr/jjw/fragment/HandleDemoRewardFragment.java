/*
 * Shows a vertical list of demo steps and, when the adapter reports a click on an item's view,
 * gathers that step's non-empty sample images and opens ImagesPreviewActivity with them. The
 * inflated view is kept in rootView, so the layout, binding and adapter are set up only on the
 * first onCreateView call. The click path reads the item back from the adapter field, so that
 * field must hold the adapter whose positions the clicks refer to.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.activity.ImagesPreviewActivity;
import com.fr.jjw.adapter.HandleDemoRewardFragmentAdapter;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.TaskDetailInfo;

import java.util.ArrayList;

public class HandleDemoRewardFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnViewClickListener {
    private View rootView;

    @BindView(R.id.rv)
    RecyclerView rv;
    public HandleDemoRewardFragmentAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reusing the cached view keeps the existing adapter and its items instead of rebuilding
        // an empty list each time the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_handle_demo_reward, container, false);
            ButterKnife.bind(this, rootView);
            // This must follow ButterKnife.bind, because initAdapter uses rv, which is only set by
            // the binding.
            initAdapter();

        }
        return rootView;
    }


    public void initAdapter() {
        adapter = new HandleDemoRewardFragmentAdapter(context);
        adapter.setOnViewClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }


    public HandleDemoRewardFragmentAdapter getAdapter() {
        return adapter;
    }

    /**
     * This only swaps the field: rv keeps the adapter attached in initAdapter, while onViewClick
     * reads items from this field.
     */
    public void setAdapter(HandleDemoRewardFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewClick(int id, View view, int position) {
        // Up to three images are added in order, and empty ones are skipped; if only sampleimg2 is
        // empty, the list is [sampleimg1, sampleimg3].
        ArrayList<String> list = new ArrayList<>();
        TaskDetailInfo.STEPLIST info = adapter.getItem(position);
        if (!TextUtils.isEmpty(info.getSampleimg1()))
            list.add(info.getSampleimg1());
        if (!TextUtils.isEmpty(info.getSampleimg2()))
            list.add(info.getSampleimg2());
        if (!TextUtils.isEmpty(info.getSampleimg3()))
            list.add(info.getSampleimg3());
        Bundle bundle = new Bundle();
        // The adapter's view id, not the row position, goes under "position". Skipped images shift
        // later entries down, so that index refers to the shortened list.
        bundle.putInt("position", id);
        bundle.putStringArrayList("list", list);
        startActivity(ImagesPreviewActivity.class, bundle);
    }
}
