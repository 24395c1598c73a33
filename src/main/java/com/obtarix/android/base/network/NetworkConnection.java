/*
 * Singleton that turns connectivity states into two int codes and forwards them to a single
 * NetworkStatus callback. init creates a NetworkConnectivityListener with the injected CrashData
 * and registers this object with it, and events come back through onState. crashData has to be
 * injected before init, because the listener receives it at creation.
 */
package com.obtarix.android.base.network;

import android.content.Context;
import android.net.NetworkInfo;

import com.obtarix.android.base.utils.CrashData;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkConnection implements NetworkConnectivityListener.ConnectivityListener {
    private NetworkStatus networkStatus;
    @Inject protected CrashData crashData;

    public static final int DISCONNECTED = -1;
    public static final int CONNECTED = 0;

    private NetworkConnectivityListener networkConnectivityListener;

    private static final String TAG = NetworkConnection.class.getSimpleName();

    /**
     * Only one callback is held. Setting another replaces it, and while none is set events are
     * dropped.
     */
    public void setNetworkStatus(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * The listener is created once and reused on later calls, and its own init returns early after
     * the first subscription.
     */
    public void init(Context context){
        if (networkConnectivityListener == null){
            networkConnectivityListener = new NetworkConnectivityListener(crashData);
        }

        networkConnectivityListener.init(context, this);
    }

    /**
     * Reads the state once instead of waiting for events; any state other than DISCONNECTED, such
     * as CONNECTING, maps to CONNECTED.
     */
    public int getState(Context context) {
        NetworkInfo.State state = Connectivity.create(context).getState();
        return translate(state);
    }

    public interface NetworkStatus {
        void onNetworkState(int networkState);
    }

    /**
     * Only the two settled states are passed on, so intermediate states never reach the callback.
     */
    @Override
    public void onState(NetworkInfo.State state) {
        if (state == NetworkInfo.State.DISCONNECTED || state == NetworkInfo.State.CONNECTED) {
            if (networkStatus != null) {
                networkStatus.onNetworkState(translate(state));
            }
        }
    }

    private int translate(NetworkInfo.State state) {
        return state == NetworkInfo.State.DISCONNECTED ? DISCONNECTED : CONNECTED;
    }
}
