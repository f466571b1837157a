/*
 * Keeps one Retrofit per service URL in a shared static map. create builds and registers it; get
 * looks it up. Each Retrofit gets its own OkHttp client with 45-second timeouts, a logging
 * interceptor set to no output, and an interceptor that adds common parameters to every GET query
 * and every POST form body. The parameters carry the app version, the platform, the stored uid, a
 * time-based value and an MD5 of the stored token with the current time. Because of this, uid and
 * token are read when each request is sent, not when the client is created.
 */
package com.garteren.uav.net;

import com.rayhahah.rbase.utils.MD5Util;
import com.rayhahah.rbase.utils.base.ConvertUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.zhy.http.okhttp.intercepter.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit mRetrofit;
    /**
     * Keyed by the serviceUrl passed to create, not by the base URL Retrofit ends up using.
     */
    private static ConcurrentHashMap<String, Retrofit> retrofitFactory = new ConcurrentHashMap<>();

    private ApiClient() {
    }

    private ApiClient(OkHttpClient okHttpClient, String serviceUrl) {
        // If the URL is already registered, construction stops here, so calling create again for
        // it keeps the first Retrofit and builds nothing new.
        for (Map.Entry<String, Retrofit> entry : retrofitFactory.entrySet()) {
            if (entry.getKey().equals(serviceUrl)) {
                return;
            }
        }
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor("okHttp");
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)//设置45秒连接超时
                .writeTimeout(45, TimeUnit.SECONDS)//设置45秒写入超时
                .readTimeout(45, TimeUnit.SECONDS)//设置超时时间
                .addInterceptor(mLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Seconds since the epoch, shared by p and w within one request; p wraps
                        // it in two random digits, so with digits 3 and 7 and time 1000 it is
                        // 310007.
                        long time = new Date().getTime() / 1000;
//请求定制：添加公参
                        if ("POST".equals(request.method())) {  //POST请求
                            // Only form bodies are rebuilt; a POST with any other body type, and
                            // any method other than GET and POST, goes out unchanged.
                            if (request.body() instanceof FormBody) { //FormBody类型
                                //重建FormBody
                                FormBody.Builder newFormBody = new FormBody.Builder();
                                FormBody oidFormBody = (FormBody) request.body();
                                // Existing fields are copied in their already-encoded form so they
                                // are not encoded a second time.
                                for (int i = 0; i < oidFormBody.size(); i++) {
                                    newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                                }
                                //添加公参
                                FormBody newFormParam = newFormBody
                                        .addEncoded("app_version", ConvertUtils.getVersion())
                                        .addEncoded("app_type", "android")
                                        .addEncoded("h", SPManager.get().getStringValue("uid"))
                                        .addEncoded("p", "" + (int) (Math.random() * 10) + time + (int) (Math.random() * 10))
                                        .addEncoded("w", MD5Util.md5Encode(SPManager.get().getStringValue("token") + "hpw" + time))
                                        .build();
                                //构建新的请求
                                request = request.newBuilder().post(newFormParam).build();
                            }
                        } else if ("GET".equals(request.method())) {  //GET请求
                            //添加公参
                            HttpUrl httpUrl = request.url().newBuilder()
                                    .addQueryParameter("app_version", ConvertUtils.getVersion())
                                    .addQueryParameter("app_type", "android")
                                    .addQueryParameter("h", SPManager.get().getStringValue("uid"))
                                    .addQueryParameter("p", "" + (int) (Math.random() * 10) + time + (int) (Math.random() * 10))
                                    .addQueryParameter("w", MD5Util.md5Encode(SPManager.get().getStringValue("token") + "hpw" + time))
                                    .build();
                            //构建新的请求
                            request = request.newBuilder().url(httpUrl).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        //retrofit setting
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base", serviceUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // When the system property api.base is set, it replaces serviceUrl as the base URL, but
        // the entry is still stored under serviceUrl.
        retrofitFactory.put(serviceUrl, retrofit);
    }

    public static void create(String serviceUrl, OkHttpClient mOkHttpClient) {
        new ApiClient(mOkHttpClient, serviceUrl);
    }

    /**
     * Returns null until create has run for this exact URL string.
     */
    public static Retrofit get(String url) {
        return retrofitFactory.get(url);
    }

}
