/*
 * Subscribes once to the connectivity stream, working on the I/O scheduler and delivering on the
 * UI scheduler. Each state is logged as a crumb and forwarded to a single listener. isListening
 * keeps later init calls from subscribing again.
 */
package com.obtarix.android.base.network;

import android.content.Context;
import android.net.NetworkInfo;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NetworkConnectivityListener {

    private boolean isListening = false;
    private Disposable disposable;
    private CrashData crashData;

    private static final String TAG = NetworkConnectivityListener.class.getSimpleName();

    /**
     * crashData is used on every event, so a null value would fail inside the subscriber.
     */
    NetworkConnectivityListener(CrashData crashData){
        this.crashData = crashData;
    }

    public void init(Context context, ConnectivityListener listener) {

        // Because of this early return, the listener from the first call is the one kept;
        // listeners passed later are ignored.
        if (isListening) {
            return;
        }

        disposable = JavaUtils.initDisposable(disposable, ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(connectivity -> {

                    NetworkInfo.State state = connectivity.getState();

                    crashData.crumb(TAG,"NetworkInfo.State: " + state);

                    if (listener != null) {
                        listener.onState(state);
                    }
                }));

        isListening = true;
    }

    public interface ConnectivityListener {
        void onState(NetworkInfo.State state);
    }
}
