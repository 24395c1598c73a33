/*
 * Parceler wrapper that writes an AccessRightsModel into an Android Parcel and reads it back.
 * write puts an identity key, then userid, the access-right list and emailaddress, in that order;
 * read takes them back in the same order into a new instance. Through the shared
 * IdentityCollection, an object met twice is written once and comes back as one instance. The
 * leading userid makes this layout differ from AccessRightsRequestModel$$Parcelable, so each
 * parcel must be read by the wrapper that wrote it.
 */
package com.obtarix.android.manager.models.user;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccessRightsModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.user.AccessRightsModel> {

  private com.obtarix.android.manager.models.user.AccessRightsModel accessRightsModel$$0;

  public AccessRightsModel$$Parcelable(com.obtarix.android.manager.models.user.AccessRightsModel accessRightsModel$$2) {
    accessRightsModel$$0 = accessRightsModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(accessRightsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A model already in the collection writes only its existing key. Otherwise a new key is
   * written, followed by the fields.
   */
  public static void write(com.obtarix.android.manager.models.user.AccessRightsModel accessRightsModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int key$$0 = identity$$0.getKey(accessRightsModel$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identity$$0.put(accessRightsModel$$1));
      parcel$$1.writeLong(accessRightsModel$$1.userid);
      // -1 stands for a null list, so null and empty lists come back apart. Otherwise the size
      // precedes the strings.
      if (accessRightsModel$$1.accessrights == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(accessRightsModel$$1.accessrights.size());
        for (java.lang.String string : accessRightsModel$$1.accessrights) {
          parcel$$1.writeString(string);
        }
      }
      parcel$$1.writeString(accessRightsModel$$1.emailaddress);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.user.AccessRightsModel getParcel() {
    return accessRightsModel$$0;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Reading starts its own empty IdentityCollection, so keys are rebuilt in the order they
      // were written.
      return new com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.user.AccessRightsModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.user.AccessRightsModel read(android.os.Parcel parcel$$4, IdentityCollection identity$$1) {
    int key$$2 = parcel$$4.readInt();
    // A known key returns the instance already built for it. A key that is still reserved means
    // the object refers to itself while being built, and reading stops with an exception.
    if (identity$$1.containsKey(key$$2)) {
      if (identity$$1.isReserved(key$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.user.AccessRightsModel) identity$$1.get(key$$2);
    }
    // The instance is stored under a reservation before its fields are read, and under its parcel
    // key when done.
    int reservation$$0 = identity$$1.reserve();
    com.obtarix.android.manager.models.user.AccessRightsModel accessRightsModel$$3 = new com.obtarix.android.manager.models.user.AccessRightsModel();
    identity$$1.put(reservation$$0, accessRightsModel$$3);
    accessRightsModel$$3.userid = parcel$$4.readLong();
    java.util.ArrayList<java.lang.String> strings = null;
    int count$$0 = parcel$$4.readInt();
    // A negative count restores a null list. For example, count 2 reads two strings into a new
    // ArrayList.
    if (count$$0 >= 0) {
      strings = new java.util.ArrayList<java.lang.String>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        strings.add(parcel$$4.readString());
      }
    }
    accessRightsModel$$3.accessrights = strings;
    accessRightsModel$$3.emailaddress = parcel$$4.readString();
    identity$$1.put(key$$2, accessRightsModel$$3);
    return accessRightsModel$$3;
  }
}
