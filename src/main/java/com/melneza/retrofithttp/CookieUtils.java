package com.melneza.retrofithttp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The cookies the app sets (yid), sent with every request to every host through the client's
 * cookie jar. Cookies from replies are not kept: the app sets its own.
 */
public class CookieUtils {
    private static Map<String, String> cookies;

    static final CookieJar JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookiesFor(url);
        }
    };

    /** Makes the store; the other calls make it when init() has not run. */
    public static synchronized void init() {
        if (cookies == null) {
            // LinkedHashMap keeps the order cookies were added, which is the order they are sent.
            cookies = new LinkedHashMap<>();
        }
    }

    /**
     * Adding the same name again replaces its value.
     */
    public static synchronized void addCookie(String name, String value) {
        init();
        cookies.put(name, value);
    }

    public static synchronized void removeCookie(String name) {
        init();
        cookies.remove(name);
    }

    private static synchronized List<Cookie> cookiesFor(HttpUrl url) {
        init();
        List<Cookie> list = new ArrayList<>();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            // Host-only for the request's own host, so every cookie matches whichever host is
            // being called.
            list.add(new Cookie.Builder().name(cookie.getKey()).value(cookie.getValue()).hostOnlyDomain(url.host()).build());
        }
        return list;
    }
}
