package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start: does the host's part that the engine and Facebook would do, and prints the JSON that
 * each Lua function receives ("I/Cocos2dxLuaJavaBridge: call <id> <json>").
 * Run with `mvn -q test -Dtest=LuaExample`; the plain `mvn -B test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
    @Test
    public void run() throws IOException {
        ShadowLog.stream = System.out;
        AppActivity activity = LuaHost.start();

        SDKHelp.LoginFaceBook(1);
        LuaHost.answer(Activity.RESULT_OK, new Intent()
                .putExtra(CallbackManager.EXTRA_TOKEN, "example-token")
                .putExtra(CallbackManager.EXTRA_USER_ID, "1001")
                .putExtra(CallbackManager.EXTRA_USER_NAME, "Example Player"));

        SDKHelp.shareFaceBook(2);
        LuaHost.answer(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_POST_ID, "post-2"));

        File photo = new File(activity.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SDKHelp.sharePhotoFaceBook(3, photo.getPath());
        LuaHost.answer(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_POST_ID, "post-3"));

        SDKHelp.sharePhotoFaceBook(4, photo.getPath());
        LuaHost.answer(Activity.RESULT_CANCELED, null);
    }
}
