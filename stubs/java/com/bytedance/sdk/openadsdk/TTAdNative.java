// Stand-in for the TouTiao ad SDK's ad loader (the SDK is not in this repo). It reaches no ad
// network: each request is answered at once with plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** One download-type ad per the slot's count, its image the app's own icon. */
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        List<TTNativeAd> ads = new ArrayList<>();
        String image = "android.resource://" + context.getPackageName() + "/drawable/icon";
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeAd("Ad " + slot.getCodeId(), new TTImage(image),
                    TTAdConstant.INTERACTION_TYPE_DOWNLOAD));
        }
        // Never calls onError here; the real loader reports failures through it.
        listener.onNativeAdLoad(ads);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context,
                slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight())));
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
