/*
 * Baidu geocoder API key, kept as one shared compile-time constant.
 */
package com.raltaren.taxicab.util;

public class GlobalContents {
    public static final String BAIDU_GEOCODERAPIKEY = "YOUR_BAIDU_API_KEY";
}
