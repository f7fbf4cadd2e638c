/*
 * Sends the chat parameters as JSON in one form field, AES-encrypted when
 * ServerConfig.encryptEnabled is set. It then opens a server-sent-event stream on a copy of the
 * shared OkHttp client. Each event is parsed twice: Gson builds the AIChatBean, and a JSONObject
 * reads the code that picks the callback. Closing and failure of the stream are passed to the
 * callback as onClose and onFailure. startDialogue returns at once, and its results arrive only
 * through the callback.
 */
package com.dalnora.pack.utils;

import com.dalnora.pack.config.ServerConfig;
import com.dalnora.pack.fragment.chat.AIChatBean;
import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.retrofithttp.GsonUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * Streams an AI reply as server-sent events. Each event is an AIChatBean whose code says what it
 * is: 1 a piece of the reply, 2 the end of the message, 0 a message from the server that replaces
 * the reply, -2 login needed, -3 the free count is spent. Callbacks run on OkHttp's thread.
 */
public class SseUtils {
    private static final String TAG = "SseUtils";
    private static final String URL = "https://api.example/behaviors/chat_stream";

    public interface SseCallback {
        void onChunk(AIChatBean bean, EventSource source);

        void onStreamEnd(AIChatBean bean);

        void onComplete(AIChatBean bean);

        void onClose();

        void onFailure();

        void onLoginRequired();

        void onBalanceEmpty();
    }

    public static void startDialogue(ArrayList<String> msgs, String sessionId, String promptId, String category,
                                     String pageType, String eventType, String friendJson, SseCallback callback) {
        HashMap<String, Object> param = new HashMap<>();
        // A null msgs is sent as an empty list.
        param.put("msgs", msgs == null ? new ArrayList<String>() : msgs);
        param.put("session_id", sessionId);
        param.put("prompt_id", promptId);
        param.put("category", category);
        param.put("page_type", pageType);
        param.put("event_type", eventType);
        param.put("friend", friendJson);
        String json = GsonUtils.toJson(param);
        Request request = new Request.Builder().url(URL)
                .post(new FormBody.Builder()
                        .add("business_data", ServerConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                        .build())
                .build();
        // newBuilder keeps the shared client's settings. A read timeout of 0 disables it, so long
        // pauses between streamed pieces do not end the stream.
        OkHttpClient client = RetrofitHttpManager.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                try {
                    AIChatBean bean = GsonUtils.getGson().fromJson(data, AIChatBean.class);
                    // optInt gives 0 when code is missing, so an event with code 0, no code or any
                    // unlisted code reaches onComplete.
                    switch (new JSONObject(data).optInt("code")) {
                        case 1:
                            callback.onChunk(bean, source);
                            break;
                        case 2:
                            callback.onStreamEnd(bean);
                            break;
                        case -2:
                            callback.onLoginRequired();
                            break;
                        case -3:
                            callback.onBalanceEmpty();
                            break;
                        default:
                            callback.onComplete(bean);
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.d(TAG, "bad event " + data);
                }
            }

            @Override
            public void onClosed(EventSource source) {
                // Called when the server ends the stream normally. Errors go to onFailure instead.
                callback.onClose();
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                // t is null when the failure comes from the response itself, so the response is
                // logged in its place.
                LogUtils.d(TAG, "stream failed " + (t == null ? String.valueOf(response) : t.getMessage()));
                callback.onFailure();
            }
        });
    }
}
