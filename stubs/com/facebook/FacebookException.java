// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
