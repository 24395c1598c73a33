/*
 * Runs a service that sends a local broadcast with the emptybucket action once a minute. A
 * one-minute CountDownTimer fires onFinish, which sends the broadcast and starts the countdown
 * again. onCreate builds the counter and onStartCommand starts it. onDestroy cancels the counter
 * and clears the field.
 */
package com.obtarix.android.manager.cloud;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import javax.inject.Inject;

public class Timer extends Service {
    private static final String TAG = "Timer";

    public static final int SECONDS = 1000;
    public static final int MINUTES = 60 * SECONDS;

    MyCounter timer;
    @Inject protected CrashData crashData;
    
    @Override
    public void onCreate() {
        super.onCreate();
        createTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The field is null after cancel(), so a later start command rebuilds the counter before
        // starting it.
        if (timer == null) {
            createTimer();
        }
        timer.start();
        
        return super.onStartCommand(intent, flags, startId);
    }
    
    protected void createTimer() {
        // Injection runs here so that crashData is set before onFinish can log a failure.
        JavaUtils.inject(this);
        // 1 * MINUTES is 60000 ms in total, with a tick every 20 * SECONDS, which is 20000 ms,
        // giving three ticks per cycle.
        timer = new MyCounter(1 * MINUTES, 20 * SECONDS);
    }
    
    @Override
    public void onDestroy() {
        cancel();
        
        super.onDestroy();
    }
    
    protected void cancel() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through start
        // commands.
        return null;
    }
    
    private class MyCounter extends CountDownTimer{
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void stopTimer() {
            cancel();
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            try {
                Intent i = new Intent("com.obtarix.android.manager.emptybucket");
                LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(i);
                // restart so the broadcast repeats every minute
                start();
            } catch (Exception e) {
                crashData.e(TAG, "MyCounter",e);
                // Inside MyCounter this resolves to CountDownTimer.cancel. That stops the
                // repeating cycle, but the service's timer field keeps its reference.
                cancel();
            }
        }
    }
}
