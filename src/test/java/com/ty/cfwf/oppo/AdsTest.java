/*
 * Robolectric tests of the crossfire activity's static ad calls. They check addchapingad and
 * addyingyongad with the GDT switch on, addchapingad and NativeAd with TouTiao on, and that
 * nothing appears when ads are off. Each test launches a fresh activity and reads what was added
 * to its content root after the game view. Before any check, the main looper is idled so that
 * posted view work has already run.
 */
package com.ty.cfwf.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.Request;
import com.duoku.platform.single.DKPlatform;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ty.cfwf.duoku.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private crossfire activity;
    private ViewGroup content;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(crossfire.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * The Utils fields are static, so without this reset one test's ad switches would carry into
     * the next test.
     */
    @After
    public void channelSettings() {
        Utils.isAdState = true;
        Utils.isGDTAd = true;
        Utils.isTouTiao = false;
    }

    /**
     * Moves the ad calls off the GDT path and onto TouTiao banners and interstitials.
     */
    private static void touTiao() {
        Utils.isGDTAd = false;
        Utils.isTouTiao = true;
    }

    /** The last container that an ad call added over the game's view. */
    private ViewGroup adContainer() {
        // Runs work posted to the main looper first, so the ad views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private void assertGdtAdSizedAndCentred() {
        // The ad sits two levels down: it is inside a container, which is inside the root that
        // adContainer returns.
        ViewGroup container = (ViewGroup) adContainer().getChildAt(0);
        View ad = container.getChildAt(0);
        assertTrue(ad instanceof NativeExpressADView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // This is the screen height in dp, truncated; a 480 by 320 pixel screen at density 1 gives
        // 320.
        int height = (int) (dm.heightPixels / dm.density);
        assertEquals((int) (height * dm.density), ad.getLayoutParams().height);
        // The width is 1.15 times the dp height, so 368 dp in that example, then converted back to
        // pixels.
        assertEquals((int) ((int) (height * 1.15) * dm.density), ad.getLayoutParams().width);
        // The margin centres the ad: (480 - 320 × 1.15) / 2 = 56 pixels.
        int offset = (int) ((display.getWidth() - display.getHeight() * 1.15) / 2);
        assertEquals(offset, ((RelativeLayout.LayoutParams) container.getLayoutParams()).leftMargin);
        assertEquals(View.VISIBLE, container.getVisibility());
        // A tap closes the ad, and the container is then emptied and hidden.
        ad.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void interstitialMessageShowsGdtAd() {
        crossfire.addchapingad();
        assertGdtAdSizedAndCentred();
        crossfire.addchapingad();
        assertGdtAdSizedAndCentred();
        // After two calls, content still holds only the game view and one ad root.
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void appWallMessageShowsGdtAd() {
        crossfire.addyingyongad();
        assertGdtAdSizedAndCentred();
    }

    @Test
    public void interstitialMessageShowsTouTiaoBannerThatDislikeOrTapRemoves() {
        touTiao();
        crossfire.addchapingad();
        ViewGroup banner = adContainer();
        View adView = banner.getChildAt(0);
        // A Glide request as the image view's tag shows that the ad image went through Glide.
        assertTrue(adView.findViewById(R.id.iv_native_image).getTag() instanceof Request);
        adView.findViewById(R.id.img_native_dislike).performClick();
        assertEquals(0, banner.getChildCount());
        crossfire.addchapingad();
        banner = adContainer();
        // A tap on the ad itself also empties the banner.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void appWallMessageShowsTouTiaoInterstitialOnceRendered() {
        touTiao();
        crossfire.NativeAd();
        // The interstitial appears as a dialog only after it has rendered.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsOffShowNothing() {
        Utils.isAdState = false;
        crossfire.addchapingad();
        crossfire.addyingyongad();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the game view remains, and no dialog was ever created.
        assertEquals(1, content.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
