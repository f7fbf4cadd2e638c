/*
 * Checks and requests Android runtime permissions against whichever activity is on top of
 * ActivityStack when a method is called. There are yes/no checks for notifications, phone state
 * and external storage. reportPermissionDenied lists the denied permissions, sets location and
 * storage flags in SpUtils, and sends an analytics event. Which event it sends depends on whether
 * the denial was never-ask-again. requestPhoneStatusPermission either opens the app settings or
 * shows the system prompt, depending on whether phone state can still be asked for.
 */
package com.melneza.baseutils.permission;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.melneza.baseutils.ActivityStack;
import com.melneza.baseutils.AppUtils;
import com.melneza.baseutils.LogUtils;
import com.melneza.baseutils.SpUtils;
import com.dalnora.pack.analytics.AnalyticsTracker;
import com.dalnora.pack.base.AppBaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhonePermissionUtils {

    /**
     * A null context gives true, so no context counts as notifications being enabled.
     */
    private static boolean checkNotificationPermission(Context context) {
        if (context != null) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
        return true;
    }

    /**
     * A null argument is replaced by the application context from AppUtils. The null branch in
     * checkNotificationPermission is then reached only if that lookup also returns null.
     */
    public static boolean checkNotifySetting(Context context) {
        if (context == null) {
            context = AppUtils.getContext();
        }
        return checkNotificationPermission(context);
    }

    /**
     * Returns true only when the denied list for READ_PHONE_STATE is empty.
     */
    public static boolean isPermissionGranted() {
        List<String> deniedPermissions = MPermissionUtil.findDeniedPermissions(ActivityStack.getInstance().getTopActivity(), "android.permission.READ_PHONE_STATE");
        return deniedPermissions.size() > 0 ? false : true;
    }

    public static boolean isPermissionWriteReadGranted() {
        // Both storage permissions must be granted. If either is denied, the list is non-empty and
        // the result is false.
        String[] neededPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        List<String> deniedPermissions = MPermissionUtil.findDeniedPermissions(ActivityStack.getInstance().getTopActivity(), neededPermissions);
        return deniedPermissions.size() > 0 ? false : true;
    }

    /**
     * neverAskAgain chooses the MPermissionUtil lookup and the event name, either
     * b_denied_neveraskagain or b_denied_permission. A null list returns early, with no flags set
     * and no event sent.
     */
    public static void reportPermissionDenied(boolean neverAskAgain, String[] needPermission) {
        Map<String, String> customProps = new HashMap<>();
        if (neverAskAgain) {
            List<String> deniedPermissions = MPermissionUtil.findDeniedPermissions(ActivityStack.getInstance().getTopActivity(), needPermission);
            if (deniedPermissions == null) {
                return;
            }
            // Each name gets a trailing comma, so a list of A and B becomes "A,B,". An empty list
            // gives "", and the event is still reported.
            StringBuilder denied_permission = new StringBuilder();
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied_permission.append(deniedPermissions.get(i)).append(",");
            }
            customProps.put("denied_permission", denied_permission.toString());
            LogUtils.d("jdoe", "reportPermissionDenied:" + denied_permission.toString());
            // The match is on substrings, so full names like
            // android.permission.ACCESS_FINE_LOCATION are caught. These flags are only ever set to
            // true here and are never cleared.
            if (denied_permission.toString().contains("ACCESS_FINE_LOCATION") || denied_permission.toString().contains("ACCESS_COARSE_LOCATION")) {
                SpUtils.putBoolean("denied_location", true);
            }
            if (denied_permission.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                SpUtils.putBoolean("denied_file", true);
            }
            AnalyticsTracker.reportEvent("b_denied_neveraskagain", customProps);
        } else {
            // This lookup leaves out permissions marked never-ask-again. Apart from that, the flag
            // and event steps below match the branch above.
            List<String> deniedPermissions = MPermissionUtil.findDeniedPermissionWithoutNeverAskAgain(ActivityStack.getInstance().getTopActivity(), needPermission);
            if (deniedPermissions == null) {
                return;
            }
            StringBuilder denied_permission = new StringBuilder();
            for (int i = 0; i < deniedPermissions.size(); i++) {
                denied_permission.append(deniedPermissions.get(i)).append(",");
            }
            customProps.put("denied_permission", denied_permission.toString());
            LogUtils.d("jdoe", "reportPermissionDenied2:" + denied_permission.toString());
            if (denied_permission.toString().contains("ACCESS_FINE_LOCATION") || denied_permission.toString().contains("ACCESS_COARSE_LOCATION")) {
                SpUtils.putBoolean("denied_location", true);
            }
            if (denied_permission.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                SpUtils.putBoolean("denied_file", true);
            }
            AnalyticsTracker.reportEvent("b_denied_permission", customProps);
        }
    }

    public static void requestPhoneStatusPermission() {
        LogUtils.d("jdoe", "requestPhoneStatusPermission");
        List<String> neverAskAgainPermissions = MPermissionUtil.findNeverAskAgainPermissions(ActivityStack.getInstance().getTopActivity(), "android.permission.READ_PHONE_STATE");
        // The system prompt won't appear for a never-ask-again permission, so the user is sent to
        // the app settings instead.
        if (neverAskAgainPermissions.size() > 0) {
            ActivityStack.getInstance().openAppSettings();
        } else {
            // The request carries PHONESTATUS_PERMISSION_REQUEST_CODE, so its result can be told
            // apart from other permission requests.
            MPermission.with(ActivityStack.getInstance().getTopActivity())
                    .addRequestCode(AppBaseActivity.PHONESTATUS_PERMISSION_REQUEST_CODE)
                    .permissions("android.permission.READ_PHONE_STATE")
                    .request();
        }
    }
}
