/*
 * Writes a CustomerBaseDetailsModel into an Android Parcel and rebuilds it from one, wrapping the
 * model so it can travel as a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and call the static write and read. Nested serialisers such as the address
 * one share that collection, so an object met twice in one graph is written once and afterwards
 * referenced by its key. read must consume values in exactly the order write emits them:
 * marketing, first name, address, update flag, phone, title, email, last name.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.organization.MarketingModel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code.  Do not modify!
public class CustomerBaseDetailsModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel> {

  /**
   * Android calls this to rebuild the wrapper on the receiving side, and read produces the model
   * inside it.
   */
  public static final Parcelable.Creator<CustomerBaseDetailsModel$$Parcelable> CREATOR = new Parcelable.Creator<CustomerBaseDetailsModel$$Parcelable>() {
    @Override
    public CustomerBaseDetailsModel$$Parcelable createFromParcel(Parcel parcel) {
      return new CustomerBaseDetailsModel$$Parcelable(CustomerBaseDetailsModel$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CustomerBaseDetailsModel$$Parcelable[] newArray(int size) {
      return new CustomerBaseDetailsModel$$Parcelable[size];
    }
  };

  private CustomerBaseDetailsModel wrappedModel;

  public CustomerBaseDetailsModel$$Parcelable(CustomerBaseDetailsModel model) {
    wrappedModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrappedModel, parcel, flags, new IdentityCollection());
  }

  /**
   * A model already in the collection is written as its key alone; otherwise it is registered, and
   * its key is followed by all of its fields.
   */
  public static void write(CustomerBaseDetailsModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(model);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
      identity = identityCollection.put(model);
      parcel.writeInt(identity);
      parcel.writeParcelable(model.marketing, flags);
      parcel.writeString(model.firstname);
      AddressModel$$Parcelable.write(model.address, parcel, flags, identityCollection);
      // A null Boolean is written as -1 with nothing after it; a set one is written as 1 followed
      // by 1 for true or 0 for false.
      if (model.updatecustomer == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt((model.updatecustomer ? 1 : 0));
      }
      parcel.writeString(model.phone);
      parcel.writeString(model.title);
      parcel.writeString(model.email);
      parcel.writeString(model.lastname);
    }
  }

  @Override
  public CustomerBaseDetailsModel getParcel() {
    return wrappedModel;
  }

  /**
   * Reads the key first. A known key returns the instance built earlier, unless its slot is still
   * only reserved, which signals an instance loop and aborts.
   */
  public static CustomerBaseDetailsModel read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CustomerBaseDetailsModel) identityCollection.get(identity);
    }
    // The empty instance is registered before nested values are read, so a nested reference back
    // to it resolves to this same object.
    int reservation = identityCollection.reserve();
    CustomerBaseDetailsModel customerBaseDetailsModel;
    customerBaseDetailsModel = new CustomerBaseDetailsModel();
    identityCollection.put(reservation, customerBaseDetailsModel);
    MarketingModel marketing;
    marketing = (MarketingModel)parcel.readParcelable(CustomerBaseDetailsModel$$Parcelable.class.getClassLoader());
    customerBaseDetailsModel.marketing = marketing;
    String firstname;
    firstname = parcel.readString();
    customerBaseDetailsModel.firstname = firstname;
    AddressModel address;
    address = AddressModel$$Parcelable.read(parcel, identityCollection);
    customerBaseDetailsModel.address = address;
    // a negative marker means the value was null and no boolean follows
    int updatecustomerMarker;
    updatecustomerMarker = parcel.readInt();
    Boolean updatecustomer;
    updatecustomer = (updatecustomerMarker < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    customerBaseDetailsModel.updatecustomer = updatecustomer;
    String phone;
    phone = parcel.readString();
    customerBaseDetailsModel.phone = phone;
    String title;
    title = parcel.readString();
    customerBaseDetailsModel.title = title;
    String email;
    email = parcel.readString();
    customerBaseDetailsModel.email = email;
    String lastname;
    lastname = parcel.readString();
    customerBaseDetailsModel.lastname = lastname;
    // Maps the written key to the finished instance for later references in the same parcel.
    identityCollection.put(identity, customerBaseDetailsModel);
    return customerBaseDetailsModel;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }
}
