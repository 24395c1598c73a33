/*
 * Lets a PaymentDetails travel through an Android Parcel. It writes and reads the stripe token and
 * charge amount in a fixed order. An identity map writes an object that appears more than once
 * only once, and later occurrences are written as its integer id. Reading rebuilds the object from
 * that id, and CREATOR starts each top-level read with a fresh identity map.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import android.os.Parcelable;

public class PaymentDetails$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails> {

  /**
   * This is the wrapped object. It is set either by the constructor before writing, or from the
   * result of read when the wrapper is created from a parcel.
   */
  private com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails paymentDetails$$13;

  public PaymentDetails$$Parcelable(com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails paymentDetails$$13) {
    this.paymentDetails$$13 = paymentDetails$$13;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
    // A new identity map per writeToParcel means ids are only unique within this one parcel write.
    write(paymentDetails$$13, parcel$$6, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails paymentDetails$$12, android.os.Parcel parcel$$7, int flags, org.parceler.IdentityCollection identityMap$$5) {
    // getKey returns -1 when this object has not yet been written in the current map.
    int identity$$17 = identityMap$$5.getKey(paymentDetails$$12);
    if (identity$$17 != -1) {
      // An object that was already written is stored as its id alone, and read returns the earlier
      // instance for it.
      parcel$$7.writeInt(identity$$17);
    } else {
      // put registers the object and returns its new id, and that id is written before the fields
      // so the reader can register the object under the same id.
      parcel$$7.writeInt(identityMap$$5.put(paymentDetails$$12));
      parcel$$7.writeString(paymentDetails$$12.stripeToken);
      // The fields must be written in this order, token then amount, because read takes them back
      // in the same sequence; reordering either side corrupts the values.
      parcel$$7.writeFloat(paymentDetails$$12.chargeAmount);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails getParcel() {
    return paymentDetails$$13;
  }

  public static com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails read(android.os.Parcel parcel$$8, org.parceler.IdentityCollection identityMap$$6) {
    // The first int is always the identity id written by write, whether or not fields follow.
    int _id = parcel$$8.readInt();
    if (identityMap$$6.containsKey(_id)) {
      // A reserved id means the object is still being built higher up the same read, so it cannot
      // be returned as a finished instance.
      if (identityMap$$6.isReserved(_id)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails)identityMap$$6.get(_id);
    }
    // The instance is reserved and registered before its fields are read, so any nested reference
    // to it during reading would be detected.
    int reservation$$3 = identityMap$$6.reserve();
    com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails paymentDetails$$11 = new com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails();
    identityMap$$6.put(reservation$$3, paymentDetails$$11);
    paymentDetails$$11.stripeToken = parcel$$8.readString();
    paymentDetails$$11.chargeAmount = parcel$$8.readFloat();
    // The object is also registered under the id from the parcel, so later references to that id
    // return this same instance.
    identityMap$$6.put(_id, paymentDetails$$11);
    return paymentDetails$$11;
  }

  /**
   * Android calls createFromParcel to unwrap parcels of this type; each call starts a new identity
   * map, matching the fresh map in writeToParcel.
   */
  public static final android.os.Parcelable.Creator<com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable createFromParcel(android.os.Parcel parcel$$9) {
      return new com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable(read(parcel$$9, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.screens.checkout.helpers.PaymentDetails$$Parcelable[size];
    }
  };
}
