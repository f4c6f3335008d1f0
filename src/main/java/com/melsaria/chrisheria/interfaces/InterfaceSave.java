package com.melsaria.chrisheria.interfaces;

/**
 * Called once a save has finished; it passes no result.
 */
public interface InterfaceSave {
    void onCompletion();
}
