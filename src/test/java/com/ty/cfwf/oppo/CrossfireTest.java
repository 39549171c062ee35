/*
 * Robolectric tests of the crossfire activity's launch, lifecycle and static bridge calls.
 * Messages that the activity logs under the tag game are read, in order, as what it sent to the
 * game. After a launch, the first two are always the phone info and the SIM type, so later checks
 * start at index 2. DKPlatform is one static instance, and its paid answer outlives a test, so the
 * After method sets it back to unpaid.
 */
package com.ty.cfwf.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.duoku.platform.single.DKPlatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CrossfireTest {
    private ActivityController<crossfire> controller;

    /**
     * Idles the main looper first so that posted work has logged, then returns just the messages
     * for tag, oldest first.
     */
    static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static List<String> game() {
        return logs("game");
    }

    private crossfire launch() {
        controller = Robolectric.buildActivity(crossfire.class).setup();
        return controller.get();
    }

    /**
     * Swaps System.out for an auto-flushing buffer while job runs and restores it in finally, even
     * if job throws. Printed lines can then be compared as text; an empty string means nothing was
     * printed.
     */
    private static String stdout(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @After
    public void unpaid() {
        DKPlatform.getInstance().answerPaid(false);
    }

    @Test
    public void launchSendsPhoneInfoAndSimTypeAndInitsThePlatform() {
        // The space in the model is dropped in phonetype, as AB12 shows, and imei is sent empty
        // here.
        ShadowBuild.setModel("AB 12");
        crossfire activity = launch();
        assertEquals(List.of("returncellphoneInfo imei=&phonetype=AB12&", "returnSimType 1"), game());
        // The second opposdk message reports that the bdgameInit callback succeeded.
        assertTrue(logs("opposdk").get(1).startsWith("bggameInit success"));
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE, flags & View.SYSTEM_UI_FLAG_IMMERSIVE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The GL surface view is the first child of the content root; ad roots are added after it.
        assertEquals(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
    }

    @Test
    public void lowResolutionOnlyOnAnExact480x320Screen() {
        // At mdpi one dp is one pixel, so this is a 480 by 320 pixel landscape screen; the swapped
        // 320 by 480 screen must not count as low resolution.
        RuntimeEnvironment.setQualifiers("w480dp-h320dp-mdpi");
        launch();
        assertTrue(game().contains("userResolution 1"));
        // Drops the first launch's logs so that the second check sees only its own.
        ShadowLog.clear();
        RuntimeEnvironment.setQualifiers("w320dp-h480dp-mdpi");
        launch();
        assertFalse(game().contains("userResolution 1"));
    }

    @Test
    public void lifecycleReportsStatisticsAndDestroyReleasesTheAdView() {
        launch();
        assertEquals(List.of("resumeBaiduMobileStatistic"), logs("DKPlatform"));
        // Creates a GDT ad view so that teardown has one to release.
        crossfire.addchapingad();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        assertEquals("pauseBaiduMobileStatistic", logs("DKPlatform").get(1));
        // Exactly one destroy log shows that the ad view was released once during teardown.
        assertEquals(List.of("destroy"), logs("NativeExpressADView"));
    }

    @Test
    public void windowFocusUnlocksAndHidesBarsAgainOrLocks() {
        crossfire activity = launch();
        View decor = activity.getWindow().getDecorView();
        // Clears every flag so that the check below proves that gaining focus sets hide-navigation
        // again.
        decor.setSystemUiVisibility(0);
        controller.windowFocusChanged(true);
        assertEquals(List.of("didOpenUnlock"), game().subList(2, 3));
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        controller.windowFocusChanged(false);
        // Losing focus sends menuClicked before didCloseUnlock.
        assertEquals(List.of("menuClicked", "didCloseUnlock"), game().subList(3, 5));
    }

    @Test
    public void callPhoneOneDials() {
        crossfire activity = launch();
        // Code 1 opens the dialer with a fixed number instead of placing the call, so no call
        // permission is involved.
        crossfire.callPhone(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:01000000000", intent.getDataString());
    }

    @Test
    public void redeemDialogHandsTheTypedCodeToTheGame() {
        launch();
        crossfire.callPhone(5);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the code field, which accepts only digits.
        EditText code = (EditText) shadowOf(dialog).getView();
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType());
        code.setText("8866");
        // The positive button sends the typed text to the game after mmjhm.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(game().contains("mmjhm 8866"));
    }

    @Test
    public void redeemResultToasts() {
        launch();
        crossfire.callPhone(6);
        shadowOf(Looper.getMainLooper()).idle();
        // Code 6 reports a failed redemption and code 7 a successful claim, each as a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("兑换失败"));
        crossfire.callPhone(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("领取成功"));
    }

    @Test
    public void unknownCallPhoneCodeDoesNothing() {
        crossfire activity = launch();
        // Code 3 is not handled, so no activity, dialog or toast follows.
        crossfire.callPhone(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void exitShowsThePlatformsExitScreenAndWaits() {
        crossfire activity = launch();
        // Code 120 opens the platform's exit dialog, and the activity keeps running while that
        // dialog is up.
        crossfire.callPhone(120);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void levelStatesMapToStartFailFinishAndOthersAreOnlyLogged() {
        launch();
        // Every state prints the level line first; state 0 adds start, 1 adds fail, 2 adds success
        // and 3 adds nothing. Four calls therefore give seven lines, each tagged 3-7.
        String out = stdout(() -> {
            for (int state = 0; state < 4; state++) {
                crossfire.UMGameLevel(state, 3, 7);
            }
        });
        assertEquals(List.of("关卡统计集成 =====3-7", "游戏开始 =====3-7", "关卡统计集成 =====3-7",
                "游戏失败 =====3-7", "关卡统计集成 =====3-7", "游戏成功 =====3-7", "关卡统计集成 =====3-7"),
                out.lines().collect(Collectors.toList()));
    }

    @Test
    public void payIsCounted() {
        launch();
        // The first argument is printed as the amount 6.0, the second is not printed, and the
        // third is printed as source.
        assertEquals(" money == 6.0\n source == 2\n", stdout(() -> crossfire.UMGamepay(6, 60, 2)));
    }

    @Test
    public void buyOpensThePayCenterForTheIndexAndReportsUnpaid() {
        launch();
        crossfire.mmBuyGoodsWithIndex(4);
        // The pay call runs after a delay, so the looper must advance 300 ms before its result
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Index 0 is the resume statistics log; buy index 4 becomes props id 4037 at price 4, with
        // empty user data.
        assertEquals(List.of("pay center: 4037 4 解锁1把武器 []"), logs("DKPlatform").subList(1, 2));
        // The unpaid answer 3014 reaches the game as smsReturn 0.
        assertEquals("smsReturn 0", game().get(2));
    }

    @Test
    public void payResultCodes() {
        crossfire activity = launch();
        DKPlatform.getInstance().answerPaid(true);
        crossfire.mmBuyGoodsWithIndex(30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After the paid 3010 gives smsReturn 1, 3011 gives smsReturn 0, while text that is not
        // JSON, or JSON without a status code, sends nothing.
        activity.rechargeCallback.onResponse("{\"function_status_code\":3011}");
        activity.rechargeCallback.onResponse("not json");
        activity.rechargeCallback.onResponse("{}");
        assertEquals(List.of("smsReturn 1", "smsReturn 0"), game().subList(2, game().size()));
    }

    @Test
    public void smsBackPrintsAndPassesTheResultOn() {
        crossfire activity = launch();
        // smsBack prints a success for 1 and a failure for 2, and passes the string on unchanged
        // as smsReturn.
        assertEquals("购买成功\n", stdout(() -> activity.smsBack("1")));
        assertEquals("购买失败\n", stdout(() -> activity.smsBack("2")));
        assertEquals(List.of("smsReturn 1", "smsReturn 2"), game().subList(2, 4));
    }

    @Test
    public void payInfoIsSentToTheGame() {
        launch().returnPayInfos(4, "a", "b");
        // The count and both strings are joined with hyphens after an app id and the fixed youku
        // part.
        assertEquals("returnMMPayInfo YOUR_MM_APP_ID-youku-4-a-b", game().get(2));
    }

    @Test
    public void nativeCallbackRunsOnTheRenderThread() throws InterruptedException {
        launch();
        // hold keeps the render thread busy, so the callback queued next cannot have run yet. done
        // is queued after the callback, so once hold is released, its countdown proves by queue
        // order that the callback has run.
        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
        view.queueEvent(() -> awaitQuietly(hold));
        crossfire.runNativeCallback(3, "ok");
        assertFalse(game().contains("NativeCallback 3 ok"));
        hold.countDown();
        view.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(game().contains("NativeCallback 3 ok"));
    }

    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of losing it, because a Runnable cannot throw
            // the checked exception.
            Thread.currentThread().interrupt();
        }
    }
}
