/*
 * Static switches that are read when an ad is shown; tests set them and then restore them.
 */
package com.ty.cfwf.oppo;

/**
 * The channel's ad settings: ads on, GDT on, TouTiao off.
 */
public class Utils {
    public static boolean isAdState = true;
    public static boolean isGDTAd = true;
    public static boolean isTouTiao = false;
}
