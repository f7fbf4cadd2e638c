package com.melneza.retrofithttp;

/**
 * The account values UrlCommonParamsInterceptor puts on each request.
 */
public interface ConfigInterface {
    String getUserId();

    String getYId();
}
