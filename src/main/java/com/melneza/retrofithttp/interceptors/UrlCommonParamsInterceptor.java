/*
 * Rewrites the URL of each request that matches. Both values are read from ConfigInterface at
 * every request, so a change of account shows up on the next call.
 */
package com.melneza.retrofithttp.interceptors;

import com.melneza.retrofithttp.ConfigInterface;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the account's user_id and yid to the query of each request whose URL starts with urlPrefix
 * ("" for all).
 */
public class UrlCommonParamsInterceptor implements Interceptor {
    private final ConfigInterface config;
    private final String urlPrefix;

    public UrlCommonParamsInterceptor(ConfigInterface config, String urlPrefix) {
        this.config = config;
        this.urlPrefix = urlPrefix;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An empty prefix matches every URL, since every string starts with "". A matching URL
        // ending in ?a=1 leaves as ?a=1&user_id=U&yid=Y, with U and Y taken from config.
        if (!request.url().toString().startsWith(urlPrefix)) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("user_id", config.getUserId())
                .addQueryParameter("yid", config.getYId())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
