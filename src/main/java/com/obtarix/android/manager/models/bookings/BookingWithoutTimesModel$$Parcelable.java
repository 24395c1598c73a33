/*
 * Serializes a BookingWithoutTimesModel into an Android Parcel and rebuilds it from one, wrapping
 * the model so it can be passed wherever a Parcelable is accepted. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand it to the static write or read. Those pass the same
 * collection down to the nested writers and readers for sibling bookings, payments, channel,
 * token, recurrence, status and address. Each object's record begins with an identity number, so
 * an instance met again in the same pass is written as that number alone and read back as the same
 * instance. write and read visit the fields in one fixed order with matching null markers, so each
 * value read depends on every earlier value having been consumed in step.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.organization.AddressModel$$Parcelable;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * The wrapper keeps the model reference it was built with; getParcel returns that reference, and
 * writeToParcel serializes whatever field values the model holds at the moment of the call.
 */
public class BookingWithoutTimesModel$$Parcelable
    implements Parcelable, ParcelWrapper<BookingWithoutTimesModel>
{
  
  private BookingWithoutTimesModel bookingWithoutTimesModel$$0;
  
  /**
   * Android finds this public static CREATOR field by name when unmarshalling. createFromParcel
   * reads one booking record with a new IdentityCollection, so identities are shared only within
   * that record's tree. newArray only allocates an array whose slots are all null.
   */
  public static final Parcelable.Creator<BookingWithoutTimesModel$$Parcelable> CREATOR = new Parcelable.Creator<BookingWithoutTimesModel$$Parcelable>()
  {
    
    public BookingWithoutTimesModel$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new BookingWithoutTimesModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
    
    public BookingWithoutTimesModel$$Parcelable[] newArray(int size)
    {
      return new BookingWithoutTimesModel$$Parcelable[size] ;
    }
    
  }
  ;
  
  public BookingWithoutTimesModel$$Parcelable(BookingWithoutTimesModel bookingWithoutTimesModel$$2)
  {
    bookingWithoutTimesModel$$0 = bookingWithoutTimesModel$$2;
  }
  
  /**
   * Each call uses a new IdentityCollection, so identity numbering starts afresh for every
   * top-level write, matching the fresh collection that createFromParcel reads with.
   */
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(bookingWithoutTimesModel$$0, parcel$$0, flags, new IdentityCollection());
  }
  
  /**
   * Appends one booking record to the parcel. identityMap must be the collection shared by the
   * whole pass, because nested writers register their own objects in it and the reader rebuilds
   * references from the same numbering.
   */
  public static void write(BookingWithoutTimesModel bookingWithoutTimesModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for an object not yet registered in this pass; any other value means the
    // booking was already written, so only its number goes into the parcel and no field data
    // follows.
    int identity$$0 = identityMap$$0.getKey(bookingWithoutTimesModel$$1);
    if (identity$$0 != (-1))
    {
      parcel$$1 .writeInt(identity$$0);
    }
    else
    {
      // The booking is registered before any field is written, so a nested write that meets this
      // same booking again emits only its number instead of writing it a second time.
      int identity$$1 = identityMap$$0.put(bookingWithoutTimesModel$$1);
      parcel$$1 .writeInt(identity$$1);
      // A nullable Boolean takes a single -1 when null, otherwise a 1 marker followed by 1 or 0.
      // For example lmb TRUE writes 1,1, FALSE writes 1,0 and null writes -1, and read turns the
      // -1 back into null.
      if (bookingWithoutTimesModel$$1.lmb == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.lmb)?1:0));
      }
      if (bookingWithoutTimesModel$$1.seriesmember == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.seriesmember)?1:0));
      }
      // A list is written as its size followed by each element's record, or as -1 when null, so an
      // empty list (size 0, no elements) and a null list stay distinct after a round trip.
      if (bookingWithoutTimesModel$$1.multisvcbookings == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(bookingWithoutTimesModel$$1.multisvcbookings.size());
        for (MultiSvcSiblingBooking multiSvcSiblingBooking$$0 : bookingWithoutTimesModel$$1.multisvcbookings) {
          MultiSvcSiblingBooking$$Parcelable.write(multiSvcSiblingBooking$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      // Boxed Integer fields use the same -1 or 1 marker before the value; a multisvctotal of 3
      // writes 1 and then 3.
      if (bookingWithoutTimesModel$$1.multisvctotal == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(bookingWithoutTimesModel$$1.multisvctotal);
      }
      if (bookingWithoutTimesModel$$1.payments == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(bookingWithoutTimesModel$$1.payments.size());
        // Each payment is written by PaymentModel$$Parcelable with the shared identity map, so a
        // PaymentModel appearing twice in the graph is written in full once and as its number
        // afterwards.
        for (PaymentModel paymentModel$$0 : bookingWithoutTimesModel$$1.payments) {
          PaymentModel$$Parcelable.write(paymentModel$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      // Parcel.writeParcelable records the object's class name along with its data, so origin is
      // written through its own Parcelable implementation and does not take part in the identity
      // map.
      parcel$$1 .writeParcelable(bookingWithoutTimesModel$$1.origin, flags);
      // Strings go straight to writeString, which encodes null itself, so no marker int precedes
      // them.
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.offerconfirmationidentifier);
      // Nested models such as the booking channel are written inline, at this position in the
      // record, by their own writers with the same flags and identity map.
      BookingChannel$$Parcelable.write(bookingWithoutTimesModel$$1.bookingchannel, parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.type);
      if (bookingWithoutTimesModel$$1.paymentindicator == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.paymentindicator)?1:0));
      }
      if (bookingWithoutTimesModel$$1.hold == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.hold)?1:0));
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.rrule);
      if (bookingWithoutTimesModel$$1.multisvcindex == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(bookingWithoutTimesModel$$1.multisvcindex);
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.price);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.modified);
      // id is a primitive long, so it is always written as a plain long with no null marker.
      parcel$$1 .writeLong(bookingWithoutTimesModel$$1.id);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.confirmationidentifier);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.merchantvalue);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.specialrequest);
      if (bookingWithoutTimesModel$$1.staffnopreference == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.staffnopreference)?1:0));
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.created);
      if (bookingWithoutTimesModel$$1.recurring == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.recurring)?1:0));
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.feedbackinvitationid);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.invoicekey);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.paidvalue);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.offerpurchaseid);
      BookingWithoutTimesModel$FreeBookingToken$$Parcelable.write(bookingWithoutTimesModel$$1.freebookingtoken, parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.squarecustomerid);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.localendtime);
      if (bookingWithoutTimesModel$$1.seriesid == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        // Long fields write the 1 marker and then a long. Because setSeriesid stores null for 0, a
        // series id of 0 set through the setter is written as the single -1 marker.
        parcel$$1 .writeLong(bookingWithoutTimesModel$$1.seriesid);
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.stripecustomerid);
      if (bookingWithoutTimesModel$$1.additionalinfo == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.additionalinfo)?1:0));
      }
      RecurrenceResponseModel$$Parcelable.write(bookingWithoutTimesModel$$1.recurrence, parcel$$1, flags, identityMap$$0);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.appusage);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.partnerreference);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.icalsequence);
      if (bookingWithoutTimesModel$$1.customerid == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(bookingWithoutTimesModel$$1.customerid);
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.name);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.localstarttime);
      BookingWithoutTimesModel$Status$$Parcelable.write(bookingWithoutTimesModel$$1.status, parcel$$1, flags, identityMap$$0);
      if (bookingWithoutTimesModel$$1.multisvc == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.multisvc)?1:0));
      }
      // duration and later fields such as starttime, firstname, address, phone and email are not
      // declared in BookingWithoutTimesModel, so they are inherited fields; they are still written
      // as part of this same record.
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.duration);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.bufferpostduration);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.revenue);
      if (bookingWithoutTimesModel$$1.resourceid == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(bookingWithoutTimesModel$$1.resourceid);
      }
      if (bookingWithoutTimesModel$$1.split == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.split)?1:0));
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.secondduration);
      if (bookingWithoutTimesModel$$1.locationid == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(bookingWithoutTimesModel$$1.locationid);
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.endtime);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.availableduration);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.starttime);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.serviceid);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.spmemo);
      // marketing, like origin, goes through writeParcelable and so carries its own class name in
      // the parcel.
      parcel$$1 .writeParcelable(bookingWithoutTimesModel$$1.marketing, flags);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.firstname);
      // The address is written by AddressModel$$Parcelable from the organization package, again
      // sharing the identity map.
      AddressModel$$Parcelable.write(bookingWithoutTimesModel$$1.address, parcel$$1, flags, identityMap$$0);
      if (bookingWithoutTimesModel$$1.updatecustomer == null)
      {
        parcel$$1 .writeInt((-1));
      }
      else
      {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeInt(((bookingWithoutTimesModel$$1.updatecustomer)?1:0));
      }
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.phone);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.title);
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.email);
      // lastname is the final value of the record; read must stop at the same point or whatever
      // follows in the parcel would be read out of alignment.
      parcel$$1 .writeString(bookingWithoutTimesModel$$1.lastname);
    }
  }
  
  /**
   * Zero tells Android the contents include no special objects such as file descriptors.
   */
  public int describeContents()
  {
    return  0;
  }
  
  /**
   * Returns the wrapped instance itself, so changes made through it affect the model this wrapper
   * writes.
   */
  public BookingWithoutTimesModel getParcel()
  {
    return bookingWithoutTimesModel$$0;
  }
  
  /**
   * Rebuilds one booking record by consuming ints, longs and strings in exactly the order write
   * produced them. The same IdentityCollection goes to every nested reader so their
   * back-references resolve consistently.
   */
  public static BookingWithoutTimesModel read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    // The leading int is the identity number; if the collection already holds it, this record is
    // only a back-reference and no field data follows it.
    int identity$$2 = parcel$$2 .readInt();
    boolean exists$$0 = identityMap$$1 .containsKey(identity$$2);
    if (exists$$0)
    {
      // An identity still marked reserved has no finished object behind it, so read throws
      // ParcelerRuntimeException instead of returning one.
      boolean reserved$$0 = identityMap$$1 .isReserved(identity$$2);
      if (reserved$$0)
      {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // Returning the earlier instance keeps objects that were shared in the written graph shared
      // after reading.
      return (BookingWithoutTimesModel)identityMap$$1 .get(identity$$2);
    }
    else
    {
      // The empty model is registered under a reservation before any field is read, so a nested
      // record pointing back at this booking resolves to this same instance.
      int reservation$$0 = identityMap$$1 .reserve();
      // The no-argument constructor gives the model a default Status, which the status read
      // further down replaces.
      BookingWithoutTimesModel bookingWithoutTimesModel$$3 = new BookingWithoutTimesModel();
      identityMap$$1 .put(reservation$$0, bookingWithoutTimesModel$$3);
      // A negative marker means null; otherwise the next int becomes true only when it equals 1,
      // so a stored 2 would read back as false.
      int parcel$$4 = parcel$$2 .readInt();
      Boolean lmb$$0;
      if (parcel$$4 < 0)
      {
        lmb$$0 = null;
      }
      else
      {
        lmb$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.lmb = lmb$$0;
      int parcel$$5 = parcel$$2 .readInt();
      Boolean seriesmember$$0;
      if (parcel$$5 < 0)
      {
        seriesmember$$0 = null;
      }
      else
      {
        seriesmember$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.seriesmember = seriesmember$$0;
      int parcel$$6 = parcel$$2 .readInt();
      java.util.ArrayList<MultiSvcSiblingBooking> list$$0;
      if (parcel$$6 < 0)
      {
        list$$0 = null;
      }
      else
      {
        // The size read from the parcel presizes the ArrayList and drives the loop: 0 yields an
        // empty list, while -1 took the null branch above.
        list$$0 = new java.util.ArrayList<MultiSvcSiblingBooking>(parcel$$6);
        for (int i$$0 = 0; i$$0 < parcel$$6; i$$0++)
        {
          MultiSvcSiblingBooking multiSvcSiblingBooking$$1;
          
          // Each sibling booking is read with the shared identity map, so a sibling already
          // rebuilt earlier in the parcel comes back as that same object.
          multiSvcSiblingBooking$$1 = MultiSvcSiblingBooking$$Parcelable.read(parcel$$2, identityMap$$1);
          
          list$$0 .add(multiSvcSiblingBooking$$1);
        }
      }
      bookingWithoutTimesModel$$3.multisvcbookings = list$$0;
      int parcel$$7 = parcel$$2 .readInt();
      Integer multisvctotal$$0;
      if (parcel$$7 < 0)
      {
        multisvctotal$$0 = null;
      }
      else
      {
        multisvctotal$$0 = parcel$$2 .readInt();
      }
      bookingWithoutTimesModel$$3.multisvctotal = multisvctotal$$0;
      int parcel$$8 = parcel$$2 .readInt();
      java.util.ArrayList<PaymentModel> list$$1;
      if (parcel$$8 < 0)
      {
        list$$1 = null;
      }
      else
      {
        list$$1 = new java.util.ArrayList<PaymentModel>(parcel$$8);
        for (int i$$1 = 0; i$$1 < parcel$$8; i$$1++)
        {
          PaymentModel paymentModel$$1;
          
          paymentModel$$1 = PaymentModel$$Parcelable.read(parcel$$2, identityMap$$1);
          
          list$$1 .add(paymentModel$$1);
        }
      }
      bookingWithoutTimesModel$$3.payments = list$$1;
      // readParcelable uses this class's class loader to locate the class named in the parcel when
      // rebuilding origin.
      bookingWithoutTimesModel$$3.origin = parcel$$2 .readParcelable(BookingWithoutTimesModel$$Parcelable.class.getClassLoader());
      bookingWithoutTimesModel$$3.offerconfirmationidentifier = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.bookingchannel = BookingChannel$$Parcelable.read(parcel$$2, identityMap$$1);
      bookingWithoutTimesModel$$3.type = parcel$$2 .readString();
      int parcel$$9 = parcel$$2 .readInt();
      Boolean paymentindicator$$0;
      if (parcel$$9 < 0)
      {
        paymentindicator$$0 = null;
      }
      else
      {
        paymentindicator$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.paymentindicator = paymentindicator$$0;
      int parcel$$10 = parcel$$2 .readInt();
      Boolean hold$$0;
      if (parcel$$10 < 0)
      {
        hold$$0 = null;
      }
      else
      {
        hold$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.hold = hold$$0;
      bookingWithoutTimesModel$$3.rrule = parcel$$2 .readString();
      int parcel$$11 = parcel$$2 .readInt();
      Integer multisvcindex$$0;
      if (parcel$$11 < 0)
      {
        multisvcindex$$0 = null;
      }
      else
      {
        multisvcindex$$0 = parcel$$2 .readInt();
      }
      bookingWithoutTimesModel$$3.multisvcindex = multisvcindex$$0;
      bookingWithoutTimesModel$$3.price = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.modified = parcel$$2 .readString();
      // id has no marker because write always stores it as a plain long.
      bookingWithoutTimesModel$$3.id = parcel$$2 .readLong();
      bookingWithoutTimesModel$$3.confirmationidentifier = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.merchantvalue = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.specialrequest = parcel$$2 .readString();
      int parcel$$12 = parcel$$2 .readInt();
      Boolean staffnopreference$$0;
      if (parcel$$12 < 0)
      {
        staffnopreference$$0 = null;
      }
      else
      {
        staffnopreference$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.staffnopreference = staffnopreference$$0;
      bookingWithoutTimesModel$$3.created = parcel$$2 .readString();
      int parcel$$13 = parcel$$2 .readInt();
      Boolean recurring$$0;
      if (parcel$$13 < 0)
      {
        recurring$$0 = null;
      }
      else
      {
        recurring$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.recurring = recurring$$0;
      bookingWithoutTimesModel$$3.feedbackinvitationid = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.invoicekey = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.paidvalue = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.offerpurchaseid = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.freebookingtoken = BookingWithoutTimesModel$FreeBookingToken$$Parcelable.read(parcel$$2, identityMap$$1);
      bookingWithoutTimesModel$$3.squarecustomerid = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.localendtime = parcel$$2 .readString();
      int parcel$$14 = parcel$$2 .readInt();
      Long seriesid$$0;
      if (parcel$$14 < 0)
      {
        seriesid$$0 = null;
      }
      else
      {
        seriesid$$0 = parcel$$2 .readLong();
      }
      bookingWithoutTimesModel$$3.seriesid = seriesid$$0;
      bookingWithoutTimesModel$$3.stripecustomerid = parcel$$2 .readString();
      int parcel$$15 = parcel$$2 .readInt();
      Boolean additionalinfo$$0;
      if (parcel$$15 < 0)
      {
        additionalinfo$$0 = null;
      }
      else
      {
        additionalinfo$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.additionalinfo = additionalinfo$$0;
      bookingWithoutTimesModel$$3.recurrence = RecurrenceResponseModel$$Parcelable.read(parcel$$2, identityMap$$1);
      bookingWithoutTimesModel$$3.appusage = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.partnerreference = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.icalsequence = parcel$$2 .readString();
      int parcel$$16 = parcel$$2 .readInt();
      Long customerid$$0;
      if (parcel$$16 < 0)
      {
        customerid$$0 = null;
      }
      else
      {
        customerid$$0 = parcel$$2 .readLong();
      }
      bookingWithoutTimesModel$$3.customerid = customerid$$0;
      bookingWithoutTimesModel$$3.name = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.localstarttime = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.status = BookingWithoutTimesModel$Status$$Parcelable.read(parcel$$2, identityMap$$1);
      int parcel$$17 = parcel$$2 .readInt();
      Boolean multisvc$$0;
      if (parcel$$17 < 0)
      {
        multisvc$$0 = null;
      }
      else
      {
        multisvc$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.multisvc = multisvc$$0;
      bookingWithoutTimesModel$$3.duration = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.bufferpostduration = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.revenue = parcel$$2 .readString();
      int parcel$$18 = parcel$$2 .readInt();
      Long resourceid$$0;
      if (parcel$$18 < 0)
      {
        resourceid$$0 = null;
      }
      else
      {
        resourceid$$0 = parcel$$2 .readLong();
      }
      bookingWithoutTimesModel$$3.resourceid = resourceid$$0;
      int parcel$$19 = parcel$$2 .readInt();
      Boolean split$$0;
      if (parcel$$19 < 0)
      {
        split$$0 = null;
      }
      else
      {
        split$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.split = split$$0;
      bookingWithoutTimesModel$$3.secondduration = parcel$$2 .readString();
      int parcel$$20 = parcel$$2 .readInt();
      Long locationid$$0;
      if (parcel$$20 < 0)
      {
        locationid$$0 = null;
      }
      else
      {
        locationid$$0 = parcel$$2 .readLong();
      }
      bookingWithoutTimesModel$$3.locationid = locationid$$0;
      bookingWithoutTimesModel$$3.endtime = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.availableduration = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.starttime = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.serviceid = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.spmemo = parcel$$2 .readString();
      // marketing is rebuilt the same way as origin, through readParcelable and this class's class
      // loader.
      bookingWithoutTimesModel$$3.marketing = parcel$$2 .readParcelable(BookingWithoutTimesModel$$Parcelable.class.getClassLoader());
      bookingWithoutTimesModel$$3.firstname = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.address = AddressModel$$Parcelable.read(parcel$$2, identityMap$$1);
      int parcel$$21 = parcel$$2 .readInt();
      Boolean updatecustomer$$0;
      if (parcel$$21 < 0)
      {
        updatecustomer$$0 = null;
      }
      else
      {
        updatecustomer$$0 = parcel$$2 .readInt() == 1;
      }
      bookingWithoutTimesModel$$3.updatecustomer = updatecustomer$$0;
      bookingWithoutTimesModel$$3.phone = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.title = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.email = parcel$$2 .readString();
      bookingWithoutTimesModel$$3.lastname = parcel$$2 .readString();
      // Storing the model under the identity number read at the start lets later back-references
      // in this parcel, which carry only that number, resolve to this object.
      identityMap$$1 .put(identity$$2, bookingWithoutTimesModel$$3);
      return bookingWithoutTimesModel$$3;
    }
  }
  
}
