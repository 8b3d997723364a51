/*
 * Runs login through SuperPlatform and keeps the current user in userInfo, which getUserInfo
 * returns. Both login success and account-switch success build a UserInfo from the platform's
 * SuperLogin and pass it, with the login notifier, to c.a().a. When the platform asks the game to
 * switch account, the stored state is cleared and a logout is reported. logout and switchAccount
 * clear the same state and ask the platform to switch. setGameRoleInfo sends role data to the
 * platform for collection.
 */
package com.quicksdk.apiadapter.ewan;

import android.app.Activity;

import cn.mibetia.supersdk.open.CollectInfo;
import cn.mibetia.supersdk.open.SuperCollectRoleData;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperLoginListener;
import cn.mibetia.supersdk.open.SuperPlatform;

import com.quicksdk.QuickSDK;
import com.quicksdk.a.c;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class UserAdapter implements IUserAdapter {

    private final String logTag = "quicksdk apiadapter.ewan";
    /**
     * 使用单例模式(懒加载)
     */
    public UserAdapter() {
    }

    private static class AdapterHolder {
        private static final UserAdapter INSTANCE = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    /**
     * Current user: null before login and after any clear. It is written only by the login
     * listener's success callbacks.
     */
    UserInfo userInfo;
    /**
     * setGameRoleInfo collects data only while this is null; it is cleared alongside userInfo.
     */
    GameRoleInfo gameRoleInfo;

    @Override
    public UserInfo getUserInfo(Activity activity) {
        //此方法需要返回当前登录用户的信息。 可以为null，用来判断是否已经存在用户登录
        return userInfo;
    }

    @Override
    public void login(final Activity activity) {
        // The listener registered here also receives account-switch results and switch requests
        // from the platform, not just the first login.
        SuperPlatform.getInstance().login(activity, new SuperLoginListener() {
            @Override
            public void onLoginFail(String msg) {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onFailed(msg, msg);
                }


            }

            @Override
            public void onLoginCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            }

            @Override
            public void onLoginSuccess(SuperLogin login) {
                // A fresh UserInfo replaces the old object rather than updating it, so references
                // taken earlier keep the previous user.
                userInfo = new UserInfo();
                userInfo.setUserName(login.getUsername());
                userInfo.setUID(login.getOpenid());
                userInfo.setToken(login.getToken());
                // The login notifier is passed as returned, even when null.
                c.a().a(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());

            }

            @Override
            public void onSwitchAccountSuccess(SuperLogin login) {
                // Same mapping as login success: username, openid as the UID, and the token.
                userInfo = new UserInfo();
                userInfo.setUserName(login.getUsername());
                userInfo.setUID(login.getOpenid());
                userInfo.setToken(login.getToken());
                c.a().a(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
            }

            @Override
            public void onNoticeGameToSwitchAccount() {
                // Role and user are cleared before the notifier runs, so getUserInfo already
                // returns null inside the logout callback.
                gameRoleInfo = null;
                userInfo = null;
                if (QuickSDK.getInstance().getLogoutNotifier() != null) {
                    QuickSDK.getInstance().getLogoutNotifier().onSuccess();
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        gameRoleInfo = null;
        userInfo = null;
        // Local state is cleared before the platform call, so it is already empty whatever the
        // platform reports back.
        SuperPlatform.getInstance().switchAccount(activity);
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {

        // 收集用户信息
        if (gameRoleInfo == null) {
            // Falls back to 1 when the level text is null or not an integer; for example "12"
            // gives 12 and "abc" gives 1, because any exception is swallowed.
            int level = 1;
            try {
                level = Integer.valueOf(roleInfo.getGameRoleLevel());
            } catch (Exception e) {

            }
            // The flag chooses only the collect type and its note (createRole with "create role",
            // otherwise loginRole with "login role"); every other field is the same.
            if (isCreateRole) {
                //创建角色角色信息收集
                CollectInfo info = new CollectInfo(SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.createRole),
                        roleInfo.getServerID(), roleInfo.getServerName(), roleInfo.getGameRoleID(),
                        roleInfo.getGameRoleName(), level, "create role");
                SuperPlatform.getInstance().collectData(activity, info);
            } else {
                CollectInfo info = new CollectInfo(SuperCollectRoleData.getCollectRoleDataType(SuperCollectRoleData.loginRole),
                        roleInfo.getServerID(), roleInfo.getServerName(), roleInfo.getGameRoleID(),
                        roleInfo.getGameRoleName(), level, "login role");
                SuperPlatform.getInstance().collectData(activity, info);
            }
        }
    }

    /**
     * Used by ExtendAdapter for function 107; because it delegates to logout, it also clears the
     * stored user and role.
     */
    public void switchAccount(final Activity activity) {
        logout(activity);
    }
}
