// Stand-in for the TouTiao ad SDK's native ad (the SDK is not in this repo): the app draws it;
// a tap on a click view reports a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    private final String title;
    private final TTImage image;
    private final int interactionType;
    private Activity downloadActivity;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(String title, TTImage image, int interactionType) {
        this.title = title;
        this.image = image;
        this.interactionType = interactionType;
    }

    public String getTitle() {
        return title;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    /**
     * Unused here, whereas the real SDK reports download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * onAdShow fires at once here, while the real SDK reports a show only when the ad is seen.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
