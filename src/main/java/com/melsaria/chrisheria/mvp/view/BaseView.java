/*
 * Empty marker supertype that every callback interface in this package extends.
 */
package com.melsaria.chrisheria.mvp.view;

public interface BaseView {
}
