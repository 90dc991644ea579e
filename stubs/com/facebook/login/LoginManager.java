// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    private static final int REQUEST_CODE = 0x10c1;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        FacebookSdk.checkInitialized();
        return INSTANCE;
    }

    /** Opens the login screen, which answers through the activity's onActivityResult. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(CallbackManager.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
            // The profile is fetched after the login answers, so it arrives later.
            Profile profile = new Profile(data.getStringExtra(CallbackManager.EXTRA_USER_ID),
                    data.getStringExtra(CallbackManager.EXTRA_USER_NAME));
            new Handler(Looper.getMainLooper()).post(() -> Profile.setCurrentProfile(profile));
            return new LoginResult(new AccessToken(data.getStringExtra(CallbackManager.EXTRA_TOKEN)));
        });
    }
}
