// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private static final String ACTION_SHARE = "com.facebook.share.SHARE";
    private static final int REQUEST_CODE = 0x5ae1;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        FacebookSdk.checkInitialized();
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareContent.class.isAssignableFrom(contentType);
    }

    /** Opens the share screen, which answers through the activity's onActivityResult. */
    public void show(ShareContent content) {
        Intent intent = new Intent(ACTION_SHARE);
        content.writeTo(intent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback,
                data -> new Sharer.Result(data.getStringExtra(CallbackManager.EXTRA_POST_ID)));
    }
}
