/*
 * Starts the game activity, publishes it in a static field, sets up one SDKHelp, and passes each
 * activity result on to that helper.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity m_activity;
    private SDKHelp sdkHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so tests and helpers reach the live activity without a reference; a later
        // onCreate replaces it.
        m_activity = this;
        sdkHelp = new SDKHelp();
        sdkHelp.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkHelp.onActivityResult(requestCode, resultCode, data);
    }
}
