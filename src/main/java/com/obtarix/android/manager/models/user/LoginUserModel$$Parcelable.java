/*
 * Converts a LoginUserModel to and from a Parcel. write emits an identity key and then the user's
 * scalar fields, and delegates person to PersonModel$$Parcelable. It writes roles as a count
 * followed by each Role through LoginUserModel$Role$$Parcelable, and read consumes the same
 * sequence. One IdentityCollection is passed to both nested wrappers, so a person or role object
 * that occurs more than once is written once and shared again after reading.
 */
package com.obtarix.android.manager.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginUserModel$$Parcelable implements Parcelable, ParcelWrapper<LoginUserModel> {

  private LoginUserModel loginUserModel;

  public LoginUserModel$$Parcelable(LoginUserModel loginUserModel) {
    this.loginUserModel = loginUserModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(loginUserModel, parcel, flags, new IdentityCollection());
  }

  public static void write(LoginUserModel loginUserModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(loginUserModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The token travels in the parcel with the other strings, so a rebuilt user can still supply
      // its authorization value.
      parcel.writeInt(identityMap.put(loginUserModel));
      parcel.writeLong(loginUserModel.id);
      parcel.writeString(loginUserModel.name);
      parcel.writeString(loginUserModel.email);
      parcel.writeString(loginUserModel.token);
      parcel.writeInt(loginUserModel.active ? 1 : 0);
      parcel.writeInt(loginUserModel.principal ? 1 : 0);
      parcel.writeLong(loginUserModel.resourceid);
      parcel.writeLong(loginUserModel.organizationid);
      parcel.writeLong(loginUserModel.serviceproviderid);
      PersonModel$$Parcelable.write(loginUserModel.person, parcel, flags, identityMap);
      // A null list is written as -1 and an empty one as 0, so read can tell them apart: -1
      // rebuilds null and 0 rebuilds an empty ArrayList.
      if (loginUserModel.roles == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(loginUserModel.roles.size());
        // Each role follows the count in list order. A list of two roles writes 2 and then two
        // role records or keys.
        for (LoginUserModel.Role role : loginUserModel.roles) {
          LoginUserModel$Role$$Parcelable.write(role, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public LoginUserModel getParcel() {
    return loginUserModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<LoginUserModel$$Parcelable> CREATOR = new Creator<LoginUserModel$$Parcelable>() {
    @Override
    public LoginUserModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LoginUserModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginUserModel$$Parcelable[] newArray(int size) {
      return new LoginUserModel$$Parcelable[size];
    }
  };

  public static LoginUserModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginUserModel) identityMap.get(identity);
    } else {
      // The new user goes into the collection before person and roles are read, because those
      // nested reads share identityMap.
      int reservedKey = identityMap.reserve();
      LoginUserModel model = new LoginUserModel();
      identityMap.put(reservedKey, model);
      model.id = parcel.readLong();
      model.name = parcel.readString();
      model.email = parcel.readString();
      model.token = parcel.readString();
      model.active = parcel.readInt() == 1;
      model.principal = parcel.readInt() == 1;
      model.resourceid = parcel.readLong();
      model.organizationid = parcel.readLong();
      model.serviceproviderid = parcel.readLong();
      model.person = PersonModel$$Parcelable.read(parcel, identityMap);
      int size = parcel.readInt();
      // Any negative count gives a null list, not just -1.
      if (size < 0) {
        model.roles = null;
      } else {
        // The count sizes the list up front, and the loop reads exactly that many roles so the
        // next value in the parcel lines up.
        model.roles = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
          model.roles.add(LoginUserModel$Role$$Parcelable.read(parcel, identityMap));
        }
      }
      identityMap.put(identity, model);
      return model;
    }
  }
}
