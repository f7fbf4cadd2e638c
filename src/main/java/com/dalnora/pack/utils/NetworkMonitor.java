package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.g.is.NetworkUtils;

/**
 * Tells a screen when connectivity changes: whether a network is up and its ConnectivityManager
 * type (-1 for none). The receiver is dropped once the screen is destroyed.
 */
public class NetworkMonitor {
    /**
     * register never writes this field; listeners get the type as an argument.
     */
    public static int networkType = -1;

    public interface NetworkListener {
        void onNetworkChanged(boolean isNetworkAvailable, int networkType);
    }

    public static void register(Activity activity, NetworkListener listener) {
        Context app = activity.getApplicationContext();
        // Registered on the application context. CONNECTIVITY_ACTION is sticky, so the listener is
        // called once right after registering.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Removal happens only when a broadcast arrives after the screen is gone; until
                // then the receiver keeps the activity and listener referenced.
                if (activity.isDestroyed()) {
                    app.unregisterReceiver(this);
                    return;
                }
                NetworkInfo info = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // -1 when no network is active, otherwise a ConnectivityManager TYPE_ value.
                listener.onNetworkChanged(NetworkUtils.isConnected(app), info == null ? -1 : info.getType());
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
