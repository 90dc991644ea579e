// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** Hands a login or share screen's answer to the callback registered for its request code. */
public class CallbackManager {
    // What the screens are opened with.
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_TITLE = "com.facebook.title";
    public static final String EXTRA_DESCRIPTION = "com.facebook.description";
    public static final String EXTRA_URL = "com.facebook.url";
    public static final String EXTRA_PHOTOS = "com.facebook.photos";
    // What the screens answer with.
    public static final String EXTRA_ERROR = "com.facebook.error";
    public static final String EXTRA_TOKEN = "com.facebook.token";
    public static final String EXTRA_USER_ID = "com.facebook.user_id";
    public static final String EXTRA_USER_NAME = "com.facebook.user_name";
    public static final String EXTRA_POST_ID = "com.facebook.post_id";

    private final Map<Integer, Registration<?>> registrations = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** success turns a RESULT_OK answer into what the callback's onSuccess takes. */
    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback,
                                          Function<Intent, RESULT> success) {
        registrations.put(requestCode, new Registration<>(callback, success));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration != null) {
            registration.answer(resultCode, data);
        }
    }

    private record Registration<RESULT>(FacebookCallback<RESULT> callback, Function<Intent, RESULT> success) {
        void answer(int resultCode, Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(success.apply(data));
            } else {
                callback.onCancel();
            }
        }
    }
}
