/*
 * Runs the activity through launch, window focus, pause, stop and destroy in one go, asserting
 * nothing, so that its logs can be read.
 */
package com.ty.cfwf.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (not a test): launches the activity as Android does, lets the main looper run, then
 * pauses and destroys it. Run it with
 * mvn -q test -Dtest=Start -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        ActivityController<crossfire> controller = Robolectric.buildActivity(crossfire.class)
                .setup().windowFocusChanged(true);
        // Drains tasks posted during launch and focus so that they run before teardown.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }
}
