/*
 * Shows a static layout: the view is inflated and bound once, then returned unchanged on later
 * onCreateView calls.
 */
package com.fr.jjw.redpacket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseFragment;

public class RedPacketRecordRuleFragment extends BaseFragment {
    private View rootView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_red_packet_record_rule, container, false);
            // The class declares no @BindView fields, so this bind attaches nothing to fields
            // here.
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }



}
