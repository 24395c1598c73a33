/*
 * A response with no payload, used only for its null flag and error; @Parcel marks it for the
 * generated Parcelable wrapper.
 */
package com.obtarix.android.base.network;

import org.parceler.Parcel;

@Parcel
public class EmptyResponse extends AbstractBaseResponse {

    /**
     * Starts as not null with no error, so a plain instance is valid.
     */
    public EmptyResponse() {
        super(false);
    }

    public EmptyResponse(Throwable throwable) {
        super(throwable);
    }

    public EmptyResponse(boolean isNull) {
        super(isNull);
    }

    public static EmptyResponse createWithError(Throwable throwable) {
        return new EmptyResponse(throwable);
    }
}
