// Stand-in for Facebook's Android SDK (its 4.x API is not served with the libraries it needs, and
// Facebook's sign-in service is not rebuilt): only what SDKHelp calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
