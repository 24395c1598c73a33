/*
 * Converts one LoginUserModel.Role to and from a Parcel, as an identity key followed, on first
 * sight, by its long id and its name string. LoginUserModel$$Parcelable calls the static write and
 * read once per list element with its shared IdentityCollection. As a result, the same Role object
 * listed twice is stored once and comes back as one instance.
 */
package com.obtarix.android.manager.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginUserModel$Role$$Parcelable implements Parcelable, ParcelWrapper<LoginUserModel.Role> {

  private LoginUserModel.Role role;

  public LoginUserModel$Role$$Parcelable(LoginUserModel.Role role) {
    this.role = role;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(role, parcel, flags, new IdentityCollection());
  }

  public static void write(LoginUserModel.Role role, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(role);
    // A repeat is written as its key alone, so its id and name are not repeated in the parcel.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(role));
      parcel.writeLong(role.id);
      parcel.writeString(role.name);
    }
  }

  @Override
  public LoginUserModel.Role getParcel() {
    return role;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<LoginUserModel$Role$$Parcelable> CREATOR = new Creator<LoginUserModel$Role$$Parcelable>() {
    @Override
    public LoginUserModel$Role$$Parcelable createFromParcel(Parcel parcel) {
      return new LoginUserModel$Role$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginUserModel$Role$$Parcelable[] newArray(int size) {
      return new LoginUserModel$Role$$Parcelable[size];
    }
  };

  public static LoginUserModel.Role read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginUserModel.Role) identityMap.get(identity);
    } else {
      // The reserved slot is filled with the empty role before id and name are read. The written
      // key is bound to it only afterwards.
      int reservedKey = identityMap.reserve();
      LoginUserModel.Role model = new LoginUserModel.Role();
      identityMap.put(reservedKey, model);
      model.id = parcel.readLong();
      model.name = parcel.readString();
      identityMap.put(identity, model);
      return model;
    }
  }
}
