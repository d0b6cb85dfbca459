/*
 * Shows a titled screen with four game icons, each of which opens its own game activity.
 * onCreateView inflates the layout, findViews stores the title bar and icons in fields, and
 * setListeners registers this fragment as the click listener of every icon. onClick then picks the
 * activity by the tapped view's id. Unlike the task fragments, it keeps no inflated view between
 * calls and builds everything again on each onCreateView.
 */
package com.fr.jjw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;
import com.fr.jjw.happythirtysix.activity.HappyThirtySixActivity;
import com.evdevik.jujuwan.logic.bet.BetActivity;
import com.fr.jjw.luckytwentyeight.activity.LuckyTwentyEightActivity;
import com.fr.jjw.speedtwentyeight.activity.SpeedTwentyEightActivity;
import com.fr.jjw.view.TitleBarView;

public class SecondFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    ImageView luckySixteenIcon,luckyTwentyEightIcon,speedTwentyEightIcon,happyThirtySixIcon;
    TitleBarView titleBarView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // A fresh view is inflated on every call, so findViews and setListeners must run after it
        // to point the fields at the new views.
        rootView = inflater.inflate(R.layout.fragment_second,container,false);
        findViews();
        setListeners();
        return rootView;
    }

    private void findViews() {
        titleBarView = (TitleBarView) rootView.findViewById(R.id.titleBarView);
        // The title bar is set up right after it is found, using the inherited initTitleBar and
        // this screen's title string.
        initTitleBar(titleBarView,R.string.title_fragment_second);
        luckySixteenIcon = (ImageView) rootView.findViewById(R.id.iv_lucky_sixteen);
        luckyTwentyEightIcon = (ImageView) rootView.findViewById(R.id.iv_lucky_twenty_eight);
        speedTwentyEightIcon = (ImageView) rootView.findViewById(R.id.iv_lucky_twenty_eight_speed);
        happyThirtySixIcon = (ImageView) rootView.findViewById(R.id.iv_happy_thirty_six);
    }

    /**
     * Must run after findViews, because it calls methods on the four icon fields that findViews
     * fills.
     */
    private void setListeners() {
        luckySixteenIcon.setOnClickListener(this);
        luckyTwentyEightIcon.setOnClickListener(this);
        speedTwentyEightIcon.setOnClickListener(this);
        happyThirtySixIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id without a case falls through the switch and nothing happens.
        switch (v.getId()){
            case R.id.iv_lucky_sixteen:
                // no file holds the older Lucky 16 hall: the program's bet screen on its Happy 16 page (betType 333)
                Bundle bundle = new Bundle();
                // The bet screen gets its mode from the int extra betType, and this icon passes
                // 333; the other three icons start their activities with no extras.
                bundle.putInt("betType", 333);
                startActivity(BetActivity.class, bundle);
                break;
            case R.id.iv_lucky_twenty_eight:
                startActivity(LuckyTwentyEightActivity.class);
                break;
            case R.id.iv_lucky_twenty_eight_speed:
                startActivity(SpeedTwentyEightActivity.class);
                break;
            case R.id.iv_happy_thirty_six:
                startActivity(HappyThirtySixActivity.class);
                break;
        }
    }
}
