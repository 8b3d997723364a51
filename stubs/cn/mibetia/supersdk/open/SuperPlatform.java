/*
 * Stand-in for the channel SDK's SuperPlatform (a sign-in and billing SDK). Init checks its
 * settings; login and account switch answer with the accounts that the game or a test handed in
 * (addAccount); pay answers unpaid unless a test's own call sets another answer; everything else
 * only logs what it got.
 */
package cn.mibetia.supersdk.open;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.mibetia.supersdk.openinternal.SuperSdkUtil;

import java.util.ArrayDeque;
import java.util.Deque;

public class SuperPlatform {
    public static final int PAY_FAIL = 0;
    public static final int PAY_COMPLETE = 1;
    public static final int PAY_CANCEL = 2;

    private static final String TAG = "SuperPlatform";
    private static final SuperPlatform INSTANCE = new SuperPlatform();

    private final Deque<SuperLogin> accounts = new ArrayDeque<SuperLogin>();
    private boolean inited;
    private SuperLoginListener loginListener;
    private boolean gameExit;
    private int payAnswer = PAY_FAIL;

    public static SuperPlatform getInstance() {
        return INSTANCE;
    }

    /** Hook for the game or a test: the next account that login or a switch answers with. */
    public void addAccount(SuperLogin login) {
        accounts.add(login);
    }

    /** Test hook: exit takes the SDK's own path (onGameExit) instead of the game's dialog. */
    public void setGameExit(boolean gameExit) {
        this.gameExit = gameExit;
    }

    /** Test hook: how the next payments are answered, one of PAY_FAIL, PAY_COMPLETE, PAY_CANCEL. */
    public void setPayAnswer(int payAnswer) {
        this.payAnswer = payAnswer;
    }

    /** Test hook: back to a platform that was never initialised. */
    public void reset() {
        accounts.clear();
        inited = false;
        loginListener = null;
        gameExit = false;
        payAnswer = PAY_FAIL;
        SuperSdkUtil.setLogin(null);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + activity + " " + intent);
    }

    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        Log.i(TAG, "init " + info);
        if (TextUtils.isEmpty(info.getAppId()) || TextUtils.isEmpty(info.getSignKey())) {
            listener.onFail("app id or sign key is empty");
            return;
        }
        inited = true;
        listener.onSuccess();
    }

    public void login(Activity activity, SuperLoginListener listener) {
        if (!inited) {
            listener.onLoginFail("login before init");
            return;
        }
        loginListener = listener;
        SuperLogin login = accounts.poll();
        if (login == null) {
            listener.onLoginCancel();
            return;
        }
        SuperSdkUtil.setLogin(login);
        listener.onLoginSuccess(login);
    }

    public void switchAccount(Activity activity) {
        Log.i(TAG, "switchAccount");
        SuperSdkUtil.setLogin(null);
        if (loginListener == null) {
            return;
        }
        SuperLogin next = accounts.poll();
        if (next == null) {
            loginListener.onNoticeGameToSwitchAccount();
            return;
        }
        SuperSdkUtil.setLogin(next);
        loginListener.onSwitchAccountSuccess(next);
    }

    public void logout(Activity activity, SuperLogoutListener listener) {
        if (gameExit) {
            listener.onGameExit();
        } else {
            listener.onGamePopExitDialog();
        }
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit " + activity);
    }

    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        Log.i(TAG, "pay " + info);
        if (payAnswer == PAY_COMPLETE) {
            listener.onComplete();
        } else if (payAnswer == PAY_CANCEL) {
            listener.onCancel();
        } else {
            listener.onFail("unpaid");
        }
    }

    public void collectData(Activity activity, CollectInfo info) {
        Log.i(TAG, "collectData " + info);
    }

    public boolean isHasSwitchAccount() {
        return inited;
    }

    public boolean isHasPlatform() {
        return inited;
    }

    public void enterPlatform(Activity activity) {
        Log.i(TAG, "enterPlatform " + activity);
    }
}
