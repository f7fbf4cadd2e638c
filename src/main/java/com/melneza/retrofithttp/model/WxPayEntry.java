package com.melneza.retrofithttp.model;

/**
 * A WeChat payment order (the server's order_str); the payment answer names it by its prepay id.
 */
public class WxPayEntry {
    /**
     * There is no setter, so only reflection-based parsing can fill this field.
     */
    private String prepayid;

    public String getPrepayid() {
        return prepayid;
    }
}
