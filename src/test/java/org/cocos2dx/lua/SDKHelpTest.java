/*
 * Drives each Lua-facing Facebook call end to end under Robolectric. A test opens the login or
 * share screen, answers it through LuaHost as the Facebook screen would, then reads the Lua
 * bridge's log. That log shows the JSON each Lua function got and that the function was released
 * afterwards. A new activity is started before every test. One test holds the GL thread busy to
 * show that Lua is called only there.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.games.brlobby.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SDKHelpTest {
    @Before
    public void start() {
        LuaHost.start();
    }

    @Test
    public void firstLoginAnswersLuaWithTheAccountOnceItsProfileArrives() throws JSONException {
        Profile.setCurrentProfile(null); // no one has logged in on this device yet
        SDKHelp.LoginFaceBook(7);
        assertEquals(List.of("public_profile"),
                LuaHost.openedScreen().getStringArrayListExtra(CallbackManager.EXTRA_PERMISSIONS));
        LuaHost.answer(Activity.RESULT_OK, new Intent()
                .putExtra(CallbackManager.EXTRA_TOKEN, "token-7")
                .putExtra(CallbackManager.EXTRA_USER_ID, "1001")
                .putExtra(CallbackManager.EXTRA_USER_NAME, "Ann"));

        List<String> log = LuaHost.luaLog();
        // Two entries, because the answer to Lua waits for the profile, which LoginManager posts
        // to the main looper; answer idles that looper and then drains the GL thread.
        assertEquals(2, log.size());
        JSONObject got = LuaHost.luaGot(7, log.get(0));
        assertTrue(got.getBoolean("result"));
        assertEquals("token-7", got.getString("code"));
        assertEquals("1001", got.getString("id"));
        assertEquals("Ann", got.getString("name"));
        // The picture URL is built from the user id at 100 by 100, for example a path containing
        // 1001 with width=100 and height=100.
        Uri picture = Uri.parse(got.getString("imageUrl"));
        assertTrue(picture.getPath().contains("1001"));
        assertEquals("100", picture.getQueryParameter("width"));
        assertEquals("100", picture.getQueryParameter("height"));
        assertEquals("release 7", log.get(1));
    }

    @Test
    public void luaIsAnsweredOnTheGLThread() throws InterruptedException {
        CountDownLatch glBusy = new CountDownLatch(1);
        // Blocks the single GL thread until glBusy opens, so anything queued there afterwards
        // waits behind this task.
        AppActivity.m_activity.runOnGLThread(() -> {
            try {
                glBusy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        SDKHelp.LoginFaceBook(8);
        // deliver neither idles nor waits, so the cancel result is handed over while the GL thread
        // is still blocked.
        LuaHost.deliver(Activity.RESULT_CANCELED, null);

        // Lua's state belongs to the GL thread: while it is busy, Lua must not be called from elsewhere.
        assertEquals(List.of(), LuaHost.luaLog());
        glBusy.countDown();
        // Queued after the answer, so by the time it runs the earlier answer has run in order.
        LuaHost.waitForGLThread();
        assertEquals(List.of("call 8 {\"result\":false,\"code\":\"onCancel\"}", "release 8"), LuaHost.luaLog());
    }

    @Test
    public void loginCancelAndErrorAnswerFalse() throws JSONException {
        SDKHelp.LoginFaceBook(1);
        LuaHost.answer(Activity.RESULT_CANCELED, null);
        SDKHelp.LoginFaceBook(2);
        // Sent with RESULT_OK, but CallbackManager checks the error extra first, so this login
        // takes the onError path.
        LuaHost.answer(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "denied"));

        List<String> log = LuaHost.luaLog();
        // A cancelled login answers false with code onCancel, then releases the function.
        assertEquals(List.of("call 1 {\"result\":false,\"code\":\"onCancel\"}", "release 1"), log.subList(0, 2));
        JSONObject error = LuaHost.luaGot(2, log.get(2));
        assertFalse(error.getBoolean("result"));
        assertTrue(error.getString("code").startsWith("onError"));
        assertEquals("release 2", log.get(3));
    }

    @Test
    public void linkShareSendsTheGameUrlAndAnswersLua() throws JSONException {
        SDKHelp.shareFaceBook(3);
        Intent screen = LuaHost.openedScreen();
        assertEquals("测试分享", screen.getStringExtra(CallbackManager.EXTRA_TITLE));
        assertEquals(AppActivity.m_activity.getString(R.string.game_url),
                String.valueOf(screen.getParcelableExtra(CallbackManager.EXTRA_URL)));
        LuaHost.answer(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_POST_ID, "post-3"));
        SDKHelp.shareFaceBook(4);
        LuaHost.answer(Activity.RESULT_CANCELED, null);

        List<String> log = LuaHost.luaLog();
        assertTrue(LuaHost.luaGot(3, log.get(0)).getBoolean("result"));
        // A cancelled share answers false with an empty code, unlike a cancelled login's onCancel.
        assertEquals(List.of("release 3", "call 4 {\"result\":false,\"code\":\"\"}", "release 4"),
                log.subList(1, 4));
    }

    @Test
    public void photoShareSendsTheDecodedBitmapAndAnswersThePostId() throws JSONException {
        String path = "/sdcard/shot.png";
        SDKHelp.sharePhotoFaceBook(5, path);
        List<Bitmap> photos = LuaHost.openedScreen().getParcelableArrayListExtra(CallbackManager.EXTRA_PHOTOS);
        assertEquals(1, photos.size());
        // Compared with decoding the same path, so the shared bitmap must be the one decoded from
        // that file.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(photos.get(0)));
        LuaHost.answer(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_POST_ID, "post-5"));

        JSONObject got = LuaHost.luaGot(5, LuaHost.luaLog().get(0));
        assertTrue(got.getBoolean("result"));
        // Only the suffix is checked: the code must end with a slash and the post id, here post-5.
        assertTrue(got.getString("code").endsWith("/post-5"));
    }
}
