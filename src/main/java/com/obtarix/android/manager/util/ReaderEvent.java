/*
 * Lists reader and payment events for the state machine. Events built with true also hold an
 * on/off value, while the others are plain signals. Because each enum constant is a single shared
 * instance, that value is process-wide state seen by every user of the constant.
 */
package com.obtarix.android.manager.util;

import com.obtarix.android.manager.hsfm.StateEvent;

public enum ReaderEvent implements StateEvent
{

    ON_PERMISSION_GRANTED(true),
    ON_CONNECTING(false),
    ON_CONNECTED(false),
    ON_DISCONNECTED(false),

    IN_PAYMENT_CONTEXT(true),
    IN_PAYMENT_SCREEN(true),

    ON_TXN_COMPLETE(false),
    ON_PAYMENT_DONE(false),
    ON_PAYMENT_REFUNDED(false),
    ON_BATTERY_LOW(true);

    boolean persist;
    boolean value = false;

    ReaderEvent(boolean persistable)
    {
        this.persist = persistable;
    }

    public boolean ifPersists()
    {
        return persist;
    }


    // Maintain Value

    public boolean isOn()
    {
        // isOn, isOff, setValue, setOn and setOff all throw for non-persistable events such as
        // ON_CONNECTED.
        if (!persist)
            throw new UnsupportedOperationException("Event Value not used if not persistable");

        return value;
    }

    public boolean isOff()
    {
        return !isOn();
    }

    public ReaderEvent setValue(boolean on)
    {
        if (!persist)
            throw new UnsupportedOperationException("Event Value not used if not persistable");

        value = on;
        return this;
    }

    public ReaderEvent setOn()
    {
        return setValue(true);
    }

    public ReaderEvent setOff()
    {
        return setValue(false);
    }
    
    @Override
    public String toString()
    {
        String out = super.toString();

        // For example, ON_BATTERY_LOW.setOn() prints as "ON_BATTERY_LOW - ON", while ON_CONNECTED
        // prints only its name.
        if (persist)
            out += isOn() ? " - ON" : " - OFF";

        return out;
    }
}
