/*
 * Lets a caller attach an IDurationModel to the implementing object.
 */
package com.obtarix.android.manager.models.bookings;

public interface IDurationSourceModel {
    void setPeriodsIn(IDurationModel periodsin);
}
