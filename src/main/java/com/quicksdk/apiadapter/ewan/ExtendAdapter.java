/*
 * Maps QuickSDK extension function IDs onto SuperPlatform features: 107 to account switching and
 * 102 to the platform's user centre. isFunctionSupported asks the platform whether each feature is
 * offered. callFunction runs a feature only when it is offered and returns "succ" or "failed". Any
 * other ID gives null from callFunction and false from isFunctionSupported.
 */
package com.quicksdk.apiadapter.ewan;

import android.app.Activity;

import cn.mibetia.supersdk.open.SuperPlatform;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

    public ExtendAdapter() {
    }

    private static class AdapterHolder {
        private static final ExtendAdapter INSTANCE = new ExtendAdapter();
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public String callFunction(Activity activity, int functionID) {
        String result = null;
        // IDs without a case fall through the switch, leaving result at its initial null.
        switch (functionID) {
            // 切换账号
            case 107:
                // The support check runs before the action, so an unsupported switch returns
                // "failed" without touching UserAdapter.
                if (SuperPlatform.getInstance().isHasSwitchAccount()) {
                    result = "succ";
                    // Goes through UserAdapter.switchAccount, which clears the stored user and
                    // role before asking the platform to switch.
                    UserAdapter.getInstance().switchAccount(activity);
                } else {
                    result = "failed";
                }
                break;
            // 用户中心
            case 102:
                if (SuperPlatform.getInstance().isHasPlatform()) {
                    result = "succ";
                    SuperPlatform.getInstance().enterPlatform(activity);
                } else {
                    result = "failed";
                }
                break;

        }
        return result;
    }

    @Override
    public boolean isFunctionSupported(int functionID) {
        switch (functionID) {

            case 107:
                return SuperPlatform.getInstance().isHasSwitchAccount();

            case 102:
                return SuperPlatform.getInstance().isHasPlatform();
        }
        return false;
    }
}
