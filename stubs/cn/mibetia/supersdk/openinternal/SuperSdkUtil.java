/* Stand-in for the channel SDK's internal helper: the account that is logged in now, or null. */
package cn.mibetia.supersdk.openinternal;

import android.content.Context;

import cn.mibetia.supersdk.open.SuperLogin;

public class SuperSdkUtil {
    private static SuperLogin login;

    public static SuperLogin getLogin(Context context) {
        return login;
    }

    /** Set by SuperPlatform when an account logs in, switches or is dropped. */
    public static void setLogin(SuperLogin current) {
        login = current;
    }
}
