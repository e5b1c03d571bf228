// Stand-in for the QQ Connect SDK's result listener (com.tencent.tauth.IUiListener): only the
// failure callback, the one result the stand-in Tencent can give.
package com.tencent.tauth;

public interface IUiListener {

    void onError(UiError error);
}
