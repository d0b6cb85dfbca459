/*
 * Checks that WXEntryActivity is already finishing once Robolectric has set it up.
 */
package com.fr.jjw.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The WeChat callback screen of the app id com.fr.jjw opens from the manifest and hands back (closes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    @Test
    public void opensAndReturns() {
        // Config swaps in a plain Application, so the app's own Application class is not created
        // for this test.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
