package com.dalnora.pack.fragment.chat;

/**
 * One item of an AI stream: a text piece (or the whole text), the session it belongs to, and
 * is_cache 1 when the whole reply comes from the server's cache.
 */
public class AIChatBean {
    private String msg;
    private String session_id;
    /**
     * 0 when the key is absent, the same as a reply not from the cache.
     */
    private int is_cache;

    public String getMsg() {
        return msg;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getIs_cache() {
        return is_cache;
    }
}
