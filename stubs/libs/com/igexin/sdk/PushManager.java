// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no public registry serves.
// There is no push service here, so the device never gets a push client id: getClientid answers
// an empty id, which the callers cache and send as they would before registration completes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return "";
    }
}
