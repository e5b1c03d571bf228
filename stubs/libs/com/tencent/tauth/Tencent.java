// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent), which no public registry serves.
// QQ sign-in and sharing are not available here: a share does nothing but report failure through
// the listener the caller gives, as the SDK does when no QQ app is installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError());
        }
    }
}
