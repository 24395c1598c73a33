/*
 * Writes a CustomerDetails, including the base customer fields it inherits, into an Android Parcel
 * and rebuilds it from one. It uses the same identity scheme as the base model's serialiser, so a
 * repeated object is written once and referenced by key afterwards. The wire order differs from
 * the base serialiser: blocked, customer id and name come first, then marketing, first name,
 * address, update flag, phone, title, email and last name. read must follow that order exactly,
 * and AddressModel$$Parcelable handles the address using the same IdentityCollection.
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
public class CustomerDetails$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.bookings.CustomerDetails> {

  /**
   * Each rebuild starts from a new IdentityCollection, so keys never carry over between parcels.
   */
  public static final Parcelable.Creator<CustomerDetails$$Parcelable> CREATOR = new Parcelable.Creator<CustomerDetails$$Parcelable>() {
    @Override
    public CustomerDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new CustomerDetails$$Parcelable(CustomerDetails$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CustomerDetails$$Parcelable[] newArray(int size) {
      return new CustomerDetails$$Parcelable[size];
    }
  };

  private CustomerDetails wrappedDetails;

  public CustomerDetails$$Parcelable(CustomerDetails details) {
    wrappedDetails = details;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(wrappedDetails, parcel, flags, new IdentityCollection());
  }

  /**
   * A known instance is written as its key only; a new one is registered and its fields follow the
   * key.
   */
  public static void write(CustomerDetails details, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(details);
    if (identity != -1) {
       parcel.writeInt(identity);
    } else {
      identity = identityCollection.put(details);
      parcel.writeInt(identity);
      int blocked;
      // The primitive boolean goes out as 1 or 0 with no null marker, since it cannot be null.
      blocked = (details.blocked)?1:0;
      parcel.writeInt(blocked);
      long customerId;
      customerId = details.customerId;
      parcel.writeLong(customerId);
      String name;
      name = details.name;
      parcel.writeString(name);
      MarketingModel marketing;
      marketing = details.marketing;
      parcel.writeParcelable(marketing, flags);
      String firstname;
      firstname = details.firstname;
      parcel.writeString(firstname);
      AddressModel$$Parcelable.write(details.address, parcel, flags, identityCollection);
      // Null becomes -1 alone; a value becomes 1 followed by 1 for true or 0 for false.
      if (details.updatecustomer == null) {
        parcel.writeInt(-1);
      } else {
        int updatecustomer;
        parcel.writeInt(1);
        updatecustomer = (details.updatecustomer?1:0);
        parcel.writeInt(updatecustomer);
      }
      String phone;
      phone = details.phone;
      parcel.writeString(phone);
      String title;
      title = details.title;
      parcel.writeString(title);
      String email;
      email = details.email;
      parcel.writeString(email);
      String lastname;
      lastname = details.lastname;
      parcel.writeString(lastname);
    }
  }

  @Override
  public CustomerDetails getParcel() {
    return wrappedDetails;
  }

  /**
   * Returns the instance already built for this key, or throws if that key's slot is still only
   * reserved, meaning the object is referenced from inside its own construction.
   */
  public static CustomerDetails read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CustomerDetails) identityCollection.get(identity);
    }
    // Registering the empty instance before reading nested values lets the address serialiser,
    // which receives the same collection, resolve references back to it.
    int reservation = identityCollection.reserve();
    CustomerDetails customerDetails;
    customerDetails = new CustomerDetails();
    identityCollection.put(reservation, customerDetails);
    boolean blocked;
    // Any value other than 1 reads as false.
    blocked = parcel.readInt() == 1;
    customerDetails.blocked = blocked;
    long customerId;
    customerId = parcel.readLong();
    customerDetails.customerId = customerId;
    String name;
    name = parcel.readString();
    customerDetails.name = name;
    MarketingModel marketing;
    marketing = (MarketingModel)parcel.readParcelable(CustomerDetails$$Parcelable.class.getClassLoader());
    customerDetails.marketing = marketing;
    String firstname;
    firstname = parcel.readString();
    customerDetails.firstname = firstname;
    AddressModel address;
    address = AddressModel$$Parcelable.read(parcel, identityCollection);
    customerDetails.address = address;
    // a negative marker means the value was null and no boolean follows
    int updatecustomerMarker;
    updatecustomerMarker = parcel.readInt();
    Boolean updatecustomer;
    updatecustomer = (updatecustomerMarker < 0) ? null : Boolean.valueOf(parcel.readInt() == 1);
    customerDetails.updatecustomer = updatecustomer;
    String phone;
    phone = parcel.readString();
    customerDetails.phone = phone;
    String title;
    title = parcel.readString();
    customerDetails.title = title;
    String email;
    email = parcel.readString();
    customerDetails.email = email;
    String lastname;
    lastname = parcel.readString();
    customerDetails.lastname = lastname;
    // The final mapping under the written key lets later references in the same parcel return this
    // instance.
    identityCollection.put(identity, customerDetails);
    return customerDetails;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
