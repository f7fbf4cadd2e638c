/*
 * params calls fill a form, then execute sends it once on OkHttp's dispatcher. The outcome is
 * posted through a main-looper Handler, so the SimpleCallBack methods run on the main thread.
 */
package com.melneza.retrofithttp.request;

import android.os.Handler;
import android.os.Looper;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A form POST, sent by execute().
 */
public class PostRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final HttpUrl url;
    /**
     * Fields keep the order of the params calls.
     */
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(HttpUrl url) {
        this.url = url;
    }

    public PostRequest params(String key, String value) {
        form.add(key, value);
        return this;
    }

    /** Sends it in the background; the body of a 2xx answer goes to onSuccess, all else to onError. */
    @SuppressWarnings("unchecked")
    public <T> void execute(SimpleCallBack<T> callBack) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        RetrofitHttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null; String.valueOf turns that into the text "null".
                MAIN.post(() -> callBack.onError(new ApiException(String.valueOf(e.getMessage()), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // The body is read here on the OkHttp thread, because try-with-resources
                    // closes the response before the posted runnable runs.
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        MAIN.post(() -> callBack.onSuccess((T) body));
                    } else {
                        // A non-2xx answer gives a message such as "HTTP 404", with no cause.
                        MAIN.post(() -> callBack.onError(new ApiException("HTTP " + r.code(), null)));
                    }
                } catch (IOException e) {
                    // A read failure takes the same route as a network failure and ends in
                    // onError.
                    onFailure(call, e);
                }
            }
        });
    }
}
