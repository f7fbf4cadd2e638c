/*
 * Tests `RetrofitHttpManager` end to end against a JDK `HttpServer` on a free local port. Its
 * handler unzips gzip bodies, keeps the last exchange and form body, and answers `{"code":1}` with
 * a status the test may change. `setUp` configures retries, base URL, the gzip, header and
 * common-parameter interceptors and a `yid` cookie; `tearDown` undoes the server, property and
 * cookie. Callbacks run only while `awaitResult` idles the main looper, so every test calls it
 * before asserting.
 */
package com.melneza.retrofithttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.interceptors.GzipRequestInterceptor;
import com.melneza.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.melneza.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHttpManagerTest {
    private HttpServer server;
    /**
     * These are volatile because the server thread writes `request` and `form` and reads `status`,
     * while the test thread does the opposite.
     */
    private volatile int status = 200;
    private volatile HttpExchange request;
    private volatile String form;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; the chosen port is read back for `app.server`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            // `GzipRequestInterceptor` compresses the request body, so the body is unzipped before
            // it is read as a form.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = exchange;
            byte[] reply = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The tests name `api.example` hosts yet find their requests on this local server, relying
        // on `app.server` to reach it.
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RetrofitHttpManager.init(RuntimeEnvironment.getApplication());
        // Two retries with a 10 ms increasing delay keep the unreachable-server test short.
        RetrofitHttpManager.getInstance()
                .setRetryCount(2)
                .setRetryIncreaseDelay(10)
                .setBaseUrl("http://app-api.example/")
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    @Override
                    public String getUserId() {
                        return "u-7";
                    }

                    @Override
                    public String getYId() {
                        return "y-42";
                    }
                }, ""));
        // Removed again in `tearDown`, so no later test inherits the cookie.
        CookieUtils.addCookie("yid", "y-42");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.server");
        CookieUtils.removeCookie("yid");
    }

    @Test
    public void postReachesServerAndReplyReachesOnSuccess() throws Exception {
        String json = "{\"bd_did\":\"设备\"}";
        AtomicReference<Object> result = new AtomicReference<>();
        // The payload is AES-encrypted into the `business_data` form field; the server sees it
        // URL-encoded and gzipped.
        RetrofitHttpManager.post("https://api.example/login/auto_submit")
                .params("business_data", AesUtils.encrypt(json))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String body) {
                        result.set(body);
                    }

                    @Override
                    public void onError(ApiException e) {
                        result.set(e);
                    }
                });
        awaitResult(result);

        assertEquals("{\"code\":1}", result.get());
        assertEquals("/login/auto_submit", request.getRequestURI().getPath());
        assertEquals("user_id=u-7&yid=y-42", request.getRequestURI().getQuery());
        assertEquals("yid=y-42", request.getRequestHeaders().getFirst("Cookie"));
        assertEquals("gzip", request.getRequestHeaders().getFirst("Content-Encoding"));
        assertTrue(form.startsWith("business_data="));
        // Example: form `business_data=<encoded cipher>`; dropping the 14-character prefix,
        // URL-decoding and decrypting must give back the original JSON.
        assertEquals(json, AesUtils.decrypt(URLDecoder.decode(form.substring("business_data=".length()), "UTF-8")));
    }

    @Test
    public void statusOtherThan2xxGoesToOnError() throws Exception {
        // Any non-2xx status must arrive as an `ApiException` whose message is `HTTP` followed by
        // the code.
        status = 500;
        AtomicReference<Object> result = new AtomicReference<>();
        RetrofitHttpManager.post("http://api.example/behaviors/info").execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object body) {
                result.set(body);
            }

            @Override
            public void onError(ApiException e) {
                result.set(e);
            }
        });
        awaitResult(result);
        assertEquals("HTTP 500", ((ApiException) result.get()).getMessage());
    }

    @Test
    public void unreachableServerGoesToOnErrorAfterRetries() throws Exception {
        // With the server stopped before the call, every attempt fails; after the two retries the
        // callback gets an `ApiException`, `onSuccess` not being overridden.
        server.stop(0);
        AtomicReference<Object> result = new AtomicReference<>();
        RetrofitHttpManager.post("behaviors/info").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                result.set(e);
            }
        });
        awaitResult(result);
        assertTrue(result.get() instanceof ApiException);
    }

    private static void awaitResult(AtomicReference<Object> result) throws InterruptedException {
        // A 10-second deadline; `fail` throws and ends the test if no callback has set the result.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no answer");
            }
            Thread.sleep(10);
            // Callbacks posted to the main looper run only when the test idles it, so each poll
            // idles it once.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
