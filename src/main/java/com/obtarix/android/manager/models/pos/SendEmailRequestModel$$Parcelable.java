/*
 * Converts a SendEmailRequestModel to and from an Android Parcel. The model's only field is the
 * email address. It follows the same identity protocol as the other wrappers: a repeated instance
 * is written as its integer key alone, and a new one as its key followed by the address string.
 * read expects the same order and rebuilds the model, or returns one already built from the same
 * parcel.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SendEmailRequestModel$$Parcelable implements Parcelable, ParcelWrapper<SendEmailRequestModel> {

    /**
     * The model passed in, or the one rebuilt by the Creator, returned by getParcel.
     */
    private SendEmailRequestModel sendEmailRequestModel$$0;

    /**
     * A new IdentityCollection per parcel keeps instance keys local to that parcel.
     */
    public static final Parcelable.Creator<SendEmailRequestModel$$Parcelable> CREATOR = new Creator<SendEmailRequestModel$$Parcelable>() {

        @Override
        public SendEmailRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SendEmailRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SendEmailRequestModel$$Parcelable[] newArray(int size) {
            return new SendEmailRequestModel$$Parcelable[size];
        }

    };

    public SendEmailRequestModel$$Parcelable(SendEmailRequestModel sendEmailRequestModel$$2) {
        sendEmailRequestModel$$0 = sendEmailRequestModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sendEmailRequestModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SendEmailRequestModel sendEmailRequestModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        // -1 means this instance has not been written yet in the current pass.
        int identity = identityCollection$$0.getKey(sendEmailRequestModel$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            // The new key goes out before the address, which is the order read consumes.
            parcel$$0.writeInt(identityCollection$$0.put(sendEmailRequestModel$$1));
            parcel$$0.writeString(sendEmailRequestModel$$1.emailaddress);
        }
    }

    @Override
    public SendEmailRequestModel getParcel() {
        return sendEmailRequestModel$$0;
    }

    public static SendEmailRequestModel read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        // First value is always an instance key; what follows depends on whether that key is
        // already known.
        int identity$$0 = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity$$0)) {
            // A key that is known but only reserved points at an object not yet finished, so
            // reading aborts rather than return it.
            if (identityCollection$$1.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SendEmailRequestModel) identityCollection$$1.get(identity$$0);
        } else {
            // The new model is registered under a reserved slot before its address is read, then
            // under the parcel's key once filled.
            int reservation$$0 = identityCollection$$1.reserve();
            SendEmailRequestModel sendEmailRequestModel$$3 = new SendEmailRequestModel();
            identityCollection$$1.put(reservation$$0, sendEmailRequestModel$$3);
            sendEmailRequestModel$$3.emailaddress = parcel$$1.readString();
            identityCollection$$1.put(identity$$0, sendEmailRequestModel$$3);
            return sendEmailRequestModel$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
