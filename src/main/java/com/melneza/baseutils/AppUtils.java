package com.melneza.baseutils;

import android.app.Application;
import android.content.Context;

/**
 * The application context for the helpers. Before init() it is the process's current application.
 */
public class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();
    private static Application app;
    /** Whether LogUtils writes debug lines. */
    static boolean debug;

    public static AppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Also turns LogUtils debug output on or off for the whole process.
     */
    public void init(Application application, boolean isDebug) {
        app = application;
        debug = isDebug;
    }

    public static Context getContext() {
        if (app != null) {
            return app;
        }
        try {
            // Reflection on the framework's ActivityThread gives the application when no context
            // was handed in.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
