/*
 * Hosts an offer-wall screen with two tabs that swap fragments in the R.id.content frame: the
 * popular-recommendation fragment, shown first, and the additional-prize fragment. onCreate sets
 * the layout, looks up views and shows the default tab, and only then attaches click listeners,
 * because bindListeners needs the views that initViews2 fills in. Each tab click calls
 * switchFragment and then changeBottomColor so the highlighted tab matches the visible fragment.
 * The left button and the back key both finish the activity. onDestroy cancels OkGo requests
 * tagged with this activity and releases the OfferWallManager.
 */
package com.fr.jjw.youmi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.youmi.fragment.AdditionalPrizeFragment;
import com.fr.jjw.youmi.fragment.PopularRecommendFragment;
import com.lzy.okgo.OkGo;

import youmi.ads.offers.manager.OfferWallManager;

public class OfferWallAdListActivity extends YouMiBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, BaseFragment.FragmentCallBack, BaseFragment.FragmentOnClick {

    private LayoutInflater layoutInflater;
    private FrameLayout contentFrame;
    private RelativeLayout pictureLayout;
    private RelativeLayout homeLayout;
    private RelativeLayout leftLayout;
    private View parentCoverView;
    private TextView secondTextView;
    private TextView firstTextView;
    private ImageView secondImageView;
    private ImageView firstImageView;
    /**
     * Both fragments are created once with the activity and reused on every tab switch.
     */
    private AdditionalPrizeFragment additionalPrizeFragment = new AdditionalPrizeFragment();
    private PopularRecommendFragment popularRecommendFragment = new PopularRecommendFragment();//最热推荐
    /**
     * The activity itself, used as the context for OfferWallManager.getInstance when it is
     * released in onDestroy.
     */
    private Context hostContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youmi_list);
        setStatusBarColor(R.color.title_bar_background_yellow);
        initViews2();
        bindListeners();
    }

    private void bindListeners() {
        pictureLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
    }

    private void initViews2() {
        layoutInflater = getLayoutInflater();
        contentFrame = (FrameLayout) findViewById(R.id.content);
        pictureLayout = (RelativeLayout) findViewById(R.id.rl_picture);
        homeLayout = (RelativeLayout) findViewById(R.id.rl_home);
        leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
        parentCoverView = findViewById(R.id.v_Parent_Cover);
        secondTextView = (TextView) findViewById(R.id.tv_second);
        firstTextView = (TextView) findViewById(R.id.tv_first);
        secondImageView = (ImageView) findViewById(R.id.iv_second);
        firstImageView = (ImageView) findViewById(R.id.iv_first);
        switchFragment(R.id.content, popularRecommendFragment);//默认显示最热推荐
        // Highlights the first tab to match the default fragment; unlike the rl_home branch of
        // changeBottomColor, the second tab keeps the colors set in the layout.
        firstImageView.setImageResource(R.drawable.shape_youmi_background_yellow);
        firstTextView.setTextColor(Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        // Requests registered with this activity as their tag are cancelled before teardown, so
        // their callbacks are not left running against a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        OfferWallManager.getInstance(hostContext).release();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home://首页
                switchFragment(R.id.content, popularRecommendFragment);
                changeBottomColor(homeLayout);
                break;
            case R.id.rl_picture:
                switchFragment(R.id.content, additionalPrizeFragment);
                changeBottomColor(pictureLayout);
                break;
            case R.id.rl_left:
                // The left layout acts as a back button and switches no fragment.
                finish();
                break;
        }
    }

    /**
     * Gives the tab whose id matches the yellow shape and white text, and gives the other tab the
     * black shape and text color 0xff878787. Any other id changes nothing.
     */
    public void changeBottomColor(View view) {
        switch (view.getId()) {
            case R.id.rl_picture:
                secondImageView.setImageResource(R.drawable.shape_youmi_background_yellow);
                firstImageView.setImageResource(R.drawable.shape_youmi_background_black);
                secondTextView.setTextColor(Color.WHITE);
                firstTextView.setTextColor(0xff878787);
                break;
            case R.id.rl_home:
                firstImageView.setImageResource(R.drawable.shape_youmi_background_yellow);
                secondImageView.setImageResource(R.drawable.shape_youmi_background_black);
                secondTextView.setTextColor(0xff878787);
                firstTextView.setTextColor(Color.WHITE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the inverse of the checked state, so checking the box writes false under
        // updateNote; commit writes it synchronously.
        preferences.edit().putBoolean("updateNote", !isChecked).commit();
    }

    /**
     * Required by the BaseFragment callback interfaces; fragment results and clicks are ignored
     * here.
     */
    @Override
    public void setCallBackLisener(int RequestCode, Bundle bundle) {
    }

    @Override
    public void setClickLisener(int id) {
    }


}
