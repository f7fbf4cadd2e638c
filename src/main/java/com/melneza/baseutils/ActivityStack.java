package com.melneza.baseutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * Holds the activity in front, as BaseApplication reports it on each resume.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Weak, so a destroyed activity is not kept alive, and getTopActivity may return null.
     */
    private WeakReference<Activity> top;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the previous one: only the latest resumed activity is kept.
     */
    public void trackActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        return top == null ? null : top.get();
    }

    /** Opens this app's page in the system settings, from the top activity when there is one. */
    public void openAppSettings() {
        Activity activity = getTopActivity();
        Context context = activity != null ? activity : AppUtils.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Without an activity the start comes from the application context, which needs a new
        // task.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // The answers to the phone-state request; nothing waits on them, so they are only logged.
    public void onGranted() {
        LogUtils.log("ActivityStack", "phone state granted on " + getTopActivity());
    }

    public void onDenied() {
        LogUtils.log("ActivityStack", "phone state denied on " + getTopActivity());
    }
}
