/*
 * The settings live on a singleton created on first use, and the OkHttpClient is built from them
 * on first demand. Setters that shape the client (timeouts, debug, interceptors) drop it, so the
 * next getOkHttpClient builds it again. Interceptors run in this order: retry outermost, then the
 * added ones, then the server redirect, then logging nearest the network, so a retry repeats the
 * whole inner chain.
 */
package com.melneza.retrofithttp;

import android.app.Application;
import android.util.Log;

import com.melneza.retrofithttp.model.HttpHeaders;
import com.melneza.retrofithttp.model.HttpParams;
import com.melneza.retrofithttp.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client on OkHttp: settings, common headers and params, interceptors, the cookie
 * jar of CookieUtils. With the system property app.server (e.g. http://127.0.0.1:8123) set, every
 * request to a *.example host goes to that server instead, path and query kept.
 */
public class RetrofitHttpManager {
    /**
     * init replaces this with a fresh manager, dropping any settings and client made before it.
     */
    private static RetrofitHttpManager instance;
    private String debugTag;
    /**
     * Both timeouts are in milliseconds, 10 s by default.
     */
    private long readTimeOut = 10_000;
    private long connectTimeout = 10_000;
    /**
     * 0 by default, which means no retries.
     */
    private int retryCount;
    private int retryIncreaseDelay;
    private HttpUrl baseUrl;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    /** Starts the manager afresh for the application; the settings follow through getInstance(). */
    public static synchronized void init(Application application) {
        instance = new RetrofitHttpManager();
    }

    public static synchronized RetrofitHttpManager getInstance() {
        if (instance == null) {
            instance = new RetrofitHttpManager();
        }
        return instance;
    }

    /** A POST to url (resolved against the base URL), carrying the common params. */
    public static PostRequest post(String url) {
        RetrofitHttpManager manager = getInstance();
        HttpUrl httpUrl = manager.baseUrl != null ? manager.baseUrl.resolve(url) : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Not a URL: " + url);
        }
        PostRequest request = new PostRequest(httpUrl);
        // The common params are copied when the request is made, so params added later do not
        // reach requests already built.
        for (Map.Entry<String, String> param : manager.commonParams.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        return request;
    }

    /** Logs each request and its status under tag when on. */
    public RetrofitHttpManager debug(String tag, boolean on) {
        debugTag = on ? tag : null;
        // Dropping the client makes the next getOkHttpClient add or leave out the logger.
        client = null;
        return this;
    }

    public RetrofitHttpManager setReadTimeOut(long millis) {
        readTimeOut = millis;
        client = null;
        return this;
    }

    public RetrofitHttpManager setConnectTimeout(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    /** How often a request is sent again after an I/O failure. */
    public RetrofitHttpManager setRetryCount(int count) {
        // This is read at each failure, so a change takes effect without rebuilding the client.
        retryCount = count;
        return this;
    }

    /** The wait before the n-th retry is n times this many ms. */
    public RetrofitHttpManager setRetryIncreaseDelay(int millis) {
        retryIncreaseDelay = millis;
        return this;
    }

    public RetrofitHttpManager setBaseUrl(String url) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, where parse would return
        // null.
        baseUrl = HttpUrl.get(url);
        return this;
    }

    public RetrofitHttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public RetrofitHttpManager addCommonParams(HttpParams params) {
        commonParams.putAll(params);
        return this;
    }

    public RetrofitHttpManager addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** The one client of the app, built from the settings. */
    public synchronized OkHttpClient getOkHttpClient() {
        // The method is synchronized, so callers racing on first use share one client. Calls made
        // earlier keep the old client and its settings.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .cookieJar(CookieUtils.JAR)
                    .addInterceptor(this::retry);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            // Coming after the custom interceptors means they see the original host; coming before
            // logging means the log shows the redirected URL.
            builder.addInterceptor(RetrofitHttpManager::toAppServer);
            if (debugTag != null) {
                builder.addInterceptor(this::log);
            }
            client = builder.build();
        }
        return client;
    }

    private Response retry(Interceptor.Chain chain) throws IOException {
        // For example, with retryCount 2 and delay 300: attempt 1 fails and waits 300 ms, attempt
        // 2 fails and waits 600 ms, then attempt 3 fails and is thrown, so three sends in all.
        // Only IOExceptions are retried; HTTP error responses are returned as they are.
        for (int attempt = 1; ; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // A cancelled call is not retried.
                if (attempt > retryCount || chain.call().isCanceled()) {
                    throw e;
                }
                try {
                    // This sleeps on the calling thread, which is OkHttp's dispatcher thread for
                    // queued calls.
                    Thread.sleep((long) retryIncreaseDelay * attempt);
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag and gives up with the original I/O error.
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    private static Response toAppServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read on every request, so setting or clearing it takes effect without
        // rebuilding the client.
        String server = System.getProperty("app.server");
        if (server == null || !request.url().host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    private Response log(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The line is written only once a response comes back; a request that throws is not logged
        // here.
        Log.d(debugTag, request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
