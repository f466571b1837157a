// Stand-in for Tencent TBS/X5 (served as a jar, replaced by a thin adapter over android.webkit): only what the app uses.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
