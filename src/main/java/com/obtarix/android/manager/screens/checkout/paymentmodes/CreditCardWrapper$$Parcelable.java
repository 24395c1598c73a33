/*
 * Wraps a CreditCardWrapper so it can travel in a Parcel, with write and read mirroring each other
 * field by field. An IdentityCollection gives each instance a key: an instance met again is
 * written only as its key, and read returns the same object for a repeated key. Both sides must
 * keep the order key, cvc, month, year, cardNumber, or the values load into the wrong members.
 * Each writeToParcel and createFromParcel starts a fresh collection, so sharing spans only one
 * top-level write or read.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardWrapper$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper> {

  private com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper creditCardWrapper$$0;

  public CreditCardWrapper$$Parcelable(com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper creditCardWrapper$$2) {
    creditCardWrapper$$0 = creditCardWrapper$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int i) {
    write(creditCardWrapper$$0, parcel$$0, i, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper creditCardWrapper, android.os.Parcel parcel$$0, int i, IdentityCollection identityCollection) {
    // -1 means this instance has not yet been written under this collection.
    int identity = identityCollection.getKey(creditCardWrapper);
    if (identity != -1) {
      parcel$$0.writeInt(identity);
    } else {
      // put registers the instance and returns its new key, which is written ahead of the fields
      // so read can index the instance by it.
      parcel$$0.writeInt(identityCollection.put(creditCardWrapper));
      parcel$$0.writeString(creditCardWrapper.cvc);
      parcel$$0.writeInt(creditCardWrapper.month);
      parcel$$0.writeInt(creditCardWrapper.year);
      parcel$$0.writeString(creditCardWrapper.cardNumber);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper getParcel() {
    return creditCardWrapper$$0;
  }

  public static com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper read(android.os.Parcel parcel$$0, IdentityCollection identityCollection) {
    int identity = parcel$$0.readInt();
    if (identityCollection.containsKey(identity)) {
      // A key still marked reserved belongs to an instance whose read has not finished; this is
      // treated as a loop and ends deserialization.
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper) identityCollection.get(identity);
    }
    com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper creditCardWrapper = new com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper();
    // A fresh key is reserved and bound to the new instance before its fields are read. Afterwards
    // the instance is also stored under the key taken from the parcel, so later references resolve
    // to it.
    int key = identityCollection.reserve();
    identityCollection.put(key, creditCardWrapper);
    creditCardWrapper.cvc = parcel$$0.readString();
    creditCardWrapper.month = parcel$$0.readInt();
    creditCardWrapper.year = parcel$$0.readInt();
    creditCardWrapper.cardNumber = parcel$$0.readString();
    identityCollection.put(identity, creditCardWrapper);
    return creditCardWrapper;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardWrapper$$Parcelable[size];
    }
  };
}
