package org.cocos2dx.lua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The host's part, for the tests and the example: starts AppActivity and answers Facebook's screens. */
final class LuaHost {
    private LuaHost() {
    }

    static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The intent that opened the latest Facebook screen. */
    static Intent openedScreen() {
        return shadowOf(AppActivity.m_activity).peekNextStartedActivityForResult().intent;
    }

    /** Answers the latest Facebook screen as Facebook would, then waits until Lua has been answered. */
    static void answer(int resultCode, Intent data) {
        deliver(resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        waitForGLThread();
    }

    /** Hands the latest Facebook screen's answer to the activity, without waiting for Lua. */
    static void deliver(int resultCode, Intent data) {
        ShadowActivity activity = shadowOf(AppActivity.m_activity);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** Waits until the GL thread has run all that it was given. */
    static void waitForGLThread() {
        CountDownLatch done = new CountDownLatch(1);
        AppActivity.m_activity.runOnGLThread(done::countDown);
        try {
            assertTrue("the GL thread is stuck", done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What the Lua bridge logged: "call <id> <string>" and "release <id>". */
    static List<String> luaLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The JSON of a "call <id> <json>" line, which must be for that Lua function. */
    static JSONObject luaGot(int functionId, String logLine) throws JSONException {
        String prefix = "call " + functionId + " ";
        assertTrue(logLine, logLine.startsWith(prefix));
        return new JSONObject(logLine.substring(prefix.length()));
    }
}
