/*
 * Holds the API version string as a constant in the nested Api class.
 */
package com.melsaria.chrisheria.util;

public class Constants {

    public class Api {
        public static final String API_VERSION = "1.0.1";
    }

}
