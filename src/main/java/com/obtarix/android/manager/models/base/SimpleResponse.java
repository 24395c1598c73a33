/*
 * Response whose outcome is a single status string, carried through parcels by its Parceler
 * wrapper; the no-argument constructor passes false to the base class.
 */
package com.obtarix.android.manager.models.base;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class SimpleResponse extends AbstractBaseResponse {


    protected String status = null;

    public SimpleResponse() {
        super(false);
    }

    public SimpleResponse(Throwable t) {
        super(t);
    }

    public static SimpleResponse createWithError(Throwable e) {
        return new SimpleResponse(e);
    }

    public boolean isSuccessful() {
        // A null status counts as failure; otherwise only "success" in any letter case, such as
        // "SUCCESS", counts as success.
        if (status == null) {
            return false;
        }
        return status.equalsIgnoreCase("success");
    }

    /**
     * Gets Status response
     *
     * @return Status response
     **/
    public String getStatus() {
        return status;
    }

    /**
     * Sets Status response
     **/
    public void setStatus(String status) {
        this.status = status;
    }

}
