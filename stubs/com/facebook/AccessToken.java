// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
