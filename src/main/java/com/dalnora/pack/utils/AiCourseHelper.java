package com.dalnora.pack.utils;

import com.dalnora.pack.fragment.chat.AIChatBean;

import java.util.ArrayList;

import okhttp3.sse.EventSource;

/**
 * The study screens' AI streams, on SseUtils.startDialogue: its seven arguments, then the name,
 * type, key and cover of what is studied (startDialogue sends none of these four; the prompt id
 * and messages say what is asked). Each entry reports the stream under the callback names of the
 * screens that call it, as SseUtils.SseCallback does in the same order.
 */
public class AiCourseHelper {

    /** Every name a study screen overrides; the others stay empty. */
    public interface AiCourseCallback {
        // requestCourse (the course outline)
        default void onStream(AIChatBean bean, EventSource call) {}
        default void onMessage(AIChatBean bean) {}
        default void onFinish(AIChatBean bean) {}
        default void onComplete() {}
        default void onIdle() {}
        default void onNeedLogin() {}
        default void onNeedMember() {}

        // startChat (a book)
        default void onChunkReceived(AIChatBean bean, EventSource call) {}
        default void onAnswerChunk(AIChatBean bean) {}
        default void onAnswer(AIChatBean bean) {}
        default void onStreamFinished() {}
        default void onRequestEnd() {}
        default void onLoginRequired() {}
        default void onMembershipRequired() {}

        // request: the recommendation list's names, then the lesson's (onMessage, onComplete
        // above and onError are shared)
        default void onTextReceived(AIChatBean bean, EventSource call) {}
        default void onChunk(AIChatBean bean) {}
        default void onStop(AIChatBean bean) {}
        default void onReady() {}
        default void onEnd() {}
        default void onError() {}
        default void onNeedVip() {}
        default void onReplyStream(AIChatBean bean, EventSource call) {}
        default void onReply(AIChatBean bean) {}
        default void onStart() {}
        default void onFinish() {}
    }

    public static void requestCourse(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                                     String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, new SseUtils.SseCallback() {
            @Override
            public void onChunk(AIChatBean bean, EventSource source) {
                cb.onStream(bean, source);
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {
                cb.onMessage(bean);
            }

            @Override
            public void onComplete(AIChatBean bean) {
                cb.onFinish(bean);
            }

            @Override
            public void onClose() {
                cb.onComplete();
            }

            @Override
            public void onFailure() {
                cb.onIdle();
            }

            @Override
            public void onLoginRequired() {
                cb.onNeedLogin();
            }

            @Override
            public void onBalanceEmpty() {
                cb.onNeedMember();
            }
        });
    }

    public static void startChat(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                                 String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, new SseUtils.SseCallback() {
            @Override
            public void onChunk(AIChatBean bean, EventSource source) {
                cb.onChunkReceived(bean, source);
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {
                cb.onAnswerChunk(bean);
            }

            @Override
            public void onComplete(AIChatBean bean) {
                cb.onAnswer(bean);
            }

            @Override
            public void onClose() {
                cb.onStreamFinished();
            }

            @Override
            public void onFailure() {
                cb.onRequestEnd();
            }

            @Override
            public void onLoginRequired() {
                cb.onLoginRequired();
            }

            @Override
            public void onBalanceEmpty() {
                cb.onMembershipRequired();
            }
        });
    }

    /** Serves the recommendation list and the lesson reader: each role calls both their names. */
    public static void request(ArrayList<String> msgs, String sessionId, String promptId, String category, String pageType,
                               String eventType, String friend, String name, String type, String key, String url, AiCourseCallback cb) {
        SseUtils.startDialogue(msgs, sessionId, promptId, category, pageType, eventType, friend, new SseUtils.SseCallback() {
            @Override
            public void onChunk(AIChatBean bean, EventSource source) {
                cb.onTextReceived(bean, source);
                cb.onReplyStream(bean, source);
            }

            @Override
            public void onStreamEnd(AIChatBean bean) {
                cb.onChunk(bean);
                cb.onMessage(bean);
            }

            @Override
            public void onComplete(AIChatBean bean) {
                cb.onStop(bean);
                cb.onReply(bean);
            }

            @Override
            public void onClose() {
                cb.onReady();
                cb.onStart();
            }

            @Override
            public void onFailure() {
                cb.onEnd();
                cb.onFinish();
            }

            @Override
            public void onLoginRequired() {
                cb.onError();
            }

            @Override
            public void onBalanceEmpty() {
                cb.onNeedVip();
                cb.onComplete();
            }
        });
    }
}
