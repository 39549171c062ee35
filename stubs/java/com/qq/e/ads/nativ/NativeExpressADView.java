// Stand-in for the GDT ad SDK's express ad view (the SDK is not in this repo): a plain placeholder
// of the ad's size; a tap closes it, as the player's close button would.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, String posId,
            NativeExpressAD.NativeExpressADListener adListener) {
        super(context);
        listener = adListener;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.getWidth() * density),
                (int) (size.getHeight() * density)));
        setBackgroundColor(Color.rgb(30, 60, 140));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("GDT ad " + posId + "\n(tap to close)");
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onADClosed(this);
            }
        });
    }

    /**
     * Succeeds at once here; the real view renders asynchronously and may call onRenderFail.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    public void destroy() {
        Log.d("NativeExpressADView", "destroy");
        listener = null;
    }
}
