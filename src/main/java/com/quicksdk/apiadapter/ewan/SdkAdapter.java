/*
 * Handles game exit by calling SuperPlatform.logout, whose listener picks one of two paths. In
 * one, the game shows its own confirmation dialog; in the other, the platform signals that the
 * game should exit. Both paths end with SuperPlatform.exit followed by QuickSDK's exit notifier.
 * The remaining methods give QuickSDK fixed answers, and init and checkUpdate do no work beyond a
 * log line.
 */
package com.quicksdk.apiadapter.ewan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.mibetia.supersdk.open.SuperLogoutListener;
import cn.mibetia.supersdk.open.SuperPlatform;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;

public class SdkAdapter implements ISdkAdapter {
    private final String logTag = "quicksdk apiadapter.ewan";
    /**
     * 使用单例模式(懒加载)
     */
    public SdkAdapter() {
    }

    private static class AdapterHolder {
        private static final SdkAdapter INSTANCE = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void checkUpdate(Activity activity) {
        Log.d(logTag, "checkUpdate");
    }

    @Override
    public void init(Activity activity) {
    }

    @Override
    public void exit(Activity activity) {
        // Exit begins with the platform's logout call; QuickSDK hears nothing until one of the
        // listener callbacks fires.
        SuperPlatform.getInstance().logout(activity, new SuperLogoutListener() {
            @Override
            public void onGamePopExitDialog() {
                // The dialog cannot be dismissed by back or an outside touch, so the player must
                // choose a button, and only the confirm button leads to exit.
                new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage("您确定要退出游戏吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // The dialog is dismissed, then the platform exits, then QuickSDK
                                // is notified; the notifier call is skipped if none is registered.
                                SuperPlatform.getInstance().exit(activity);
                                if (QuickSDK.getInstance().getExitNotifier() != null) {
                                    QuickSDK.getInstance().getExitNotifier().onSuccess();
                                }
                            }
                        })
                        .setNeutralButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Cancelling only closes the dialog; no exit notifier is
                                        // called, so the game keeps running.
                                        dialog.cancel();
                                    }
                                }).create().show();
            }

            @Override
            public void onGameExit() {
                //游戏退出，sdk返回退出结果
                SuperPlatform.getInstance().exit(activity);
                // Same ending as the confirm button, reached without any dialog.
                if (QuickSDK.getInstance().getExitNotifier() != null) {
                    QuickSDK.getInstance().getExitNotifier().onSuccess();
                }
            }
        });
    }

    @Override
    public boolean isShowExitDialog() {
        //若游戏使用渠道SDK中提供的退出弹出窗, 则此接口返回true; 否则返回false.
        return true;
    }

    @Override
    public String getChannelSdkVersion() {
        // 渠道sdk版本号
        return "2.1.1";
    }

    @Override
    public String getSdkSubVersion() {
        // SDK小版本
        return "0.0.1";
    }
}
