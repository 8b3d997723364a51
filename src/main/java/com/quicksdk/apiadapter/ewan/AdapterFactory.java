/*
 * Hands QuickSDK's adapter layer the five channel adapters, logging which one was requested. Each
 * adapter is the shared instance from that class's getInstance. Repeated calls therefore return
 * the same objects, so state such as the logged-in user held by UserAdapter is seen by every
 * caller.
 */
package com.quicksdk.apiadapter.ewan;

import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {
    private final String logTag = "quicksdk apiadapter.normal";

    @Override
    public IActivityAdapter adtActivity() {
        Log.d(logTag, "IActivityAdapter");
        // Returns the singleton rather than a new adapter, so the activity stored during onCreate
        // stays visible to later calls.
        return ActivityAdapter.getInstance();
    }

    @Override
    public IExtendAdapter adtExtend() {
        Log.d(logTag, "IExtendAdapter");
        return ExtendAdapter.getInstance();
    }

    @Override
    public IPayAdapter adtPay() {
        Log.d(logTag, "IPayAdapter");
        return PayAdapter.getInstance();
    }

    @Override
    public ISdkAdapter adtSdk() {
        Log.d(logTag, "ISdkAdapter");
        return SdkAdapter.getInstance();
    }

    @Override
    public IUserAdapter adtUser() {
        Log.d(logTag, "IUserAdapter");
        return UserAdapter.getInstance();
    }
}
