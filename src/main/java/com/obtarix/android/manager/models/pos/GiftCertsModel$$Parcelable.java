/*
 * Wraps a GiftCertsModel so it can travel through an Android Parcel, carrying its list of gift
 * certificates. writeToParcel and CREATOR each start with an empty IdentityCollection and pass it
 * to the static write and read. Those methods pass the same collection to
 * GiftCertModel$$Parcelable for every element. Each object is written in full once, and any repeat
 * is written as its identity key alone, which read maps back to the instance it already built.
 * read must take values in exactly the order write produced them.
 */
package com.obtarix.android.manager.models.pos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCertsModel$$Parcelable implements Parcelable, ParcelWrapper<GiftCertsModel> {

    private GiftCertsModel giftCertsModel$$1;

    public GiftCertsModel$$Parcelable(GiftCertsModel giftCertsModel$$2) {
        giftCertsModel$$1 = giftCertsModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(giftCertsModel$$1, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(GiftCertsModel giftCertsModel$$2, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$1) {
        // getKey gives -1 for an object not yet written in this pass; otherwise only its key goes
        // out, so a repeated entry costs a single int.
        int identity$$1 = identityCollection$$1.getKey(giftCertsModel$$2);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            parcel$$2.writeInt(identityCollection$$1.put(giftCertsModel$$2));
            // -1 marks a null list, while a size of 0 marks an empty one, so the reader can tell
            // the two apart.
            if (giftCertsModel$$2.giftCertModels == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(giftCertsModel$$2.giftCertModels.size());
                for (GiftCertModel giftCertModel$$1 : giftCertsModel$$2.giftCertModels) {
                    GiftCertModel$$Parcelable.write(giftCertModel$$1, parcel$$2, flags, identityCollection$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GiftCertsModel getParcel() {
        return giftCertsModel$$1;
    }

    public static final Creator<GiftCertsModel$$Parcelable> CREATOR = new Creator<GiftCertsModel$$Parcelable>() {
        @Override
        public GiftCertsModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new GiftCertsModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public GiftCertsModel$$Parcelable[] newArray(int size) {
            return new GiftCertsModel$$Parcelable[size];
        }
    };

    public static GiftCertsModel read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$3.readInt();
        // A known key returns the instance built earlier; a key still marked reserved means the
        // object is needed before it is finished, and reading stops with an exception.
        if (identityCollection$$2.containsKey(identity$$2)) {
            if (identityCollection$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GiftCertsModel) identityCollection$$2.get(identity$$2);
        } else {
            // The empty instance is registered under a reserved key before any element is read,
            // and stored under the key read from the parcel only once its list is set.
            int reservation$$1 = identityCollection$$2.reserve();
            GiftCertsModel giftCertsModel$$3 = new GiftCertsModel();
            identityCollection$$2.put(reservation$$1, giftCertsModel$$3);
            int length$$1 = parcel$$3.readInt();
            ArrayList<GiftCertModel> giftCertModels$$1;
            // Example: ints 2 followed by two encoded GiftCertModels yield an ArrayList of two,
            // and -1 yields null; the result is an ArrayList whatever list type was written.
            if (length$$1 < 0) {
                giftCertModels$$1 = null;
            } else {
                giftCertModels$$1 = new ArrayList<>(length$$1);
                for (int i$$3 = 0; i$$3 < length$$1; i$$3++) {
                    giftCertModels$$1.add(GiftCertModel$$Parcelable.read(parcel$$3, identityCollection$$2));
                }
            }
            giftCertsModel$$3.giftCertModels = giftCertModels$$1;
            identityCollection$$2.put(identity$$2, giftCertsModel$$3);
            return giftCertsModel$$3;
        }
    }

}
