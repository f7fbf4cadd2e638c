package com.dalnora.pack.config;

/** Which flow asked WeChat for auth ("login_weChat"), read when the answer comes back. */
public class ProviderConfig {
    public static String emptyText = "";
}
