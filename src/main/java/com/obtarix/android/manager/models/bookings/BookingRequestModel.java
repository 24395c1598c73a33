/*
 * Request model for a booking. It adds payer, payment-reference, recurrence, apply-to, split-from
 * and double-booking fields to those inherited from BaseBookingModel. The companion Parcelable
 * wrapper assigns these protected fields directly, and also the inherited ones such as split,
 * resourceid and locationid. The copy constructor makes a separate list and recurrence but shares
 * the strings. Setters convert the double-booking dates between strings and Joda LocalDateTime
 * through JavaUtils, and run process on a recurrence when it is set.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.utils.JavaUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;

@Parcel
public class BookingRequestModel extends BaseBookingModel implements IDurationModel {

    protected String payerid;

    protected RecurrenceRequestModel recurrence;
    /**
     * Dates are kept as strings; getDoublebookingdatesAsLDTs and setDoublebookingdatesFromLDTs
     * convert them to and from LocalDateTime through JavaUtils.
     */
    protected List<String> doublebookingdates;
    protected String applyto;
    protected String splitfrom;
    protected String sendemail;
    /**
     * Exposed only through getStripetoken and setStripetoken, and labelled stripetoken in
     * toString.
     */
    protected String token;
    protected String stripepaymentintentid;
    protected String chargeid;
    protected String clientchargeid;
    protected String chargeamount;
    protected String stripecustomerid;
    protected String squarecustomerid;

    /**
     * The Parcelable reader needs this no-argument constructor because it builds an empty instance
     * and then fills in its fields.
     */
    public BookingRequestModel() {
    }

    /**
     * super(other) has to run before the null check, so a null other is also passed to the base
     * constructor. After a null other returns, this class's fields stay null.
     */
    public BookingRequestModel(BookingRequestModel other) {
        super(other);
        if (other == null) {
            return;
        }

        this.payerid = other.payerid;
        this.applyto = other.applyto;
        this.splitfrom = other.splitfrom;
        this.sendemail = other.sendemail;
        this.token = other.token;
        this.stripepaymentintentid = other.stripepaymentintentid;
        this.chargeid = other.chargeid;
        this.clientchargeid = other.clientchargeid;
        this.chargeamount = other.chargeamount;
        this.stripecustomerid = other.stripecustomerid;
        this.squarecustomerid = other.squarecustomerid;


        // A list rejected by JavaUtils.isNotEmpty is not copied, which leaves this field null. A
        // list that is copied becomes a new ArrayList, so adding to or removing from one list does
        // not change the other.
        if (JavaUtils.isNotEmpty(other.doublebookingdates)) {
            this.doublebookingdates = new ArrayList<>(other.doublebookingdates);
        }

        if (other.recurrence != null) {
            // Builds a separate RecurrenceRequestModel from the source, so the two models do not
            // share one recurrence object.
            this.recurrence = new RecurrenceRequestModel(other.recurrence);
        }

    }

    /**
     * Resets the inherited split flag to null; when this model is then parcelled, only the -1 null
     * marker is written for split.
     */
    public void cleanUpBeforeApiCall() {
        this.split = null;
    }

    public String getPayerid() {
        return this.payerid;
    }

    public void setPayerid(String payerid) {
        this.payerid = payerid;
    }

    public String getApplyto() {
        return this.applyto;
    }

    public void setApplyto(String applyto) {
        this.applyto = applyto;
    }

    public String getSplitfrom() {
        return this.splitfrom;
    }

    public void setSplitfrom(String splitfrom) {
        this.splitfrom = splitfrom;
    }

    public String getSendemail() {
        return this.sendemail;
    }

    public void setSendemail(String sendemail) {
        this.sendemail = sendemail;
    }

    public String getStripetoken() {
        return this.token;
    }

    public void setStripetoken(String stripetoken) {
        this.token = stripetoken;
    }

    public String getStripepaymentintentid() {
        return this.stripepaymentintentid;
    }

    public void setStripepaymentintentid(String stripepaymentintentid) {
        this.stripepaymentintentid = stripepaymentintentid;
    }

    public String getChargeid() {
        return chargeid;
    }

    public void setChargeid(String chargeid) {
        this.chargeid = chargeid;
    }

    public String getClientchargeid() {
        return clientchargeid;
    }

    public void setClientchargeid(String clientchargeid) {
        this.clientchargeid = clientchargeid;
    }

    public String getSquarecustomerid() {
        return squarecustomerid;
    }

    public void setSquarecustomerid(String squarecustomerid) {
        this.squarecustomerid = squarecustomerid;
    }

    public String getStripecustomerid() {
        return stripecustomerid;
    }

    public void setStripecustomerid(String stripecustomerid) {
        this.stripecustomerid = stripecustomerid;
    }

    public String getChargeamount() {
        return chargeamount;
    }

    public void setChargeamount(String chargeamount) {
        this.chargeamount = chargeamount;
    }

    public List<String> getDoublebookingdates() {
        return this.doublebookingdates;
    }

    public List<LocalDateTime> getDoublebookingdatesAsLDTs() {
        return JavaUtils.getStringsAsLDTs(doublebookingdates);
    }

    public void setDoublebookingdates(List<String> doublebookingdates) {
        this.doublebookingdates = doublebookingdates;
    }

    public void setDoublebookingdatesFromLDTs(List<LocalDateTime> doublebookingdates) {
        this.doublebookingdates = JavaUtils.getStringsFromLDTs(doublebookingdates);
    }

    public RecurrenceRequestModel getRecurrence() {
        return this.recurrence;
    }

    /**
     * process runs only on a non-null recurrence passed here. The copy constructor and the
     * Parcelable reader assign the field directly, so process does not run on those paths.
     */
    public void setRecurrence(RecurrenceRequestModel recurrence) {
        if (recurrence != null) {
            recurrence.process();
        }
        this.recurrence = recurrence;
    }

    @Override
    public String toString() {
        // Starts with the base class's toString output, then lists this class's fields.
        return getClass().getSimpleName() + " {" +
                super.toString() +
                ", payerid='" + payerid + '\'' +
                ", recurrence=" + recurrence +
                ", doublebookingdates=" + doublebookingdates +
                ", applyto='" + applyto + '\'' +
                ", splitfrom='" + splitfrom + '\'' +
                ", sendemail='" + sendemail + '\'' +
                ", stripetoken='" + token + '\'' +
                ", stripepaymentintentid='" + stripepaymentintentid + '\'' +
                ", chargeamount='" + chargeamount + '\'' +
                ", squarecustomerid='" + squarecustomerid + '\'' +
                ", stripecustomerid='" + stripecustomerid + '\'' +
                '}';
    }

}
