/*
 * Builds a single TTAdManager on the first get call; because get is synchronized, first calls that
 * race still share one instance.
 */
package com.ty.cfwf.oppo;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one TouTiao ad manager, made on first use.
 */
public class TTAdManagerHolder {
    private static TTAdManager sTTAdManager;

    public static synchronized TTAdManager get() {
        if (sTTAdManager == null) {
            sTTAdManager = new TTAdManager();
        }
        return sTTAdManager;
    }
}
