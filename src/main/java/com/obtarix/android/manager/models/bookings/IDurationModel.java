/*
 * Receives four duration values as strings: main, second, available and post-buffer durations.
 */
package com.obtarix.android.manager.models.bookings;

public interface IDurationModel {
    void setBufferpostduration(String bufferpostduration);

    void setSecondduration(String secondduration);

    void setAvailableduration(String availableduration);

    void setDuration(String duration);
}
