/* Stand-in for the host framework's extend adapter type: the channel's extra functions by id. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionID);

    boolean isFunctionSupported(int functionID);
}
