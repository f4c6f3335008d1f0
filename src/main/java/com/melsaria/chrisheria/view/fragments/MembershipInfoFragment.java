/*
 * Shows the membership upgrade screen. Once its view exists it hides the host's toolbar, but only
 * when the host is TabsWorkoutActivity. A tap on the upgrade button logs an analytics event tagged
 * "Upgrade membership tab" and then starts the upgrade flow from the host activity.
 */
package com.melsaria.chrisheria.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.activities.TabsWorkoutActivity;

public class MembershipInfoFragment extends Fragment {

    public static MembershipInfoFragment newInstance() {
        return new MembershipInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_membership_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding wires the @OnClick handler below; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);

        if (getActivity() instanceof TabsWorkoutActivity) {
            ((TabsWorkoutActivity)getActivity()).showActivityToolbar(false);
        }
    }

    @OnClick(R.id.membership_info_button)
    void clickedUpgrade() {
        // The click is tracked before the flow starts, with the tab label as its source.
        AnalyticsUtils.trackClickOnUpgradeToPro("Upgrade membership tab");
        UserUtil.startUpgradeToProFlow(getActivity());
    }

}
