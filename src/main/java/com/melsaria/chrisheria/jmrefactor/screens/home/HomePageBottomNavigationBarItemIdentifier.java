/*
 * Identifies the five home-screen bottom navigation items through the
 * BottomNavigationBarItemIdentifier interface.
 */
package com.melsaria.chrisheria.jmrefactor.screens.home;

import wg.BottomNavigationBarItemIdentifier;

public enum HomePageBottomNavigationBarItemIdentifier implements BottomNavigationBarItemIdentifier {
    EXPLORE, MY_LIBRARY, CALENDAR, MY_PROFILE, PREMIUM
}
