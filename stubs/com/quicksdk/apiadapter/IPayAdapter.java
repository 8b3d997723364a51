/* Stand-in for the host framework's pay adapter type. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

    void pay(Activity activity, String customInfo, String orderNo, OrderInfo orderInfo, GameRoleInfo gameRoleInfo);

    String getPayParams();
}
