package com.dalnora.pack.utils;

import android.content.Context;

import com.melneza.baseutils.AppUtils;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

/** The customer-service (Meiqia) side of the app. */
public class MeiqiaUtils {
    /** The client id MQConfig.init gave; conversations are held under it. */
    public static String configToken;

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        // loadLabel falls back to the package name when the application has no label.
        return AppUtils.getContext().getApplicationInfo().loadLabel(AppUtils.getContext().getPackageManager()).toString();
    }

    /** Opens the customer-service conversation of the given client. */
    public static void openCustomerChat(String clientId) {
        Context context = AppUtils.getContext();
        // Uses the application context, so no screen is needed to open the conversation.
        context.startActivity(new MQIntentBuilder(context).setClientId(clientId).build());
    }
}
