package com.dalnora.pack.utils;

import com.melneza.baseutils.AppUtils;

/** The customer-service (Meiqia) side of the app. */
public class MeiqiaUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        return AppUtils.getContext().getApplicationInfo().loadLabel(AppUtils.getContext().getPackageManager()).toString();
    }
}
