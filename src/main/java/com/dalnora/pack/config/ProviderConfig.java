package com.dalnora.pack.config;

/** Which flow asked WeChat for auth ("login_weChat"). */
public class ProviderConfig {
    /**
     * Static and empty until a flow sets it; it lasts only as long as the process.
     */
    public static String wxAuthFrom = "";
}
