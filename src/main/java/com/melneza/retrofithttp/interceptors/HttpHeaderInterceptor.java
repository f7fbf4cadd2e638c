/*
 * Copies each common header held by RetrofitHttpManager onto every request before it proceeds.
 */
package com.melneza.retrofithttp.interceptors;

import com.melneza.retrofithttp.RetrofitHttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the common headers (RetrofitHttpManager.addCommonHeaders) on each request.
 */
public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The map is read anew for each request, so a change applies to the next call; header()
        // replaces a same-named header already on the request.
        for (Map.Entry<String, String> header : RetrofitHttpManager.getInstance().getCommonHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
