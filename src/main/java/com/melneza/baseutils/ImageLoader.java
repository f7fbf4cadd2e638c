/*
 * Each load shows the placeholder and records in PENDING what the view should end up showing. A
 * file is decoded at once on the calling thread. A URL is fetched on the shared OkHttp client and
 * decoded on its callback thread, then posted to the main thread. There show drops the image if
 * the view has been given something else since.
 */
package com.melneza.baseutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.melneza.retrofithttp.RetrofitHttpManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the placeholder, then the image from a file or a URL (fetched with the app's HTTP client).
 * A view that is given another image meanwhile does not take the late one.
 */
public class ImageLoader {
    /**
     * Bitmaps decoded on OkHttp threads are put into views through this main-looper handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let a view be collected while its request is still in flight. Each value is the
     * last URL or File given to that view.
     */
    private static final Map<ImageView, Object> PENDING = new WeakHashMap<>();

    public static void load(ImageView view, String url, int placeholder) {
        load(view, url, 0, placeholder);
    }

    public static void load(ImageView view, File file, int placeholder) {
        view.setImageResource(placeholder);
        PENDING.put(view, file);
        // decodeFile returns null for a file it cannot read or decode, and then the placeholder
        // stays.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** radius: the corner radius in px. */
    public static void load(ImageView view, String url, float radius, int placeholder) {
        view.setImageResource(placeholder);
        PENDING.put(view, url);
        // A null or unparsable URL keeps the placeholder and fetches nothing, but it is already
        // recorded in PENDING, so an older image still in flight is dropped.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        Request request = new Request.Builder().url(httpUrl).build();
        RetrofitHttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged, and the placeholder stays.
                LogUtils.d("ImageLoader", url + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    // A non-2xx status or a body that will not decode gives null, and nothing is
                    // posted.
                    Bitmap bitmap = r.isSuccessful() ? BitmapFactory.decodeStream(r.body().byteStream()) : null;
                    if (bitmap != null) {
                        MAIN.post(() -> show(view, url, bitmap, radius));
                    }
                }
            }
        });
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    public static void loadImage(ImageView view, File file, int placeholder) {
        load(view, file, placeholder);
    }

    private static void show(ImageView view, String url, Bitmap bitmap, float radius) {
        // The check compares by identity, so only the exact String this call stored counts. Any
        // later load on the view replaces it, even one with an equal URL.
        if (PENDING.get(view) != url) {
            return;
        }
        // A radius of 0, which the plain URL overloads pass, shows the bitmap with square corners.
        if (radius > 0) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
            drawable.setCornerRadius(radius);
            view.setImageDrawable(drawable);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
