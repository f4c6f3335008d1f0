/*
 * Callback that delivers a loaded list of any element type, together with a string id.
 */
package com.melsaria.chrisheria.interfaces;

import java.util.List;

public interface InterfaceListGet {
    <T> void onCompletion(List<T> list, String id);
}
