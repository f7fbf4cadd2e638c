package com.dalnora.pack.utils;

import com.dalnora.pack.fragment.chat.AIChatBean;

import java.util.ArrayList;

import okhttp3.sse.EventSource;

/**
 * The study screens' AI streams, on SseUtils.startDialogue: its seven arguments, then the name,
 * type, key and cover of what is studied (startDialogue sends none of these four; the prompt id
 * and messages say what is asked). Each entry hands the stream's events to the screen's callback.
 */
public class AiCourseHelper {

    /** The stream's events as SseUtils.SseCallback names them; a screen overrides those it needs. */
    public interface AiCourseCallback extends SseUtils.SseCallback {
        /**
         * With these defaults every event is optional, and any event a screen does not override is
         * dropped silently, onFailure and onLoginRequired included.
         */
        default void onChunk(AIChatBean bean, EventSource source) {}
        default void onStreamEnd(AIChatBean bean) {}
        default void onComplete(AIChatBean bean) {}
        default void onClose() {}
        default void onFailure() {}
        default void onLoginRequired() {}
        default void onBalanceEmpty() {}
    }

    /**
     * All three entries make the same call; they differ only in which screens use them.
     */
    public static void requestCourse(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                                     String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        // friend goes into the request's "friend" field as given.
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, cb);
    }

    public static void startChat(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                                 String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, cb);
    }

    /** Serves the recommendation list and the lesson reader. */
    public static void request(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                               String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, cb);
    }
}
