/*
 * Registers a one-shot callback on the default network. When a network becomes available, it
 * unregisters the callback and posts the given action to the main looper.
 */
package com.stone.app.dhamma.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Waits for the network to come back, then runs an action once on the UI thread.
 */
public class InternetChecker {

    private final ConnectivityManager connectivityManager;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public InternetChecker(Context context) {
        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void waitForInternet(Runnable action) {
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Unregistering first keeps a later network change from posting the action again.
                // Posting through uiHandler runs the action on the main thread, whatever thread
                // delivers the callback.
                connectivityManager.unregisterNetworkCallback(this);
                uiHandler.post(action);
            }
        });
    }
}
