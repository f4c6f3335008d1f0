/*
 * Lists the explore screen's two tabs, each holding a TabTitle built from a string resource with a
 * null second argument.
 */
package com.melsaria.chrisheria.jmrefactor.screens.home.explore;

import com.melsaria.chrisheria.R;

import hk.ResourceTabTitle;
import hk.TabTitle;

public enum ExploreTab {
    PROGRAMS(new ResourceTabTitle(R.string.home_explore_tab_programs, null)),
    WORKOUTS(new ResourceTabTitle(R.string.home_explore_tab_workouts, null));

    private final TabTitle title;

    ExploreTab(TabTitle title) {
        this.title = title;
    }

    public final TabTitle getTitle() {
        return title;
    }
}
