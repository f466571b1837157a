// Stand-in for OkHttpUtils' logging interceptor (not served): passes every call through, logs nothing.
package com.zhy.http.okhttp.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE
    }

    public HttpLoggingInterceptor(String tag) {
    }

    public void setLevel(Level level) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
