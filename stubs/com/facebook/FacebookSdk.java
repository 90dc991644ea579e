// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Every other Facebook call refuses before sdkInitialize. */
    public static void checkInitialized() {
        if (applicationContext == null) {
            throw new FacebookException("The Facebook SDK has not been initialized; call FacebookSdk.sdkInitialize first.");
        }
    }
}
