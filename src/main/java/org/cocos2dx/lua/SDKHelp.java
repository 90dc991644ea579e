/*
 * Bridges Lua script calls to the Facebook SDK for login, link sharing and photo sharing, and
 * reports each outcome back to Lua as a JSON string. Each public entry point stores the caller's
 * Lua function id in one shared static field and then does its SDK work on the Android UI thread.
 * SDK results arrive through a CallbackManager that the host activity feeds through
 * onActivityResult. Every outcome is finally posted to the GL thread, where the stored Lua
 * function is called once and then released. Because one id and one manager are shared, a new
 * request replaces whatever an earlier, unfinished one stored.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.games.brlobby.R;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKHelp {
    /**
     * Lua function handle for the pending request; it is reset to -1 after the callback has been
     * delivered and released.
     */
    private static int _faceBookFuncId = 0;
    /**
     * Recreated by each login or share call; onActivityResult needs one of those calls to have run
     * first.
     */
    private static CallbackManager _callbackManager;

    /**
     * Must run before any login or share call, since it initializes the SDK and activates app
     * event logging with the shared activity.
     */
    public void init() {
        FacebookSdk.sdkInitialize(AppActivity.m_activity);

        AppEventsLogger.activateApp(AppActivity.m_activity);

    }

    // facebook登陆
    public static void LoginFaceBook(final int luaFunctionId) {
        _faceBookFuncId = luaFunctionId;
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //选择使用公共的还是好友的
                LoginManager.getInstance().logInWithReadPermissions(AppActivity.m_activity, Arrays.asList("public_profile"));
                // A fresh manager replaces any earlier one, so only the callbacks registered on it
                // receive later activity results.
                _callbackManager = CallbackManager.Factory.create();
                //注册回调监听
                LoginManager.getInstance().registerCallback(_callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        //登陆成功
                        AccessToken accessToken = loginResult.getAccessToken();
                        // A successful login does not answer Lua here; requestInfo builds the full
                        // reply with profile data.
                        requestInfo(accessToken);
                    }

                    @Override
                    public void onCancel() {
                        //登陆取消
                        FacebookLoginBackToLua(false, "onCancel");
                    }

                    // The code sent to Lua is "onError" followed by the exception's string form.
                    @Override
                    public void onError(FacebookException e) {
                        //登陆失败
                        FacebookLoginBackToLua(false, "onError" + e);
                    }
                });
            }
        });
    }

    private static void requestInfo(AccessToken accessToken) {
        // The token string is passed to Lua as "code", the same key that failure replies use for
        // their message.
        String token = accessToken.getToken().toString();
        Profile profile = Profile.getCurrentProfile();
        if (profile == null) {
            // The first login answers before its profile has been fetched: answer Lua once it is.
            new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                    // Stopping first lets the tracker fire at most once before requestInfo is
                    // retried with the same token.
                    stopTracking();
                    requestInfo(accessToken);
                }
            };
            return;
        }

        String id = profile.getId();
        String name = profile.getName();
        // Asks for a 100 by 100 picture URI; only the URI string is sent, not the image.
        String pictureurl = profile.getProfilePictureUri(100, 100).toString();

        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is printed and the partly filled object is still sent.
        try {
            jsonObject.put("result", true);
            jsonObject.put("code", token);
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("imageUrl", pictureurl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String reString = jsonObject.toString();
        AppActivity.m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                //回调给Lua
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_faceBookFuncId, reString);
                // Releasing the handle and setting it to -1 means a second callback for the same
                // request would not reach the released function.
                Cocos2dxLuaJavaBridge.releaseLuaFunction(_faceBookFuncId);
                _faceBookFuncId = -1;
            }
        });
    }

    /**
     * The first argument is written as "result", so share success passes true here.
     */
    public static void FacebookLoginBackToLua(boolean result, String code) {

        // Produces objects such as {"result":false,"code":"onCancel"}; login and both share paths
        // report through this method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String reString = jsonObject.toString();
        // Logs at error level every time, for successes as well as failures.
        Log.e("Facebook-BackToLua", reString);
        // Lua is called back on the GL thread, which owns the Lua state.
        AppActivity.m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                //回调给Lua
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_faceBookFuncId, reString);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(_faceBookFuncId);
                _faceBookFuncId = -1;
            }
        });
    }

    // 分享
    public static void shareFaceBook(final int luaFunctionId) {
        _faceBookFuncId = luaFunctionId;
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                _callbackManager = CallbackManager.Factory.create();
                // The dialog is tied to the shared activity, which must be in the foreground for
                // show to display it.
                ShareDialog shareDialog = new ShareDialog(AppActivity.m_activity);

                //这里有两种分享方式，链接，图片；这里是链接,图片是SharePhoto
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentTitle("测试分享")
                        .setContentDescription("这是一次分享测试")
                        .setContentUrl(Uri.parse(AppActivity.m_activity.getResources().getString(R.string.game_url)))
                        .build();

                // When the dialog cannot show link content, Lua receives
                // {"result":false,"code":""} right away, and no dialog result follows.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                } else {
                    FacebookLoginBackToLua(false, "");
                }

                // The callback is attached to the same manager that onActivityResult forwards to,
                // so the dialog's result reaches it.
                shareDialog.registerCallback(_callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.e("loginFacebook", "Success: " + result.toString());
                        FacebookLoginBackToLua(true, result.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("loginFacebook", "onCancel: ==========================");
                        // Cancel and error both send an empty code, so Lua can tell them apart
                        // only through the log.
                        FacebookLoginBackToLua(false, "");
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.e("loginFacebook", "Error: ===========================" + e);
                        FacebookLoginBackToLua(false, "");
                    }
                });
            }
        });
    }

    public static void sharePhotoFaceBook(final int luaFunctionId, final String path) {
        _faceBookFuncId = luaFunctionId;
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _callbackManager = CallbackManager.Factory.create();
                ShareDialog shareDialog = new ShareDialog(AppActivity.m_activity);

                // decodeFile returns null when the path cannot be read or decoded as an image.
                Bitmap image = BitmapFactory.decodeFile(path);
                SharePhoto photo = new SharePhoto.Builder().setBitmap(image).build();
                SharePhotoContent imageContent = new SharePhotoContent.Builder().addPhoto(photo).build();

                if (ShareDialog.canShow(SharePhotoContent.class)) {
                    shareDialog.show(imageContent);
                } else {
                    // A photo dialog that cannot be shown is reported with the code "Error".
                    FacebookLoginBackToLua(false, "Error");
                }

                shareDialog.registerCallback(_callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {

                        // The code joins the result text and the post id with a slash; a null post
                        // id appears as the text "null".
                        FacebookLoginBackToLua(true, result.toString() + "/" + result.getPostId());

                    }

                    @Override
                    public void onCancel() {
                        FacebookLoginBackToLua(false, "onCancel");

                    }

                    @Override
                    public void onError(FacebookException e) {
                        FacebookLoginBackToLua(false, "Error" + e);

                    }
                });

            }
        });
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the activity result to the manager created by the most recent login or share
        // call, which then invokes the matching registered callback.
        _callbackManager.onActivityResult(requestCode, resultCode, data);
    }


}
