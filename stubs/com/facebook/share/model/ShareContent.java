// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook.share.model;

import android.content.Intent;

/** What the share screen can show. */
public abstract class ShareContent {
    /** Puts the content into the intent that opens the share screen. */
    public abstract void writeTo(Intent intent);
}
