/*
 * Measures time like a stopwatch, adding up milliseconds over resume and pause intervals, and
 * offers a static helper that logs the current wall-clock time. A startTime of 0 means the
 * stopwatch is not running.
 */
package com.obtarix.android.manager.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeLogger {
  private static final String TAG = TimeLogger.class.getSimpleName();
  private long startTime;
  private long deltaTime;

  /**
   * The formatter is shared by all callers and shows only minutes, seconds and milliseconds; hours
   * are left out.
   */
  private static SimpleDateFormat sdf = new SimpleDateFormat("mm:ss.SSS", Locale.US);

  public static long getCurrTime() {
    return System.currentTimeMillis();
  }
  private TimeLogger() {
  }
  public static TimeLogger getInstance() {
    return new TimeLogger();
  }

  public void reset() {
    startTime = 0;
    deltaTime = 0;
  }
  public void start(String tag) {
    resume();
  }
  public void stop() {
    pause();
  }
  public void resume() {
    // Resuming while already running is ignored, so the open interval keeps its first start time.
    if (startTime != 0)
      return;
    startTime = getCurrTime();
  }
  public void pause() {
    if (startTime == 0)
      return;
    // For example, a resume at 1000 ms and a pause at 1250 ms adds 250 to deltaTime.
    deltaTime += (getCurrTime() - startTime);
    startTime = 0;
  }
  public String getDelta() {
    return Long.toString(deltaTime);
  }

  public static void logTimestamp(String tag, String info) {
    long timestamp = System.currentTimeMillis();
    Date date = new Date(timestamp);
    Log.i(tag, info + " -> " + sdf.format(date));
  }

}
