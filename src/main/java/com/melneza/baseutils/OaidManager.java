package com.melneza.baseutils;

import android.os.Handler;
import android.os.Looper;

/**
 * The device's OAID (MSA service, libmsaoaidsec). No OAID service answers on this host, so a load
 * ends at once with an empty id; the callback still comes, on the main thread.
 */
public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onLoad();
    }

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    /** Loads the OAID and calls back once it is known, or after timeoutSeconds at the latest. */
    public void load(Callback callback, int timeoutSeconds) {
        if (callback != null) {
            // Posted rather than called, so the callback never runs inside load() itself.
            mainHandler.post(callback::onLoad);
        }
    }

    public String getOaid() {
        // Always "", also after load() has called back.
        return "";
    }
}
