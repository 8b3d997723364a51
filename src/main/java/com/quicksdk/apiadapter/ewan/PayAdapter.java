/*
 * Converts a QuickSDK order into a SuperPlatform PayInfo, starts the payment, and relays the
 * platform's fail, complete and cancel callbacks to QuickSDK's pay notifier, keyed by the game's
 * CP order ID. charge only logs, and getPayParams returns null.
 */
package com.quicksdk.apiadapter.ewan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperPayListener;
import cn.mibetia.supersdk.open.SuperPlatform;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class PayAdapter implements IPayAdapter {
    private final String logTag = "quicksdk apiadapter.ewan";
    /**
     * 使用单例模式(懒加载)
     */
    public PayAdapter() {
    }

    private static class AdapterHolder {
        private static final PayAdapter INSTANCE = new PayAdapter();
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.d(logTag, "charge");
    }

    @Override
    public void pay(final Activity activity, final String customInfo, String orderNo,
                    final OrderInfo orderInfo, final GameRoleInfo gameRoleInfo) {
        PayInfo payInfo = new PayInfo();
        // Whatever getAmount returns is turned into text by String.valueOf and parsed back with
        // Float.valueOf; text that cannot be parsed throws NumberFormatException before any
        // payment starts.
        payInfo.setPrice(Float.valueOf(String.valueOf(orderInfo.getAmount())));
        payInfo.setServerId(gameRoleInfo.getServerID());
        payInfo.setProductName(orderInfo.getGoodsName());
        payInfo.setProductNumber(orderInfo.getCount());
        // A null or empty customInfo falls back to the CP order ID; for example customInfo ""
        // sends the CP order ID as the custom value.
        payInfo.setCutsomInfo(TextUtils.isEmpty(customInfo) ? orderInfo.getCpOrderID() : customInfo);
        // The parameters are final so the anonymous listener can read them; each callback checks
        // the notifier for null because none may be registered.
        SuperPlatform.getInstance().pay(activity, payInfo, new SuperPayListener() {
            @Override
            public void onFail(String msg) {
                if (QuickSDK.getInstance().getPayNotifier() != null) {
                    // The platform message is passed twice, after the CP order ID.
                    QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), msg, msg);
                }
            }

            @Override
            public void onComplete() {
                if (QuickSDK.getInstance().getPayNotifier() != null) {
                    // Success reports the caller's original customInfo, not the fallback sent to
                    // the platform, together with the CP order ID and the order's extras.
                    QuickSDK.getInstance().getPayNotifier().onSuccess(customInfo, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
                }
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getPayNotifier() != null) {
                    QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
                }
            }

        });
    }

	@Override
	public String getPayParams() {
		return null;
	}
}
