/*
 * Callback that delivers a finished list of FastAdapter items along with a flag for whether to
 * refresh.
 */
package com.melsaria.chrisheria.interfaces;

import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;

public interface InterfaceList {
    void onCompletion(ArrayList<IItem> items, boolean refresh);
}
