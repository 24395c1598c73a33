/*
 * Gives common access to a payment's reference, paid value and date, with a date setter.
 */
package com.obtarix.android.manager.models.payment;

public interface IPayment {
    public String getReference();
    public String getPaid();
    public String getDate();
    public void setDate(String date);
}
