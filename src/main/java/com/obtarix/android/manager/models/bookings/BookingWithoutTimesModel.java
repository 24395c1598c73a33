/*
 * Holds one booking as a Parceler @Parcel type that extends BaseBookingModel with identifiers,
 * customer and payment fields, recurrence and series data, sibling bookings, a free-booking token
 * and a status. Its Room annotations mark id as the primary key, rename customerid's column, embed
 * origin and status under prefixed column names and exclude the fields marked @Ignore. The
 * Parcelable wrapper in this package still writes the fields Room ignores. Many boxed fields may
 * be null: their getters turn null into false, 0 or an empty string, and setSeriesid and
 * setCustomerid store 0 as null. The copy constructor duplicates nested objects, and equals and
 * hashCode cover the same field list, each combined with the superclass result.
 */
package com.obtarix.android.manager.models.bookings;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class BookingWithoutTimesModel extends BaseBookingModel implements IDurationModel
{

    //region fields

    private static final String TAG = "BookingWithoutTimesModel";

    public static final String PGUP = "pingup";
    public static final String ONLINE_BOOKING = "onlinebooking";
    public static final String OFFLINE_BOOKING = "offlinebooking";
    public static final String GRPN = "groupon";
    public static final String BLOCKED = "blocked";

    /**
     * Room primary key. As a primitive it defaults to 0 and is never null, so equals compares it
     * with == and the parcel writes it with no null marker.
     */
    @PrimaryKey
    protected long id;
    /**
     * Kept null rather than 0: setSeriesid maps 0 to null and getSeriesid maps null back to 0, so
     * callers see 0 when there is no series.
     */
    protected Long seriesid;

    protected String type;
    protected String appusage;

    protected String created;
    protected String modified;

    /**
     * These Boolean fields can hold null, true or false, but their is-getters collapse null into
     * false; the parcel keeps all three states with its -1 marker.
     */
    protected Boolean paymentindicator;

    protected Boolean seriesmember;
    protected Boolean lmb;

    protected Boolean staffnopreference;

    protected String stripecustomerid;
    protected String squarecustomerid;

    protected String localstarttime;
    protected String localendtime;

    protected Boolean hold;

    /**
     * Stored in the column customer_id rather than a column named after the field; like seriesid,
     * a 0 passed to the setter becomes null.
     */
    @ColumnInfo(name = "customer_id")
    protected Long customerid;

    protected String confirmationidentifier;
    protected String offerconfirmationidentifier;

    protected String specialrequest;
    /**
     * Excluded from Room storage, yet still copied, compared, hashed and parcelled like the stored
     * fields.
     */
    @Ignore
    protected BookingChannel bookingchannel;
    /**
     * Origin's own columns are embedded into this model's table with the origin_ prefix.
     */
    @Embedded(prefix = "origin_")
    protected Origin origin;

    protected String rrule;
    protected Boolean recurring;
    @Ignore
    protected RecurrenceResponseModel recurrence;

    protected Boolean additionalinfo;

    protected String price;
    protected String paidvalue;
    protected String merchantvalue;

    protected String partnerreference;

    protected String offerpurchaseid;

    protected String icalsequence;
    protected String feedbackinvitationid; // feedback invitation identifier

    protected List<PaymentModel> payments;

    /**
     * Also excluded from Room, while still parcelled and taking part in equals and hashCode.
     */
    @Ignore
    protected FreeBookingToken freebookingtoken;

    /**
     * name is not part of equals, hashCode or toString; setName() fills it from the inherited
     * firstname and lastname.
     */
    protected String name;
    protected String invoicekey;

    protected Boolean multisvc;
    protected Integer multisvcindex; // server is one based
    protected Integer multisvctotal;
    protected List<MultiSvcSiblingBooking> multisvcbookings;

    /**
     * Embedded with the status_ prefix, so Status.id and Status.description become the columns
     * status_id and status_description of this model.
     */
    @Embedded(prefix = "status_")
    protected Status status;

    //endregion

    //region ctor


    public BookingWithoutTimesModel() {
        // The cast selects the copy constructor over the Throwable overload, since both accept
        // null. Its null branch leaves every field at its default and sets status to a fresh
        // Status with id 0.
        this((BookingWithoutTimesModel) null);
    }

    /**
     * Forwards isNull to BaseBookingModel; unlike the no-argument constructor, this one leaves
     * status null.
     */
    public BookingWithoutTimesModel(boolean isNull)
    {
        super(isNull);
    }

    /**
     * Passes the error to the superclass; status stays null here as well.
     */
    public BookingWithoutTimesModel(Throwable e)
    {
        super(e);
    }

    /**
     * Copies src field by field after the superclass copies its own part. Channel, origin,
     * recurrence, status and token become new objects, while the payments and sibling lists become
     * new ArrayLists holding the same element objects.
     */
    public BookingWithoutTimesModel(BookingWithoutTimesModel src)
    {

        super(src);

        // A null src yields the same state as new BookingWithoutTimesModel(), with only status
        // set.
        if (src == null)
        {
            this.status = new Status();
            return;
        }

        this.id = src.id;
        this.seriesid = src.seriesid;
        this.type = src.type;
        this.appusage = src.appusage;
        this.created = src.created;
        this.modified = src.modified;
        this.paymentindicator = src.paymentindicator;
        this.seriesmember = src.seriesmember;
        this.lmb = src.lmb;
        this.staffnopreference = src.staffnopreference;
        this.stripecustomerid = src.stripecustomerid;
        this.squarecustomerid = src.squarecustomerid;
        this.localstarttime = src.localstarttime;
        this.localendtime = src.localendtime;
        this.hold = src.hold;
        this.customerid = src.customerid;
        this.confirmationidentifier = src.confirmationidentifier;
        this.offerconfirmationidentifier = src.offerconfirmationidentifier;
        this.specialrequest = src.specialrequest;

        if (src.bookingchannel != null)
            this.bookingchannel = new BookingChannel(src.bookingchannel);

        // Origin is rebuilt from the two values returned by getDesc and getPrefix.
        if (src.origin != null)
            this.origin = new Origin(src.origin.getDesc(), src.origin.getPrefix());

        this.rrule = src.rrule;
        this.recurring = src.recurring;

        if (src.recurrence != null)
            this.recurrence = new RecurrenceResponseModel(src.recurrence);

        this.additionalinfo = src.additionalinfo;
        this.price = src.price;
        this.paidvalue = src.paidvalue;
        this.merchantvalue = src.merchantvalue;
        this.partnerreference = src.partnerreference;
        this.offerpurchaseid = src.offerpurchaseid;
        this.icalsequence = src.icalsequence;
        this.feedbackinvitationid = src.feedbackinvitationid;

        // When src.status is null the copy keeps status null, so only the null-src path guarantees
        // a non-null status.
        if (src.status != null)
            this.status = new Status(src.status);

        // A new list, so adding or removing payments on the copy leaves src's list unchanged,
        // although each PaymentModel object is shared by both.
        if (src.payments != null)
        {
            this.payments = new ArrayList<>(src.payments);
        }

        if (src.freebookingtoken != null)
            this.freebookingtoken = new FreeBookingToken(src.freebookingtoken);

        this.name = src.name;

        this.invoicekey = src.invoicekey;

        this.multisvc = src.multisvc;
        this.multisvcindex = src.multisvcindex;
        this.multisvctotal = src.multisvctotal;

        if(src.multisvcbookings != null)
            this.multisvcbookings = new ArrayList<>(src.multisvcbookings);

    }

    //endregion

    //region public properties

    public long getId()
    {

        return id;

    }

    public void setId(long id)
    {

        this.id = id;

    }

    public String getType()
    {

        return type;

    }

    public void setType(String type)
    {

        this.type = type;

    }

    public String getLocalstarttime()
    {

        return localstarttime;

    }

    public void setLocalstarttime(String localstarttime)
    {

        this.localstarttime = localstarttime;

    }

    public String getLocalendtime()
    {

        return localendtime;

    }

    public void setLocalendtime(String localendtime)
    {

        this.localendtime = localendtime;

    }

    /**
     * May return null for models built through the boolean, Throwable or copy constructors, or
     * after setStatus(null).
     */
    public Status getStatus()
    {

        return status;

    }

    public void setStatus(Status status)
    {

        this.status = status;

    }

    public String getSpecialrequest()
    {

        // Null comes back as an empty string, so callers can append or measure it without a null
        // check.
        return specialrequest == null ? "" : specialrequest;

    }

    public void setSpecialrequest(String specialrequest)
    {

        this.specialrequest = specialrequest;

    }

    public BookingChannel getBookingchannel()
    {

        return bookingchannel;

    }

    public String getBookingchannelAsString()
    {

        // Null stays null here rather than becoming the text "null"; otherwise the result is
        // BookingChannel.toString().
        return this.bookingchannel == null ? null : this.bookingchannel.toString();

    }

    public void setBookingchannel(BookingChannel bookingchannel)
    {

        this.bookingchannel = bookingchannel;

    }

    public Origin getOrigin()
    {

        return origin;

    }

    public void setOrigin(Origin origin)
    {

        this.origin = origin;

    }

    public void setBookingchannelFromString(String strBookingChannel)
    {

        // Input that JavaUtils.isEmpty reports as empty is ignored, which keeps any current
        // channel instead of clearing it.
        if (JavaUtils.isEmpty(strBookingChannel))
            return;

        this.bookingchannel = new BookingChannel(strBookingChannel);

    }

    public String getRrule()
    {

        return rrule;

    }

    public void setRrule(String rrule)
    {

        this.rrule = rrule;

    }

    public RecurrenceResponseModel getRecurrence()
    {

        return recurrence;

    }

    public void setRecurrence(RecurrenceResponseModel recurrence)
    {

        this.recurrence = recurrence;

    }

    public Boolean isRecurring()
    {

        // Null counts as not recurring; the return type is Boolean, but this getter never returns
        // null.
        return recurring == null ? false : recurring;

    }

    public void setRecurring(Boolean recurring)
    {

        this.recurring = recurring;

    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this model and its
     * equals and hashCode results.
     */
    public List<PaymentModel> getPayments()
    {

        return payments;

    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up in this
     * model.
     */
    public void setPayments(List<PaymentModel> paymentModels)
    {

        payments = paymentModels;

    }

    public FreeBookingToken getFreebookingtoken()
    {
        return freebookingtoken;
    }

    public void setFreebookingtoken(FreeBookingToken freebookingtoken)
    {
        this.freebookingtoken = freebookingtoken;
    }

    public Long getSeriesid()
    {

        // A stored null returns 0, so setSeriesid(0L) followed by getSeriesid() also gives 0 while
        // the field holds null.
        return seriesid == null ? 0 : seriesid;

    }

    public void setSeriesid(Long seriesid)
    {

        // Zero and null both store null, so the parcel writes a single -1 marker for either and
        // equals treats the two inputs alike.
        this.seriesid = seriesid == null || seriesid == 0 ? null : seriesid;

    }

    public String getCreated()
    {

        return created;

    }

    public void setCreated(String created)
    {

        this.created = created;

    }

    public String getModified()
    {

        return modified;

    }

    public void setModified(String modified)
    {

        this.modified = modified;

    }

    public Boolean isPaymentindicator()
    {

        return paymentindicator == null ? false : paymentindicator;

    }

    public void setPaymentindicator(Boolean paymentindicator)
    {

        this.paymentindicator = paymentindicator;

    }

    public Boolean isSeriesmember()
    {

        return seriesmember == null ? false : seriesmember;

    }

    public void setSeriesmember(Boolean seriesmember)
    {

        this.seriesmember = seriesmember;

    }

    public Boolean isLmb()
    {

        return lmb == null ? false : lmb;

    }

    public void setLmb(Boolean lmb)
    {

        this.lmb = lmb;

    }

    public Boolean isStaffnopreference()
    {

        return staffnopreference == null ? false : staffnopreference;

    }

    public void setStaffnopreference(Boolean staffnopreference)
    {

        this.staffnopreference = staffnopreference;

    }

    public String getSquarecustomerid()
    {
        return squarecustomerid;
    }

    public void setSquarecustomerid(String squarecustomerid)
    {
        this.squarecustomerid = squarecustomerid;
    }

    public String getStripecustomerid()
    {
        return stripecustomerid;
    }

    public void setStripecustomerid(String stripecustomerid)
    {
        this.stripecustomerid = stripecustomerid;
    }

    public Boolean isHold()
    {

        return hold == null ? false : hold;

    }

    public void setHold(Boolean hold)
    {

        this.hold = hold;

    }

    public Long getCustomerid()
    {

        // Same mapping as getSeriesid: a null customer id is reported as 0.
        return customerid == null ? 0 : customerid;

    }

    public void setCustomerid(Long customerid)
    {

        // As with setSeriesid, both 0 and null leave the field null.
        this.customerid = customerid == null || customerid == 0 ? null : customerid;

    }

    public String getConfirmationidentifier()
    {

        return confirmationidentifier;

    }

    public void setConfirmationidentifier(String confirmationidentifier)
    {

        this.confirmationidentifier = confirmationidentifier;

    }

    public String getOfferconfirmationidentifier()
    {

        // Null comes back as an empty string.
        return offerconfirmationidentifier == null ? "" : offerconfirmationidentifier;

    }

    public void setOfferconfirmationidentifier(String offerconfirmationidentifier)
    {

        this.offerconfirmationidentifier = offerconfirmationidentifier;

    }

    public Boolean isAdditionalinfo()
    {

        return additionalinfo == null ? false : additionalinfo;

    }

    public void setAdditionalinfo(Boolean additionalinfo)
    {

        this.additionalinfo = additionalinfo;

    }

    public String getPrice()
    {

        return price;

    }

    public void setPrice(String price)
    {

        this.price = price;

    }

    public String getPaidvalue()
    {

        return paidvalue;

    }

    public void setPaidvalue(String paidvalue)
    {

        this.paidvalue = paidvalue;

    }

    public String getMerchantvalue()
    {

        return merchantvalue;

    }

    public void setMerchantvalue(String merchantvalue)
    {

        this.merchantvalue = merchantvalue;

    }

    public String getPartnerreference()
    {

        return partnerreference;

    }

    public void setPartnerreference(String partnerreference)
    {

        this.partnerreference = partnerreference;

    }

    public String getOfferpurchaseid()
    {

        return offerpurchaseid;

    }

    public void setOfferpurchaseid(String offerpurchaseid)
    {

        this.offerpurchaseid = offerpurchaseid;

    }

    public String getIcalsequence()
    {

        return icalsequence;

    }

    public void setIcalsequence(String icalsequence)
    {

        this.icalsequence = icalsequence;

    }

    public String getFeedbackinvitationid()
    {

        return feedbackinvitationid;

    }

    public void setFeedbackinvitationid(String feedbackinvitationid)
    {

        this.feedbackinvitationid = feedbackinvitationid;

    }

    public String getAppusage()
    {

        return appusage;

    }

    public void setAppusage(String appusage)
    {

        this.appusage = appusage;

    }

    public String getInvoicekey()
    {

        return invoicekey;

    }

    public void setInvoicekey(String invoicekey)
    {

        this.invoicekey = invoicekey;

    }

    public Boolean getMultisvc()
    {

        // Null reads as false, so this never returns null.
        return multisvc == null ? false : multisvc;

    }

    public void setMultisvc(Boolean multisvc)
    {

        this.multisvc = multisvc;

    }

    public Integer getMultisvcindex()
    {

        return multisvcindex;

    }

    @Transient
    public int getMultisvcindexZeroBased()
    {

        if (multisvcindex == null)
        {
            return -1;
        } else
        {
            return multisvcindex - 1;
        }

    }

    public void setMultisvcindex(Integer multisvcindex)
    {

        this.multisvcindex = multisvcindex;

    }

    public Integer getMultisvctotal()
    {

        return multisvctotal;

    }

    public void setMultisvctotal(Integer multisvctotal)
    {

        this.multisvctotal = multisvctotal;

    }

    public List<MultiSvcSiblingBooking> getMultisvcbookings()
    {

        return multisvcbookings;

    }

    public void setMultisvcbookings(List<MultiSvcSiblingBooking> multisvcbookings)
    {

        this.multisvcbookings = multisvcbookings;

    }

    //endregion

    //region public methods

    public boolean isBlocked()
    {

        // True only when isNullService holds and the name, email and phone, read through inherited
        // getters, are all empty according to JavaUtils.isEmpty; any one of them present makes the
        // booking count as not blocked.
        return isNullService()
                && JavaUtils.isEmpty(getName())
                && JavaUtils.isEmpty(getEmail())
                && JavaUtils.isEmpty(getPhone());

    }

    public void setName(String name)
    {

        this.name = name;

    }

    /**
     * Derives name from the inherited firstname and lastname, replacing any name set earlier.
     */
    public void setName()
    {

        if (JavaUtils.isEmpty(firstname)
                && JavaUtils.isEmpty(lastname))
        {
            // With neither part present, the name falls back to "Blocked" when isNullService holds
            // and to "Unnamed" otherwise.
            this.name = isNullService() ? "Blocked" : "Unnamed";
        }
        else
        {
            // Nulls become empty strings before the parts are joined with a space, and trim drops
            // the space when one side is missing: firstname "X" with lastname null gives "X ",
            // trimmed to "X".
            this.name = ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
        }
    }

    public boolean isSplitOff()
    {

        // Nulls count as false through the getters, so seriesmember true with recurring null is
        // split off, while seriesmember null never is.
        return isSeriesmember() && !isRecurring();

    }

    @Override
    public boolean equals(Object obj)
    {

        // Two models count as equal when the superclass finds them equal and every field hashed
        // below matches. Adding a field to or removing one from hashCode must do the same here.
        if (!(obj instanceof BookingWithoutTimesModel) || !super.equals(obj))
            return false;
        // Reference fields go through Guava Objects.equal, so two nulls match. Lists compare
        // element by element, and status compares by id alone because Status.equals does.
        BookingWithoutTimesModel other = (BookingWithoutTimesModel) obj;
        return id == other.id && Objects.equal(seriesid, other.seriesid) && Objects.equal(type, other.type)
                && Objects.equal(appusage, other.appusage) && Objects.equal(created, other.created)
                && Objects.equal(modified, other.modified) && Objects.equal(paymentindicator, other.paymentindicator)
                && Objects.equal(seriesmember, other.seriesmember) && Objects.equal(lmb, other.lmb)
                && Objects.equal(staffnopreference, other.staffnopreference)
                && Objects.equal(stripecustomerid, other.stripecustomerid)
                && Objects.equal(squarecustomerid, other.squarecustomerid)
                && Objects.equal(localstarttime, other.localstarttime) && Objects.equal(localendtime, other.localendtime)
                && Objects.equal(hold, other.hold) && Objects.equal(customerid, other.customerid)
                && Objects.equal(confirmationidentifier, other.confirmationidentifier)
                && Objects.equal(offerconfirmationidentifier, other.offerconfirmationidentifier)
                && Objects.equal(specialrequest, other.specialrequest) && Objects.equal(rrule, other.rrule)
                && Objects.equal(recurring, other.recurring) && Objects.equal(additionalinfo, other.additionalinfo)
                && Objects.equal(price, other.price) && Objects.equal(paidvalue, other.paidvalue)
                && Objects.equal(merchantvalue, other.merchantvalue)
                && Objects.equal(partnerreference, other.partnerreference)
                && Objects.equal(offerpurchaseid, other.offerpurchaseid) && Objects.equal(icalsequence, other.icalsequence)
                && Objects.equal(feedbackinvitationid, other.feedbackinvitationid)
                && Objects.equal(payments, other.payments) && Objects.equal(invoicekey, other.invoicekey)
                && Objects.equal(status, other.status) && Objects.equal(recurrence, other.recurrence)
                && Objects.equal(freebookingtoken, other.freebookingtoken)
                && Objects.equal(bookingchannel, other.bookingchannel) && Objects.equal(origin, other.origin)
                && Objects.equal(multisvc, other.multisvc) && Objects.equal(multisvcindex, other.multisvcindex)
                && Objects.equal(multisvctotal, other.multisvctotal)
                && Objects.equal(multisvcbookings, other.multisvcbookings);

    }

    @Override
    public int hashCode()
    {

        // Starts from the superclass hash so its state counts too, then folds in each field with a
        // multiply-by-31 step; a null field contributes 0.
        int result = super.hashCode();

        // Folds the 64-bit id into an int by XORing its high and low halves, the same value
        // Long.hashCode gives; an id of 5 contributes 5.
        result = 31 * result + (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.seriesid != null ? this.seriesid.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.appusage != null ? this.appusage.hashCode() : 0);
        result = 31 * result + (this.created != null ? this.created.hashCode() : 0);
        result = 31 * result + (this.modified != null ? this.modified.hashCode() : 0);
        result = 31 * result + (this.paymentindicator != null ? this.paymentindicator.hashCode() : 0);
        result = 31 * result + (this.seriesmember != null ? this.seriesmember.hashCode() : 0);
        result = 31 * result + (this.lmb != null ? this.lmb.hashCode() : 0);
        result = 31 * result + (this.staffnopreference != null ? this.staffnopreference.hashCode() : 0);
        result = 31 * result + (this.stripecustomerid != null ? this.stripecustomerid.hashCode() : 0);
        result = 31 * result + (this.squarecustomerid != null ? this.squarecustomerid.hashCode() : 0);
        result = 31 * result + (this.localstarttime != null ? this.localstarttime.hashCode() : 0);
        result = 31 * result + (this.localendtime != null ? this.localendtime.hashCode() : 0);
        result = 31 * result + (this.hold != null ? this.hold.hashCode() : 0);
        result = 31 * result + (this.customerid != null ? this.customerid.hashCode() : 0);
        result = 31 * result + (this.confirmationidentifier != null ? this.confirmationidentifier.hashCode() : 0);
        result = 31 * result + (this.offerconfirmationidentifier != null ? this.offerconfirmationidentifier.hashCode() : 0);
        result = 31 * result + (this.specialrequest != null ? this.specialrequest.hashCode() : 0);
        result = 31 * result + (this.rrule != null ? this.rrule.hashCode() : 0);
        result = 31 * result + (this.recurring != null ? this.recurring.hashCode() : 0);
        result = 31 * result + (this.additionalinfo != null ? this.additionalinfo.hashCode() : 0);
        result = 31 * result + (this.price != null ? this.price.hashCode() : 0);
        result = 31 * result + (this.paidvalue != null ? this.paidvalue.hashCode() : 0);
        result = 31 * result + (this.merchantvalue != null ? this.merchantvalue.hashCode() : 0);
        result = 31 * result + (this.partnerreference != null ? this.partnerreference.hashCode() : 0);
        result = 31 * result + (this.offerpurchaseid != null ? this.offerpurchaseid.hashCode() : 0);
        result = 31 * result + (this.icalsequence != null ? this.icalsequence.hashCode() : 0);
        result = 31 * result + (this.feedbackinvitationid != null ? this.feedbackinvitationid.hashCode() : 0);
        result = 31 * result + (this.payments != null ? this.payments.hashCode() : 0);
        result = 31 * result + (this.invoicekey != null ? this.invoicekey.hashCode() : 0);
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        result = 31 * result + (this.recurrence != null ? this.recurrence.hashCode() : 0);
        result = 31 * result + (this.freebookingtoken != null ? this.freebookingtoken.hashCode() : 0);
        result = 31 * result + (this.bookingchannel != null ? this.bookingchannel.hashCode() : 0);
        result = 31 * result + (this.origin != null ? this.origin.hashCode() : 0);
        result = 31 * result + (this.multisvc != null ? this.multisvc.hashCode() : 0);
        result = 31 * result + (this.multisvcindex != null ? this.multisvcindex.hashCode() : 0);
        result = 31 * result + (this.multisvctotal != null ? this.multisvctotal.hashCode() : 0);
        result = 31 * result + (this.multisvcbookings != null ? this.multisvcbookings.hashCode() : 0);

        // Writes every computed hash to the Android log at info level, once per call, including
        // calls made by hash-based collections.
        Log.i(TAG, "hashCode: " + result);

        return result;

    }

    @Override
    public String toString()
    {

        // Joins two helper strings with super.toString() between them, for example
        // BookingWithoutTimesModel{id=5}, then the superclass text, then
        // BookingWithoutTimesModel{seriesid=..., ...}.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                + super.toString()
                + MoreObjects.toStringHelper(this)
                .add("seriesid", seriesid)
                .add("type", type)
                .add("appusage", appusage)
                .add("created", created)
                .add("modified", modified)
                .add("paymentindicator", paymentindicator)
                .add("seriesmember", seriesmember)
                .add("lmb", lmb)
                .add("staffnopreference", staffnopreference)
                .add("stripecustomerid", stripecustomerid)
                .add("squarecustomerid", squarecustomerid)
                .add("localstarttime", localstarttime)
                .add("localendtime", localendtime)
                .add("hold", hold)
                .add("customerid", customerid)
                .add("confirmationidentifier", confirmationidentifier)
                .add("offerconfirmationidentifier", offerconfirmationidentifier)
                .add("specialrequest", specialrequest)
                .add("rrule", rrule)
                .add("recurring", recurring)
                .add("additionalinfo", additionalinfo)
                .add("price", price)
                .add("paidvalue", paidvalue)
                .add("merchantvalue", merchantvalue)
                .add("partnerreference", partnerreference)
                .add("offerpurchaseid", offerpurchaseid)
                .add("icalsequence", icalsequence)
                .add("feedbackinvitationid", feedbackinvitationid)
                .add("payments", payments)
                .add("invoicekey", invoicekey)
                .add("status", status)
                .add("recurrence", recurrence)
                .add("freebookingtoken", freebookingtoken)
                .add("bookingchannel", bookingchannel)
                .add("origin", origin)
                .add("multisvc", multisvc)
                .add("multisvcindex", multisvcindex)
                .add("multisvctotal", multisvctotal)
                .add("multisvcbookings", multisvcbookings)
                .toString();

    }

    //endregion

    //region inner classes
    @Parcel
    public static class FreeBookingToken
    {

        protected long id;
        protected Boolean valid;

        public FreeBookingToken()
        {

        }
        /**
         * src must not be null; both fields are copied directly, and a null valid stays null.
         */
        public FreeBookingToken(FreeBookingToken src)
        {

            this.id = src.id;
            this.valid = src.valid;

        }
        public long getId()
        {
            return id;
        }

        public void setId(long id)
        {
            this.id = id;
        }

        public Boolean isValid()
        {

            // Null reads as false, so this never returns null.
            return valid == null ? false : valid;

        }

        public void setValid(Boolean valid)
        {
            this.valid = valid;
        }

        @Override
        public boolean equals(Object obj)
        {

            // Equality is decided by comparing hashCode values, which combine id and valid.
            return obj != null && obj instanceof FreeBookingToken && this.hashCode() == obj.hashCode();

        }

        @Override
        public int hashCode()
        {

            // For example, id 7 with valid true gives 7 * 31 + 1231 = 1448, and with valid null it
            // gives 217.
            int result = (int) (this.id ^ (this.id >>> 32));
            result = 31 * result + (this.valid != null ? this.valid.hashCode() : 0);
            return result;

        }

        @Override
        public String toString()
        {

            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("valid", valid)
                    .toString();

        }

    }
    /**
     * Embedded in the booking's table through the status_ prefix and parcelled by its own wrapper;
     * the long constants name status id values 1 through 10.
     */
    @Parcel
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class Status
    {

        //region fields

        public static final long PENDING = 1;
        public static final long NEW = 2;
        public static final long ACKNOWLEDGED = 3;
        public static final long COMPLETED = 4;
        public static final long CANCELLED = 5;
        public static final long CUSTOMER_CANCELLED = 6;
        public static final long EXPIRED = 7;
        public static final long NOSHOW = 8;
        public static final long WAITLIST_RESERVED = 9;
        public static final long WAITLIST_RESERVED_CANCELLED = 10;

        protected long id;
        protected String description;

        //endregion

        //region ctor

        public Status()
        {

        }

        // src must not be null; id and description are copied.
        public Status(Status src)
        {

            this.id = src.id;
            this.description = src.description;

        }

        //endregion

        //region public properties

        public long getId()
        {

            return id;

        }

        public void setId(long id)
        {

            this.id = id;

        }

        public String getDescription()
        {

            return description;

        }

        public void setDescription(String description)
        {

            this.description = description;

        }

        //endregion

        //region public methods

        @Override
        public boolean equals(Object obj)
        {

            // Compares hashCode values, which depend only on id, so two statuses with the same id
            // are equal whatever their descriptions; the booking's equals relies on this when it
            // compares status.
            return obj instanceof Status && this.hashCode() == obj.hashCode();

        }

        @Override
        public int hashCode()
        {

            // Folds id to an int the way Long.hashCode does, so the ids 1 through 10 hash to
            // themselves.
            return (int) (this.id ^ (this.id >>> 32));

        }

        @Override
        public String toString()
        {

            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("description", description)
                    .toString();

        }

        //endregion
    }

    //endregion
}
