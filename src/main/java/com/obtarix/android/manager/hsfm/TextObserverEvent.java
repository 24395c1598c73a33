/*
 * Holds a display text and an optional Boolean, with chainable setters and copy helpers so callers
 * can derive a new event without changing the one they hold. updateFrom copies the source, then
 * overrides only the arguments that are not null.
 */
package com.obtarix.android.manager.hsfm;

import android.text.TextUtils;

public class TextObserverEvent {

    /**
     * Starts empty rather than null, so isEmpty is true and toString leaves out the text until one
     * is set.
     */
    private String text = "";
    private Boolean aBoolean;

    public static TextObserverEvent create() {
        return new TextObserverEvent();
    }

    public static TextObserverEvent create(TextObserverEvent copyFrom) {
        TextObserverEvent copy = TextObserverEvent.create();
        copy.text = copyFrom.text;
        copy.aBoolean = copyFrom.aBoolean;
        return copy;
    }

    /**
     * Example: updating an event holding "Pay" and true with (null, false) returns a new copy
     * holding "Pay" and false, and the source is left unchanged.
     */
    public static TextObserverEvent updateFrom(TextObserverEvent textObserverEvent, String text, Boolean aBoolean) {
        TextObserverEvent builder = TextObserverEvent.create(textObserverEvent);
        if (text != null) {
            builder = builder.text(text);
        }
        if (aBoolean != null) {
            builder = builder.aBoolean(aBoolean);
        }
        return builder;
    }

    public TextObserverEvent text(String text) {
        this.text = text;
        return this;
    }

    public String text() {
        return text;
    }

    public TextObserverEvent aBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
        return this;
    }

    public Boolean aBoolean() {
        return aBoolean;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                (TextUtils.isEmpty(text) ? "" : " text: " + text) +
                (aBoolean != null ? " aBoolean: " + aBoolean : "");
    }
}
