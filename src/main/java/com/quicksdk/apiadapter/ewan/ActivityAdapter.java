/*
 * Forwards the host activity's lifecycle events to the SuperPlatform singleton. On create, it also
 * initialises that platform from app configuration and reports the result to QuickSDK's init
 * notifier. onNewIntent relies on the activity that onCreate stores, so onCreate has to run first;
 * every other lifecycle method passes on the activity it receives. One shared instance is served
 * through getInstance.
 */
package com.quicksdk.apiadapter.ewan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.SuperInitListener;
import cn.mibetia.supersdk.open.SuperPlatform;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

    private final String logTag = "quicksdk apiadapter.ewan";
    /**
     * 使用单例模式(懒加载)
     */
    public ActivityAdapter() {
    }

    /**
     * Set by onCreate and reused by onNewIntent, whose signature carries no activity; it is null
     * until onCreate has run.
     */
    Activity activity;
    /**
     * Holder idiom: the JVM builds INSTANCE only when getInstance first touches this class, and
     * class initialisation guarantees that happens once even across threads.
     */
    private static class AdapterHolder {
        private static final ActivityAdapter INSTANCE = new ActivityAdapter();
    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void onApplicationInit(Context context) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(logTag, "onCreate");
        this.activity = activity;
        // The platform sees the activity's creation before init is called with that same activity;
        // keep this order when adding steps.
        SuperPlatform.getInstance().onCreate(activity);
        InitInfo initInfo = new InitInfo();
        // The credentials are read from AppConfig on each onCreate, so a changed configuration
        // takes effect the next time an activity is created.
        initInfo.setAppId(AppConfig.getInstance().getConfigValue("channel_app_id"));
        initInfo.setSignKey(AppConfig.getInstance().getConfigValue("channel_sign_key"));
        initInfo.setPacketid(AppConfig.getInstance().getConfigValue("channel_package_id"));
        initInfo.setDebugMode(1);
        // The result arrives later through this listener, not as a return value; each branch
        // checks the notifier for null because the game may not have registered one.
        SuperPlatform.getInstance().init(activity, initInfo, new SuperInitListener() {
            @Override
            public void onFail(String msg) {
                if (QuickSDK.getInstance().getInitNotifier() != null) {
                    // The platform's single message fills both arguments of onFailed.
                    QuickSDK.getInstance().getInitNotifier().onFailed(msg, msg);
                }


            }

            @Override
            public void onSuccess() {
                if (QuickSDK.getInstance().getInitNotifier() != null) {
                    QuickSDK.getInstance().getInitNotifier().onSuccess();

                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(logTag, "onDestroy");
        SuperPlatform.getInstance().onDestroy(activity);


    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(logTag, "onNewIntent");
        // Uses the activity saved in onCreate rather than one supplied by the caller.
        SuperPlatform.getInstance().onNewIntent(activity, intent);

    }

    @Override
    public void onPause(Activity activity) {
        Log.d(logTag, "onPause");
        SuperPlatform.getInstance().onPause(activity);


    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(logTag, "onRestart");
        SuperPlatform.getInstance().onRestart(activity);

    }

    @Override
    public void onResume(Activity activity) {

        Log.d(logTag, "onResume");
        SuperPlatform.getInstance().onResume(activity);


    }

    @Override
    public void onStart(Activity activity) {
        Log.d(logTag, "onStart");
        SuperPlatform.getInstance().onStart(activity);

    }

    @Override
    public void onStop(Activity activity) {
        Log.d(logTag, "onStop");
        SuperPlatform.getInstance().onStop(activity);
    }

}
