// Stand-in for the TouTiao ad SDK's manager (the SDK is not in this repo).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // Only logs here; the real SDK asks the user for any missing permissions.
        Log.d("TTAdManager", "requestPermissionIfNecessary");
    }
}
