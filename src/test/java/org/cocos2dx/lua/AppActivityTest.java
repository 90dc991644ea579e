/*
 * Checks that starting the activity publishes it and sets up Facebook: one app-activation log
 * entry appears, and a login request then opens a screen for result.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitialisesFacebookSoThatLoginCanStart() {
        AppActivity activity = LuaHost.start();

        assertSame(activity, AppActivity.m_activity);
        // Exactly one entry, so activation ran once during onCreate.
        assertEquals(1, ShadowLog.getLogsForTag("AppEventsLogger").size());
        SDKHelp.LoginFaceBook(1);
        assertNotNull(shadowOf(activity).peekNextStartedActivityForResult());
    }
}
