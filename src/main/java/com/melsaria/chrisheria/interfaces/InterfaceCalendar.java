/*
 * Single-method callback that receives the Date chosen in a calendar selection.
 */
package com.melsaria.chrisheria.interfaces;

import java.util.Date;

public interface InterfaceCalendar {
    void onSelect(Date date);
}
