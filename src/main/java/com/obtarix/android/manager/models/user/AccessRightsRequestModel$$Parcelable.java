/*
 * Parceler wrapper that moves an AccessRightsRequestModel through an Android Parcel. write emits
 * an identity key, then the access-right list as a count and strings, then the email address; read
 * consumes that exact order into a fresh instance. Through the shared IdentityCollection, one
 * instance can appear twice in a parcel, yet it is stored once and restored as a single shared
 * object. Fields must stay in the same order in both methods, since the parcel carries no names.
 */
package com.obtarix.android.manager.models.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccessRightsRequestModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.user.AccessRightsRequestModel> {

  private com.obtarix.android.manager.models.user.AccessRightsRequestModel accessRightsRequestModel$$0;

  public AccessRightsRequestModel$$Parcelable(com.obtarix.android.manager.models.user.AccessRightsRequestModel accessRightsRequestModel$$2) {
    accessRightsRequestModel$$0 = accessRightsRequestModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Uses a fresh IdentityCollection for each top-level write, because keys only have meaning
    // within one parcel.
    write(accessRightsRequestModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.models.user.AccessRightsRequestModel accessRightsRequestModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int key$$0 = identity$$0.getKey(accessRightsRequestModel$$1);
    // An object seen before writes only its key, which read resolves to the same instance.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identity$$0.put(accessRightsRequestModel$$1));
      // -1 encodes null. A non-null list writes its size, say 3, then three strings.
      if (accessRightsRequestModel$$1.accessrights == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(accessRightsRequestModel$$1.accessrights.size());
        for (java.lang.String string : accessRightsRequestModel$$1.accessrights) {
          parcel$$1.writeString(string);
        }
      }
      parcel$$1.writeString(accessRightsRequestModel$$1.emailaddress);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.user.AccessRightsRequestModel getParcel() {
    return accessRightsRequestModel$$0;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.user.AccessRightsRequestModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.user.AccessRightsRequestModel read(android.os.Parcel parcel$$4, IdentityCollection identity$$1) {
    int key$$2 = parcel$$4.readInt();
    // A known key returns the instance already built for it. A reserved key means the object is
    // still being built, so reading stops with an exception.
    if (identity$$1.containsKey(key$$2)) {
      if (identity$$1.isReserved(key$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.user.AccessRightsRequestModel) identity$$1.get(key$$2);
    }
    // The instance is registered under a reserved slot first, then under its parcel key once its
    // fields are filled.
    int reservation$$0 = identity$$1.reserve();
    com.obtarix.android.manager.models.user.AccessRightsRequestModel accessRightsRequestModel$$3 = new com.obtarix.android.manager.models.user.AccessRightsRequestModel();
    identity$$1.put(reservation$$0, accessRightsRequestModel$$3);
    java.util.ArrayList<java.lang.String> strings = null;
    int count$$0 = parcel$$4.readInt();
    // Any count below zero yields a null list; zero yields an empty one.
    if (count$$0 >= 0) {
      strings = new java.util.ArrayList<java.lang.String>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        strings.add(parcel$$4.readString());
      }
    }
    accessRightsRequestModel$$3.accessrights = strings;
    accessRightsRequestModel$$3.emailaddress = parcel$$4.readString();
    identity$$1.put(key$$2, accessRightsRequestModel$$3);
    return accessRightsRequestModel$$3;
  }
}
