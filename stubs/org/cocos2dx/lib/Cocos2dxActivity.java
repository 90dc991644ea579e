// Stand-in for the Cocos2d-x engine's activity, which no registry serves and which is not rebuilt
// here: no GL view or renderer, only one GL thread that runs, in order, what it is given.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    /** Lua's state belongs to the GL thread, so every call into Lua goes through here. */
    public void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
