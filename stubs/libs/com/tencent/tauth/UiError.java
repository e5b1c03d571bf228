// Stand-in for the QQ Connect SDK's error value (com.tencent.tauth.UiError) handed to
// IUiListener.onError; the app reads nothing from it.
package com.tencent.tauth;

public class UiError {
}
