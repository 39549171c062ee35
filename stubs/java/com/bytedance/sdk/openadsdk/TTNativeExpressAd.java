// Stand-in for the TouTiao ad SDK's express interstitial (the SDK is not in this repo): rendered
// at once, shown as a plain placeholder dialog; closing it dismisses the ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private final int width;
    private final int height;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        view = new TextView(context);
        view.setBackgroundColor(Color.rgb(200, 90, 20));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText("TouTiao ad\n(back to close)");
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Kept but never called here, unlike the real SDK, which reports download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void render() {
        // Always succeeds at once here; the real ad renders asynchronously and may call
        // onRenderFail.
        listener.onRenderSuccess(view, width, height);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
        listener.onAdShow(view, getInteractionType());
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
