/*
 * Turns Date values into display strings: a locale-dependent time of day in one of three lengths,
 * or a day-month-year date separated by slashes or dashes.
 */
package com.melsaria.chrisheria.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTools {
    /**
     * tipo picks the length with 'S', 'M' or 'L', and any other character returns "". A null date
     * returns the text "null" rather than throwing.
     */
    public static String getTimeFormat(Date date, char tipo) {
        String s = "";
        if (date == null) {
            s = "null";
        } else {
            switch (tipo) {
                case 'S':
                    s = DateFormat.getTimeInstance(DateFormat.SHORT).format(date);//12:34
                    break;
                case 'M':
                    s = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(date);// 12:34:45
                    break;
                case 'L':
                    s = DateFormat.getTimeInstance(DateFormat.LONG).format(date);//12:34:45 PDT
                    break;
            }
        }
        return s;
    }

    /**
     * Day comes first, then month and four-digit year, separated by slashes. Any exception from
     * formatting is printed and "" is returned.
     */
    public static String crearFechaString(Date fecha) {
        String dateToStr = "";
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            dateToStr = formatter.format(fecha);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        return dateToStr;
    }

    /**
     * Same day-month-year order with dashes instead of slashes, and no exception handling.
     */
    public static String getStringDate(Date fecha) {
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        String cadena = formatter.format(fecha);
        return cadena;
    }
}
