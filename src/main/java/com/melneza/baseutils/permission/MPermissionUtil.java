/*
 * Sorts permissions by the activity's current state: the denied ones, the denied ones that show no
 * rationale, and the denied ones still left to ask.
 */
package com.melneza.baseutils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissionUtil {

    public static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps the input order, duplicates included.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Denied ones the system will not ask for again (no rationale to show). */
    public static List<String> findNeverAskAgainPermissions(Activity activity, String... permissions) {
        List<String> found = new ArrayList<>();
        for (String permission : findDeniedPermissions(activity, permissions)) {
            // shouldShowRequestPermissionRationale is also false for a permission never asked
            // before, so before the first request every denied permission lands here.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                found.add(permission);
            }
        }
        return found;
    }

    public static List<String> findDeniedPermissionWithoutNeverAskAgain(Activity activity, String... permissions) {
        List<String> found = findDeniedPermissions(activity, permissions);
        // removeAll drops every copy of each never-ask-again permission, leaving those that can
        // still be asked for.
        found.removeAll(findNeverAskAgainPermissions(activity, permissions));
        return found;
    }
}
