/*
 * Carries referral totals (credit earned, credit available and the number referred) as an
 * AbstractBaseResponse.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;

/**
 * Model class for retrieving referral information.
 *
 */

public class ReferralsModel extends AbstractBaseResponse  {
    private float totalcreditearned;
    private float creditavailable;
    private int totalreferred;


    /**
     * There is no no-argument constructor, and every constructor passes a flag to the inherited
     * setNull.
     */
    public ReferralsModel(boolean showOnlyNullObject) {
        setNull(showOnlyNullObject);
    }

    /**
     * Chains to this(true), then stores the exception in the inherited error field rather than
     * handing it to a superclass constructor as sibling models do. The numeric fields stay 0.
     */
    public ReferralsModel(Throwable exception) {
        this(true);
        this.error = exception;
    }

    public static ReferralsModel createWithError(Throwable error) {
        return new ReferralsModel(error);
    }

    public float getTotalcreditearned() {
        return totalcreditearned;
    }

    public void setTotalcreditearned(float totalcreditearned) {
        this.totalcreditearned = totalcreditearned;
    }

    public float getCreditavailable() {
        return creditavailable;
    }

    public void setCreditavailable(float creditavailable) {
        this.creditavailable = creditavailable;
    }

    public int getTotalreferred() {
        return totalreferred;
    }

    public void setTotalreferred(int totalreferred) {
        this.totalreferred = totalreferred;
    }
}
