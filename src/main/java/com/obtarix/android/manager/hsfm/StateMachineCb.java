package com.obtarix.android.manager.hsfm;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Callback through which a state machine reaches its host: it supplies identifiers and an amount,
 * receives debug, warning, error and breadcrumb logging, accepts fired events, requests display
 * text and converts UTC times to local.
 */
public interface StateMachineCb {
    public long getSpId();
    public String getStripeAccountId();
    public Float getChargeAmount();

    public void d(String tag, String message);

    public void w(String tag, String message);

    public void e(String tag, Throwable e);

    public void e(String tag, String message, Throwable e);

    public void crumb(String sourceTag, String message);

    public void fire(StateEvent event);
    public boolean isPaymentComplete();

    void onRequestDisplay(String displayText, Boolean options);

    public LocalDateTime utcToLocalDateTime(DateTime dateTime);
    public void registerReader();
}
