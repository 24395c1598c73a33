/*
 * Runs one shared ten-minute countdown that sends m:ss text to a single registered callback once a
 * second. startTimer, stopTimer and setTimerCb act on static fields, and startTimer keeps at most
 * one timer running. stopTimer clears both the timer and the callback, so a callback must be set
 * again after every stop.
 */
package com.obtarix.android.manager.util;

import android.os.CountDownTimer;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.Locale;

import javax.inject.Inject;

public class CounterTimer extends CountDownTimer
{
    public interface CounterTimerCb
    { void setCounterText(String text); }

    protected static final int COUNTDOWN_INTERVAL = 1000;
    protected static final int COUNTDOWN_TIME = 10 * 60 * 1000;

    protected static CounterTimerCb counterTimerCb;
    protected static CounterTimer counterTimer;

    private static final String TAG = "CounterTimer";

    @Inject protected CrashData crashData;

    public CounterTimer(long duration, long countDownInterval)
    {
        super(duration, countDownInterval);
        JavaUtils.inject(this);
    }

    public static void setTimerCb(CounterTimerCb cb)
    {
        counterTimerCb = cb;
    }

    public static void startTimer()
    {
        if (counterTimer != null)
            return;

        counterTimer = new CounterTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL);
        counterTimer.start();
    }

    public static void stopTimer()
    {
        if (counterTimer != null)
            counterTimer.cancel();

        counterTimer = null;
        counterTimerCb = null;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // The cast binds before the division. For example, 599,400 ms gives 599 s, which is 9 min
        // 59 s, shown as 9:59.
        int time = (int) millisUntilFinished/1000;

        int mins = time/60;
        int secs = time%60;


        String text = mins + ":" + String.format(Locale.US, "%02d", secs);
        setCounterText(text);
    }


    @Override
    public void onFinish()
    {
        setCounterText("0:00");
        stopTimer();
    }

    protected void setCounterText(String text)
    {
        try
        {
            if (counterTimerCb != null)
                counterTimerCb.setCounterText(text);
        }
        catch (Exception e)
        {
            crashData.e(TAG, e.getMessage(), e);
            // A failing callback stops the timer, so the same error is not repeated every second.
            stopTimer();
        }
    }
}
