/*
 * Request body with one email address, built from an address string or copied from another
 * request. The throwable constructor and createWithError pass the failure to the
 * AbstractBaseResponse base type.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class SendEmailRequestModel extends AbstractBaseResponse {
    private static final String TAG = SendEmailRequestModel.class.getSimpleName();
    protected String emailaddress;

    public SendEmailRequestModel() {
    }

    /**
     * Goes through the setter, which only assigns the field.
     */
    public SendEmailRequestModel(String address) {
        this.setEmailaddress(address);
    }

    public SendEmailRequestModel(Throwable throwable) {
        super(throwable);
    }

    public static SendEmailRequestModel createWithError(Throwable throwable) {
        return new SendEmailRequestModel(throwable);
    }

    /**
     * A null source leaves the address null instead of throwing.
     */
    public SendEmailRequestModel(SendEmailRequestModel o) {
        super();
        if (o == null) {
            return;
        }
        this.emailaddress = o.emailaddress;
    }

    public String getEmailaddress() {
        return emailaddress;
    }

    public void setEmailaddress(String emailaddress) {
        this.emailaddress = emailaddress;
    }

    @Override
    public String toString() {
        return TAG + "{ " +
                "emailaddress = " + emailaddress +
                "}";
    }
}
