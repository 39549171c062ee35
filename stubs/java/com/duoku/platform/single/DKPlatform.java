// Stand-in for the Duoku platform and its billing (the SDK is not in this repo). It reaches no
// server: init and bdgameInit answer at once, the pay center answers unpaid (3014, the player
// closed it) unless a test's own call to answerPaid(true) has set it to paid (3010), and the exit
// screen is a plain confirmation dialog whose confirm calls the callback.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    private static final String TAG = "DKPlatform";
    private static final DKPlatform sInstance = new DKPlatform();
    private boolean mPaid;

    public static DKPlatform getInstance() {
        return sInstance;
    }

    /** For tests only: whether the pay center answers paid. */
    public void answerPaid(boolean paid) {
        mPaid = paid;
    }

    public void init(Context context, boolean landscape, DKPlatformSettings.SdkMode mode,
            IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":5001,\"function_status_code\":0}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":5002}");
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object cmData,
            Object gbData, IDKSDKCallBack callback) {
        Log.d(TAG, "pay center: " + props);
        callback.onResponse("{\"function_status_code\":" + (mPaid ? 3010 : 3014) + "}");
    }

    public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onResponse("{\"function_code\":5003}"))
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void resumeBaiduMobileStatistic(Context context) {
        // Only logs here, as pause does below; the real platform starts and stops Baidu usage
        // statistics in these calls.
        Log.d(TAG, "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.d(TAG, "pauseBaiduMobileStatistic");
    }
}
