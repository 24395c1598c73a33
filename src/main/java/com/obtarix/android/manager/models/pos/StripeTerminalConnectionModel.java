/*
 * Response model with two string fields, secret and object. It is built empty, from a throwable
 * passed to the AbstractBaseResponse base type, or as a copy of another model. Only secret has an
 * accessor pair. object is set by the copy constructor and the parcel wrapper, and read by
 * toString.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class StripeTerminalConnectionModel extends AbstractBaseResponse {
    private static final String TAG = StripeTerminalConnectionModel.class.getSimpleName();

    protected String secret;
    protected String object;

    public StripeTerminalConnectionModel() {
    }

    public StripeTerminalConnectionModel(Throwable throwable) {
        super(throwable);
    }

    public static StripeTerminalConnectionModel createWithError(Throwable throwable) {
        return new StripeTerminalConnectionModel(throwable);
    }

    /**
     * A null source leaves both fields null instead of throwing.
     */
    public StripeTerminalConnectionModel(StripeTerminalConnectionModel o) {
        if (o == null) {
            return;
        }
        this.object = o.object;
        this.secret = o.secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }


    /**
     * Writes the class name followed by object and secret, in that order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(TAG)
                .append("{ ")
                .append("object = ")
                .append(object)
                .append(" secret = ")
                .append(secret);

        return builder.toString();
    }
}
