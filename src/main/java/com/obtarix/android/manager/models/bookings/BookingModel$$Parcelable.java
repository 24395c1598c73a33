/*
 * Flattens a BookingModel, with its booking times, sibling bookings, payments and nested objects,
 * into an Android Parcel and rebuilds it from one. write and read walk the fields in one fixed
 * order and must stay in step field by field, because the Parcel carries no field names. Both pass
 * a shared IdentityCollection to the nested writers and readers. An object met twice in one graph
 * is therefore written once and afterwards referenced by its key. Null boxed values and null lists
 * are marked with -1, and present ones with 1 or a size, followed by the data.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.organization.MarketingModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one BookingModel so it can be passed wherever Android expects a Parcelable; getParcel
 * hands back the wrapped instance unchanged.
 */
public class BookingModel$$Parcelable implements Parcelable, ParcelWrapper<BookingModel> {

  /**
   * The wrapped model, set by the constructor or by CREATOR after reading, and returned as is by
   * getParcel.
   */
  private BookingModel bookingModel;

  public BookingModel$$Parcelable(BookingModel bookingModel) {
    this.bookingModel = bookingModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so keys are shared only within this
    // one object graph.
    write(bookingModel, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the identity key first. Only for an object not yet in identityCollection does it then
   * write every field, in the order read expects. The nested $$Parcelable writers receive the same
   * collection and flags, so shared objects below this one are also written only once.
   */
  public static void write(BookingModel bookingModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection.getKey(bookingModel);
    // getKey gives -1 for an object not yet written. Otherwise only its key is written: the same
    // model met a second time in one graph costs a single int, and read resolves that int to the
    // instance it has already built.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the model before its fields are written, so a nested reference back to this
      // same model writes just this key instead of recursing.
      int key = identityCollection.put(bookingModel);
parcel.writeInt(key);
// A list is written as its size followed by each element, with -1 standing for null. An empty list
// writes 0 and reads back as an empty list, not null. For two booking times the Parcel holds 2 and
// then both elements, each laid out by its own writer.
if (bookingModel.bookingtimes == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(bookingModel.bookingtimes.size());
  for (BookingTimesModel bookingTimes : bookingModel.bookingtimes) {
    BookingTimesModel$$Parcelable.write(bookingTimes, parcel, flags, identityCollection);
  }
}
// A boxed Boolean takes one or two ints: -1 alone for null, or 1 followed by 1 for true or 0 for
// false.
if (bookingModel.lmb == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.lmb?1:0);
}
if (bookingModel.seriesmember == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.seriesmember?1:0);
}
if (bookingModel.multisvcbookings == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(bookingModel.multisvcbookings.size());
  for (MultiSvcSiblingBooking sibling : bookingModel.multisvcbookings) {
    MultiSvcSiblingBooking$$Parcelable.write(sibling, parcel, flags, identityCollection);
  }
}
// A boxed Integer uses the same marker: -1 for null, else 1 and then the value. A stored value of
// -1 still reads back correctly, because the marker is checked first.
if (bookingModel.multisvctotal == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.multisvctotal);
}
if (bookingModel.payments == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(bookingModel.payments.size());
  for (PaymentModel payment : bookingModel.payments) {
    PaymentModel$$Parcelable.write(payment, parcel, flags, identityCollection);
  }
}
// origin goes through Android's own Parcelable mechanism rather than a $$Parcelable writer, so it
// does not share identityCollection; read loads it with this class's class loader.
parcel.writeParcelable(bookingModel.origin, flags);
parcel.writeString(bookingModel.offerconfirmationidentifier);
BookingChannel$$Parcelable.write(bookingModel.bookingchannel, parcel, flags, identityCollection);
parcel.writeString(bookingModel.type);
if (bookingModel.paymentindicator == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.paymentindicator?1:0);
}
if (bookingModel.hold == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.hold?1:0);
}
parcel.writeString(bookingModel.rrule);
if (bookingModel.multisvcindex == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.multisvcindex);
}
parcel.writeString(bookingModel.price);
parcel.writeString(bookingModel.modified);
// id is a primitive long, so it is written with no null marker and always takes exactly one long.
parcel.writeLong(bookingModel.id);
parcel.writeString(bookingModel.confirmationidentifier);
parcel.writeString(bookingModel.merchantvalue);
parcel.writeString(bookingModel.specialrequest);
if (bookingModel.staffnopreference == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.staffnopreference?1:0);
}
parcel.writeString(bookingModel.created);
if (bookingModel.recurring == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.recurring?1:0);
}
parcel.writeString(bookingModel.feedbackinvitationid);
parcel.writeString(bookingModel.invoicekey);
parcel.writeString(bookingModel.paidvalue);
parcel.writeString(bookingModel.offerpurchaseid);
BookingWithoutTimesModel$FreeBookingToken$$Parcelable.write(bookingModel.freebookingtoken, parcel, flags, identityCollection);
parcel.writeString(bookingModel.squarecustomerid);
parcel.writeString(bookingModel.localendtime);
// A boxed Long is written as -1 for null, or as the int 1 followed by the long, so the marker and
// the value differ in width.
if (bookingModel.seriesid == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeLong(bookingModel.seriesid);
}
parcel.writeString(bookingModel.stripecustomerid);
if (bookingModel.additionalinfo == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.additionalinfo?1:0);
}
RecurrenceResponseModel$$Parcelable.write(bookingModel.recurrence, parcel, flags, identityCollection);
parcel.writeString(bookingModel.appusage);
parcel.writeString(bookingModel.partnerreference);
parcel.writeString(bookingModel.icalsequence);
if (bookingModel.customerid == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeLong(bookingModel.customerid);
}
parcel.writeString(bookingModel.name);
parcel.writeString(bookingModel.localstarttime);
BookingWithoutTimesModel$Status$$Parcelable.write(bookingModel.status, parcel, flags, identityCollection);
if (bookingModel.multisvc == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.multisvc?1:0);
}
parcel.writeString(bookingModel.duration);
parcel.writeString(bookingModel.bufferpostduration);
parcel.writeString(bookingModel.revenue);
if (bookingModel.resourceid == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeLong(bookingModel.resourceid);
}
if (bookingModel.split == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.split?1:0);
}
parcel.writeString(bookingModel.secondduration);
if (bookingModel.locationid == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeLong(bookingModel.locationid);
}
parcel.writeString(bookingModel.endtime);
parcel.writeString(bookingModel.availableduration);
parcel.writeString(bookingModel.starttime);
parcel.writeString(bookingModel.serviceid);
parcel.writeString(bookingModel.spmemo);
parcel.writeParcelable(bookingModel.marketing, flags);
parcel.writeString(bookingModel.firstname);
AddressModel$$Parcelable.write(bookingModel.address, parcel, flags, identityCollection);
if (bookingModel.updatecustomer == null) {
  parcel.writeInt(-1);
} else {
  parcel.writeInt(1);
  parcel.writeInt(bookingModel.updatecustomer?1:0);
}
parcel.writeString(bookingModel.phone);
parcel.writeString(bookingModel.title);
parcel.writeString(bookingModel.email);
// lastname is the final field. Any field added here must be added at the same position in read, or
// every later read shifts and yields wrong values or fails.
parcel.writeString(bookingModel.lastname);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public BookingModel getParcel() {
    return bookingModel;
  }

  /**
   * Lets Android rebuild the wrapper from a Parcel; newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<BookingModel$$Parcelable> CREATOR = new Parcelable.Creator<BookingModel$$Parcelable>() {
    @Override
    public BookingModel$$Parcelable createFromParcel(Parcel parcel) {
      // Reading also starts a fresh IdentityCollection, matching the one writeToParcel begins
      // with.
      return new BookingModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingModel$$Parcelable[] newArray(int size) {
      return new BookingModel$$Parcelable[size];
    }
  };

  /**
   * Mirrors write. It reads the identity key and returns the instance already built for that key
   * if there is one. Otherwise it creates a new model and fills its fields in write's order.
   * Nested readers get the same collection, so shared references come back as shared instances.
   */
  public static BookingModel read(Parcel parcel, IdentityCollection identityCollection) {
    int parcelIdentity = parcel.readInt();
    if (identityCollection.containsKey(parcelIdentity)) {
      // A reserved key means the instance is still being built further up this same read. The
      // message ties this to construction through @ParcelConstructor or @ParcelFactory, and
      // reading stops with ParcelerRuntimeException.
      if (identityCollection.isReserved(parcelIdentity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingModel) identityCollection.get(parcelIdentity);
    }
    // The new model is bound to a reserved key before its fields are read, so a nested reference
    // to it finds it in the collection instead of reading it afresh.
    int reservedKey = identityCollection.reserve();
    BookingModel bookingModel = new BookingModel();
    identityCollection.put(reservedKey, bookingModel);
java.util.List<BookingTimesModel> bookingtimes;
int bookingtimesSize = parcel.readInt();
// A negative size is the null marker written by write; a size of zero gives an empty list.
if (bookingtimesSize < 0) {
  bookingtimes = null;
} else {
  bookingtimes = new ArrayList<BookingTimesModel>(bookingtimesSize);
  for (int i = 0; i < bookingtimesSize; i++) {
    BookingTimesModel bookingTimes = BookingTimesModel$$Parcelable.read(parcel, identityCollection);
    bookingtimes.add(bookingTimes);
  }
}
bookingModel.bookingtimes = bookingtimes;
java.lang.Boolean lmb;
if (parcel.readInt() < 0) {
  lmb = null;
} else {
  // Any stored value other than 1 reads as false; write only ever stores 1 or 0.
  lmb = parcel.readInt()==1;
}
bookingModel.lmb = lmb;
java.lang.Boolean seriesmember;
if (parcel.readInt() < 0) {
  seriesmember = null;
} else {
  seriesmember = parcel.readInt()==1;
}
bookingModel.seriesmember = seriesmember;
java.util.List<MultiSvcSiblingBooking> multisvcbookings;
int multisvcbookingsSize = parcel.readInt();
if (multisvcbookingsSize < 0) {
  multisvcbookings = null;
} else {
  multisvcbookings = new ArrayList<MultiSvcSiblingBooking>(multisvcbookingsSize);
  for (int i = 0; i < multisvcbookingsSize; i++) {
    MultiSvcSiblingBooking sibling = MultiSvcSiblingBooking$$Parcelable.read(parcel, identityCollection);
    multisvcbookings.add(sibling);
  }
}
bookingModel.multisvcbookings = multisvcbookings;
java.lang.Integer multisvctotal;
if (parcel.readInt() < 0) {
  multisvctotal = null;
} else {
  multisvctotal = parcel.readInt();
}
bookingModel.multisvctotal = multisvctotal;
java.util.List<PaymentModel> payments;
int paymentsSize = parcel.readInt();
if (paymentsSize < 0) {
  payments = null;
} else {
  payments = new ArrayList<PaymentModel>(paymentsSize);
  for (int i = 0; i < paymentsSize; i++) {
    PaymentModel payment = PaymentModel$$Parcelable.read(parcel, identityCollection);
    payments.add(payment);
  }
}
bookingModel.payments = payments;
Origin origin;
// Loads origin with this class's class loader, matching the writeParcelable call in write.
origin = parcel.readParcelable(BookingModel$$Parcelable.class.getClassLoader());
bookingModel.origin = origin;
java.lang.String offerconfirmationidentifier;
offerconfirmationidentifier = parcel.readString();
bookingModel.offerconfirmationidentifier = offerconfirmationidentifier;
BookingChannel bookingchannel;
bookingchannel = BookingChannel$$Parcelable.read(parcel, identityCollection);
bookingModel.bookingchannel = bookingchannel;
java.lang.String type;
type = parcel.readString();
bookingModel.type = type;
java.lang.Boolean paymentindicator;
if (parcel.readInt() < 0) {
  paymentindicator = null;
} else {
  paymentindicator = parcel.readInt()==1;
}
bookingModel.paymentindicator = paymentindicator;
java.lang.Boolean hold;
if (parcel.readInt() < 0) {
  hold = null;
} else {
  hold = parcel.readInt()==1;
}
bookingModel.hold = hold;
java.lang.String rrule;
rrule = parcel.readString();
bookingModel.rrule = rrule;
java.lang.Integer multisvcindex;
if (parcel.readInt() < 0) {
  multisvcindex = null;
} else {
  multisvcindex = parcel.readInt();
}
bookingModel.multisvcindex = multisvcindex;
java.lang.String price;
price = parcel.readString();
bookingModel.price = price;
java.lang.String modified;
modified = parcel.readString();
bookingModel.modified = modified;
long id;
// No marker precedes id, matching the bare writeLong in write.
id = parcel.readLong();
bookingModel.id = id;
java.lang.String confirmationidentifier;
confirmationidentifier = parcel.readString();
bookingModel.confirmationidentifier = confirmationidentifier;
java.lang.String merchantvalue;
merchantvalue = parcel.readString();
bookingModel.merchantvalue = merchantvalue;
java.lang.String specialrequest;
specialrequest = parcel.readString();
bookingModel.specialrequest = specialrequest;
java.lang.Boolean staffnopreference;
if (parcel.readInt() < 0) {
  staffnopreference = null;
} else {
  staffnopreference = parcel.readInt()==1;
}
bookingModel.staffnopreference = staffnopreference;
java.lang.String created;
created = parcel.readString();
bookingModel.created = created;
java.lang.Boolean recurring;
if (parcel.readInt() < 0) {
  recurring = null;
} else {
  recurring = parcel.readInt()==1;
}
bookingModel.recurring = recurring;
java.lang.String feedbackinvitationid;
feedbackinvitationid = parcel.readString();
bookingModel.feedbackinvitationid = feedbackinvitationid;
java.lang.String invoicekey;
invoicekey = parcel.readString();
bookingModel.invoicekey = invoicekey;
java.lang.String paidvalue;
paidvalue = parcel.readString();
bookingModel.paidvalue = paidvalue;
java.lang.String offerpurchaseid;
offerpurchaseid = parcel.readString();
bookingModel.offerpurchaseid = offerpurchaseid;
BookingWithoutTimesModel.FreeBookingToken freebookingtoken;
freebookingtoken = BookingWithoutTimesModel$FreeBookingToken$$Parcelable.read(parcel, identityCollection);
bookingModel.freebookingtoken = freebookingtoken;
java.lang.String squarecustomerid;
squarecustomerid = parcel.readString();
bookingModel.squarecustomerid = squarecustomerid;
java.lang.String localendtime;
localendtime = parcel.readString();
bookingModel.localendtime = localendtime;
java.lang.Long seriesid;
if (parcel.readInt() < 0) {
  seriesid = null;
} else {
  // The marker is an int but the value is a long, in step with write's writeInt followed by
  // writeLong.
  seriesid = parcel.readLong();
}
bookingModel.seriesid = seriesid;
java.lang.String stripecustomerid;
stripecustomerid = parcel.readString();
bookingModel.stripecustomerid = stripecustomerid;
java.lang.Boolean additionalinfo;
if (parcel.readInt() < 0) {
  additionalinfo = null;
} else {
  additionalinfo = parcel.readInt()==1;
}
bookingModel.additionalinfo = additionalinfo;
RecurrenceResponseModel recurrence;
recurrence = RecurrenceResponseModel$$Parcelable.read(parcel, identityCollection);
bookingModel.recurrence = recurrence;
java.lang.String appusage;
appusage = parcel.readString();
bookingModel.appusage = appusage;
java.lang.String partnerreference;
partnerreference = parcel.readString();
bookingModel.partnerreference = partnerreference;
java.lang.String icalsequence;
icalsequence = parcel.readString();
bookingModel.icalsequence = icalsequence;
java.lang.Long customerid;
if (parcel.readInt() < 0) {
  customerid = null;
} else {
  customerid = parcel.readLong();
}
bookingModel.customerid = customerid;
java.lang.String name;
name = parcel.readString();
bookingModel.name = name;
java.lang.String localstarttime;
localstarttime = parcel.readString();
bookingModel.localstarttime = localstarttime;
BookingWithoutTimesModel.Status status;
status = BookingWithoutTimesModel$Status$$Parcelable.read(parcel, identityCollection);
bookingModel.status = status;
java.lang.Boolean multisvc;
if (parcel.readInt() < 0) {
  multisvc = null;
} else {
  multisvc = parcel.readInt()==1;
}
bookingModel.multisvc = multisvc;
java.lang.String duration;
duration = parcel.readString();
bookingModel.duration = duration;
java.lang.String bufferpostduration;
bufferpostduration = parcel.readString();
bookingModel.bufferpostduration = bufferpostduration;
java.lang.String revenue;
revenue = parcel.readString();
bookingModel.revenue = revenue;
java.lang.Long resourceid;
if (parcel.readInt() < 0) {
  resourceid = null;
} else {
  resourceid = parcel.readLong();
}
bookingModel.resourceid = resourceid;
java.lang.Boolean split;
if (parcel.readInt() < 0) {
  split = null;
} else {
  split = parcel.readInt()==1;
}
bookingModel.split = split;
java.lang.String secondduration;
secondduration = parcel.readString();
bookingModel.secondduration = secondduration;
java.lang.Long locationid;
if (parcel.readInt() < 0) {
  locationid = null;
} else {
  locationid = parcel.readLong();
}
bookingModel.locationid = locationid;
java.lang.String endtime;
endtime = parcel.readString();
bookingModel.endtime = endtime;
java.lang.String availableduration;
availableduration = parcel.readString();
bookingModel.availableduration = availableduration;
java.lang.String starttime;
starttime = parcel.readString();
bookingModel.starttime = starttime;
java.lang.String serviceid;
serviceid = parcel.readString();
bookingModel.serviceid = serviceid;
java.lang.String spmemo;
spmemo = parcel.readString();
bookingModel.spmemo = spmemo;
MarketingModel marketing;
marketing = parcel.readParcelable(BookingModel$$Parcelable.class.getClassLoader());
bookingModel.marketing = marketing;
java.lang.String firstname;
firstname = parcel.readString();
bookingModel.firstname = firstname;
// The address reader gets the same collection, so an address shared with another object in the
// graph comes back as one instance.
bookingModel.address = AddressModel$$Parcelable.read(parcel, identityCollection);
java.lang.Boolean updatecustomer;
if (parcel.readInt() < 0) {
  updatecustomer = null;
} else {
  updatecustomer = parcel.readInt()==1;
}
bookingModel.updatecustomer = updatecustomer;
java.lang.String phone;
phone = parcel.readString();
bookingModel.phone = phone;
java.lang.String title;
title = parcel.readString();
bookingModel.title = title;
java.lang.String email;
email = parcel.readString();
bookingModel.email = email;
java.lang.String lastname;
lastname = parcel.readString();
bookingModel.lastname = lastname;
    // The finished model is stored under the key read from the Parcel, so later occurrences of
    // that key in this read resolve to it.
    identityCollection.put(parcelIdentity, bookingModel);
    return bookingModel;
  }
}
