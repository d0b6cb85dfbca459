/*
 * Shows two fragment tabs in a ViewPager tied to a TabLayout, and reacts to two header views
 * through onClidk. initTabs reuses fragments found by tag in the fragment manager when the
 * activity is recreated, and creates any that are missing. onSaveInstanceState skips the base
 * save.
 */
package com.fr.jjw.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fr.jjw.R;
import com.fr.jjw.adapter.TaskPreviewTabAdapter;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.fragment.AutoTaskFragment;
import com.fr.jjw.fragment.HandleTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskUnderwayActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_underway);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initDefaultTitleBar(R.string.title_TaskUnderwayActivity);
        initTabs(savedInstanceState);
        initData();
    }

    public void initTabs(Bundle savedInstanceState) {
        AutoTaskFragment autoTaskFragment = null;
        HandleTaskFragment handleTaskFragment = null;
        // Fragments are found by tag on recreation; a new one is created if its tag is not
        // found.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("AutoTaskFragment") != null) {
                autoTaskFragment = (AutoTaskFragment)
                        getSupportFragmentManager().findFragmentByTag("AutoTaskFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("HandleTaskFragment") != null) {
                handleTaskFragment = (HandleTaskFragment)
                        getSupportFragmentManager().findFragmentByTag("HandleTaskFragment");
            }
        } else {
            autoTaskFragment = new AutoTaskFragment();
            handleTaskFragment = new HandleTaskFragment();
        }
        // After this check and the next, both fragments are set, whatever the fragment manager
        // returned.
        if (autoTaskFragment == null) {
            autoTaskFragment = new AutoTaskFragment();
        }
        if (handleTaskFragment == null) {
            handleTaskFragment = new HandleTaskFragment();
        }
        // Titles and fragments are built in matching order, so tab 0 pairs with autoTaskFragment
        // and tab 1 with handleTaskFragment.
        List<String> titles = new ArrayList<>();
        titles.add("自动任务");
        titles.add("手动任务");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(autoTaskFragment);
        fragments.add(handleTaskFragment);
        TaskPreviewTabAdapter adapter =
                new TaskPreviewTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ll_great_task, R.id.ll_online_report})
    public void onClidk(View v) {
        switch (v.getId()) {
            case R.id.ll_great_task:
                finish();
                break;
            // Opening the preview screen also finishes this one, while ll_great_task only finishes
            // it.
            case R.id.ll_online_report:
                startActivity(TaskPreviewActivity.class);
                finish();
            default:
                break;
        }
    }

    /**
     * With no super call, no view or fragment state is written into outState here.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initData() {

    }
}
