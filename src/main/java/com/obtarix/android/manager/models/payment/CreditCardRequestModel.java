/*
 * Both request values are strings that stay null until set, and only the setters fill them. Like
 * other responses, the model can also stand for a failed call: the Throwable constructor and
 * createWithError pass the error to AbstractBaseResponse.
 */
package com.obtarix.android.manager.models.payment;

import com.obtarix.android.base.network.AbstractBaseResponse;

/**
 * Body of the capture-card and charge-card requests: a new card's Stripe token, or the amount to
 * charge to the card on file.
 */
public class CreditCardRequestModel extends AbstractBaseResponse {
    private static final String TAG = CreditCardRequestModel.class.getSimpleName();

    protected String stripetoken;
    /**
     * The charge amount is kept as a String, so any formatting of the amount is left to the
     * caller.
     */
    protected String chargeamount;

    public CreditCardRequestModel() {
    }

    public CreditCardRequestModel(Throwable throwable) {
        super(throwable);
    }

    public static CreditCardRequestModel createWithError(Throwable throwable) {
        return new CreditCardRequestModel(throwable);
    }

    public String getStripetoken() {
        return stripetoken;
    }

    public void setStripetoken(String stripetoken) {
        this.stripetoken = stripetoken;
    }

    public String getChargeamount() {
        return chargeamount;
    }

    public void setChargeamount(String chargeamount) {
        this.chargeamount = chargeamount;
    }

    @Override
    public String toString() {
        // Prints only whether a token is present, never the token itself, for example "stripetoken
        // set = true". The charge amount appears exactly as stored.
        return TAG + "{ chargeamount = " + chargeamount + ", stripetoken set = " + (stripetoken != null) + "}";
    }
}
