/*
 * Shows a toast at once, passing duration straight to Toast; showToast does the same.
 */
package com.melneza.baseutils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
