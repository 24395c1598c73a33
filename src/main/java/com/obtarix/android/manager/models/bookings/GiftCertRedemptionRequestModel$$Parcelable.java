/*
 * Flattens a GiftCertRedemptionRequestModel into an Android Parcel and rebuilds it, so the model
 * can be passed between components. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those methods tag each
 * object with an integer identity, so an instance seen twice is written once and afterwards
 * referenced only by that number. Fields travel in a fixed order, invoicekey then value, and read
 * must consume them in that same order.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parceler

public class GiftCertRedemptionRequestModel$$Parcelable implements Parcelable, ParcelWrapper<GiftCertRedemptionRequestModel> {

  /**
   * The wrapped model; it is both what writeToParcel writes and what getParcel hands back after
   * reading.
   */
  private GiftCertRedemptionRequestModel giftCertRedemptionRequestModel;

  public GiftCertRedemptionRequestModel$$Parcelable(GiftCertRedemptionRequestModel giftCertRedemptionRequestModel$$3) {
    giftCertRedemptionRequestModel = giftCertRedemptionRequestModel$$3;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    write(giftCertRedemptionRequestModel, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(GiftCertRedemptionRequestModel giftCertRedemptionRequestModel$$0, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
    // getKey returns -1 when the model has not been written yet in this pass; otherwise only its
    // earlier identity is emitted and the fields are skipped.
    int identity$$1 = identityCollection$$1.getKey(giftCertRedemptionRequestModel$$0);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      int identity$$2 = identityCollection$$1.put(giftCertRedemptionRequestModel$$0);
      parcel$$1.writeInt(identity$$2);
      parcel$$1.writeString(giftCertRedemptionRequestModel$$0.invoicekey);
      parcel$$1.writeFloat(giftCertRedemptionRequestModel$$0.value);
    }
  }

  @Override
  public GiftCertRedemptionRequestModel getParcel() {
    return giftCertRedemptionRequestModel;
  }

  public static GiftCertRedemptionRequestModel read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
    int identity$$3 = parcel$$2.readInt();
    if (identityCollection$$2.containsKey(identity$$3)) {
      if (identityCollection$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GiftCertRedemptionRequestModel) identityCollection$$2.get(identity$$3);
    }
    // A reserved slot marks the object as still under construction, which is what the isReserved
    // check above detects.
    int identity$$4 = identityCollection$$2.reserve();
    GiftCertRedemptionRequestModel giftCertRedemptionRequestModel$$1 = new GiftCertRedemptionRequestModel();
    identityCollection$$2.put(identity$$4, giftCertRedemptionRequestModel$$1);
    giftCertRedemptionRequestModel$$1.invoicekey = parcel$$2.readString();
    giftCertRedemptionRequestModel$$1.value = parcel$$2.readFloat();
    // Also registers the object under the identity read from the parcel, so later back-references
    // to that number resolve to this same instance.
    identityCollection$$2.put(identity$$3, giftCertRedemptionRequestModel$$1);
    return giftCertRedemptionRequestModel$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GiftCertRedemptionRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<GiftCertRedemptionRequestModel$$Parcelable>() {
    @Override
    public GiftCertRedemptionRequestModel$$Parcelable createFromParcel(Parcel parcel$$6) {
      return new GiftCertRedemptionRequestModel$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    @Override
    public GiftCertRedemptionRequestModel$$Parcelable[] newArray(int size) {
      return new GiftCertRedemptionRequestModel$$Parcelable[size];
    }
  };
}
