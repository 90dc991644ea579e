// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;

public final class ShareLinkContent extends ShareContent {
    private final String title;
    private final String description;
    private final Uri url;

    private ShareLinkContent(Builder builder) {
        title = builder.title;
        description = builder.description;
        url = builder.url;
    }

    @Override
    public void writeTo(Intent intent) {
        intent.putExtra(CallbackManager.EXTRA_TITLE, title)
                .putExtra(CallbackManager.EXTRA_DESCRIPTION, description)
                .putExtra(CallbackManager.EXTRA_URL, url);
    }

    public static final class Builder {
        private String title;
        private String description;
        private Uri url;

        public Builder setContentTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setContentUrl(Uri url) {
            this.url = url;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
