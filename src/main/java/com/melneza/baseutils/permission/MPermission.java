/*
 * with() picks the host, addRequestCode and permissions fill in the request, and request() either
 * runs the granted handlers at once or asks the system for only the missing permissions. The host
 * must pass its onRequestPermissionsResult on to the matching static method. That method sorts the
 * answer into granted, never-ask-again or denied, and calls the handlers whose annotation value
 * equals the request code.
 */
package com.melneza.baseutils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions for an activity or fragment, and hands the answer to the host's public
 * no-arg methods annotated @OnMPermissionGranted / @OnMPermissionDenied /
 * @OnMPermissionNeverAskAgain with the request code.
 */
public class MPermission {
    private final Object host;
    /**
     * This is 0 when addRequestCode is not called, and handlers are matched by it.
     */
    private int requestCode;
    /**
     * With no permissions() call nothing is missing, so request() goes straight to the granted
     * handlers.
     */
    private String[] permissions = new String[0];

    private MPermission(Object host) {
        this.host = host;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the missing ones; when none is missing the granted handlers run at once. */
    public void request() {
        List<String> denied = MPermissionUtil.findDeniedPermissions(activityOf(host), permissions);
        if (denied.isEmpty()) {
            invoke(host, OnMPermissionGranted.class, requestCode);
            return;
        }
        String[] missing = denied.toArray(new String[0]);
        // A fragment asks through itself, so the answer arrives at the fragment's own
        // onRequestPermissionsResult; an activity asks through ActivityCompat.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(missing, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, missing, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, permissions, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, permissions, grantResults);
    }

    private static Activity activityOf(Object host) {
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }

    // An empty answer (the request was interrupted) counts as denied.
    private static void dispatch(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        // Each result is paired with the permission at the same position. For example, [GRANTED,
        // DENIED] for [A, B] gives denied = [B].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        Class<? extends Annotation> outcome;
        if (grantResults.length > 0 && denied.isEmpty()) {
            outcome = OnMPermissionGranted.class;
        } else if (!MPermissionUtil.findNeverAskAgainPermissions(activityOf(host), denied.toArray(new String[0])).isEmpty()) {
            outcome = OnMPermissionNeverAskAgain.class;
        } else {
            outcome = OnMPermissionDenied.class;
        }
        invoke(host, outcome, requestCode);
    }

    private static void invoke(Object host, Class<? extends Annotation> type, int requestCode) {
        try {
            // getMethods lists public methods only, inherited ones included. Every match is called
            // with no arguments, so several handlers for one code all run.
            for (Method method : host.getClass().getMethods()) {
                Annotation annotation = method.getAnnotation(type);
                // The annotation's value() is read by reflection, so each of the three annotation
                // types must declare an int value().
                if (annotation != null && (int) type.getMethod("value").invoke(annotation) == requestCode) {
                    method.invoke(host);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked IllegalStateException. That includes an
            // exception thrown inside a handler, which arrives wrapped in
            // InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }
}
