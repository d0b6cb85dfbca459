/*
 * Shows two fragment tabs in a ViewPager linked to a TabLayout, plus two header buttons handled by
 * onClidk. onCreate binds views, sets the status bar and title, then builds the tabs. When the
 * activity is recreated, it reuses fragments found by tag in the fragment manager and creates any
 * that are missing.
 */
package com.fr.jjw.activity;

import com.evdevik.jujuwan.logic.login.LoginActivity;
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
import com.fr.jjw.fragment.OfflinePreviewFragment;
import com.fr.jjw.fragment.OnlinePreviewFragment;
import com.fr.jjw.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPreviewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_preview);
        ButterKnife.bind(this);
        initSystembar(R.color.title_bar_background_red);
        initDefaultTitleBar(R.string.title_TaskPreviewActivity);
        initTabs(savedInstanceState);
        initData();
    }

    @OnClick({R.id.ll_great_task, R.id.ll_underway})
    public void onClidk(View v) {
        switch (v.getId()) {
            case R.id.ll_great_task:
                finish();
                break;
            case R.id.ll_underway:
                // Without login the user is sent to LoginActivity and this screen stays open. With
                // login the underway screen opens and this one finishes.
                if (!isLogin()) {
                    ToastUtils.showToast(context, "未登录");
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(TaskUnderwayActivity.class);
                    finish();
                }
            default:
                break;
        }
    }

    public void initTabs(Bundle savedInstanceState) {
        OnlinePreviewFragment newsOnLineFragment = null;
        OfflinePreviewFragment offlineFragment = null;
        // After recreation, existing fragments are found by tag; a missing tag gets a new fragment.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().findFragmentByTag("OnlinePreviewFragment") != null) {
                newsOnLineFragment = (OnlinePreviewFragment)
                        getSupportFragmentManager().findFragmentByTag("OnlinePreviewFragment");
            }
            if (getSupportFragmentManager().findFragmentByTag("OfflinePreviewFragment") != null) {
                offlineFragment = (OfflinePreviewFragment)
                        getSupportFragmentManager().findFragmentByTag("OfflinePreviewFragment");
            }
        } else {
            newsOnLineFragment = new OnlinePreviewFragment();
            offlineFragment = new OfflinePreviewFragment();
        }
        // This and the next check cover a recreation where a tag was not found, so neither list
        // entry is null when handed to the adapter.
        if (newsOnLineFragment == null) {
            newsOnLineFragment = new OnlinePreviewFragment();
        }
        if (offlineFragment == null) {
            offlineFragment = new OfflinePreviewFragment();
        }
        // Titles and fragments are added in the same order, so index 0 describes the first
        // fragment's tab and index 1 the second's.
        List<String> titles = new ArrayList<>();
        titles.add("上线预告");
        titles.add("下线预告");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(newsOnLineFragment);
        fragments.add(offlineFragment);
        TaskPreviewTabAdapter adapter =
                new TaskPreviewTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Does not call super, so neither the view hierarchy's nor the fragment manager's state is
     * written into outState by this activity.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void initData() {
    }

}
