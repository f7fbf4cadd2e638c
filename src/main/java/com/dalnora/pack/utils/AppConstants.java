package com.dalnora.pack.utils;

/**
 * The app's page addresses and the ids it gives the SDKs. All point at stand-ins: the pages at a
 * placeholder host, the ids are placeholders the stand-in SDKs accept.
 */
public class AppConstants {
    /**
     * The host ends with a slash, so page names are appended without one; changing it moves all
     * three pages.
     */
    private static final String H5_HOST = "https://h5.example/";

    /** Customer-service SDK app key. */
    public static String getMeiqiaAppKey() {
        return "placeholder-meiqia-app-key";
    }

    /** Crash-report SDK app id. */
    public static String getBuglyAppId() {
        return "placeholder-bugly-app-id";
    }

    public static String getGdtAppId() {
        return "placeholder-gdt-app-id";
    }

    public static String getTtAppId() {
        return "placeholder-tt-app-id";
    }

    public static String getKsAppId() {
        return "placeholder-ks-app-id";
    }

    /**
     * Built on each call from H5_HOST.
     */
    public static String buildPrivacyUrl() {
        return H5_HOST + "privacy.html";
    }

    public static String buildUserAgreementUrl() {
        return H5_HOST + "user_agreement.html";
    }

    public static String getLogoutUrl() {
        return H5_HOST + "logout.html";
    }
}
