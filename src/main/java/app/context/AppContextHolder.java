/*
 * Holds one shared Android Context, fetched from AppUtils on the first successful init() and
 * reused after.
 */
package app.context;

import android.content.Context;
import android.util.Log;

import com.melneza.baseutils.AppUtils;

public class AppContextHolder{

    public static Context context;

    // Lazily fetches the application context; fails if it is still unavailable.
    public static void init() {
        if (context == null) {
            Log.d("Devis", "SPUtil.context=" + context);
            context = AppUtils.getContext();
            Log.d("Devis", "SPUtil.context2=" + (context != null ? context.hashCode() : null));
            // If AppUtils also returns null, the field stays null and the exception is thrown, so
            // a later init() tries again.
            if (context == null) {
                throw new RuntimeException("mContext is null\uff0cinit() method is not execute");
            }
        }
    }

}
