// Stand-in for Tencent TBS/X5 (served as a jar, replaced by a thin adapter over android.webkit): only what the app uses.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
