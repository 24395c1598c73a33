/*
 * Abstract data-binding view model that exposes display text and visibility flags for one
 * appointment's details. Its state is a BookingDetails, set directly or built from a Bundle by
 * setAppointmentDetails, plus optional payments and card data set by callers. Most bindable
 * getters read the original booking from those details and fall back to null, false, zero or a
 * none string when there is none. Injected databases and utilities supply service and staff names,
 * user roles and the time zone. Subclasses hook in through initViewModel, which runs when new
 * details load, and refresh bindings through notifyAllPeriods or setPaymentsModel.
 */
package com.obtarix.android.manager.screens.appointments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.bookings.BookingChannel;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.bookings.Origin;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.payment.CashPaymentModel;
import com.obtarix.android.manager.models.payment.GiftCertPaymentModel;
import com.obtarix.android.manager.models.payment.MiscPaymentModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.util.StatesUtil;
import com.obtarix.android.manager.viewstates.duration.DurationDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public abstract class BaseAppointmentViewModel extends BaseObservable {

    @Inject
    protected Context context;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected BookingService bookingService;
    @Inject
    protected UserDb userDb;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected StatesUtil statesUtil;
    @Inject
    protected AppUtils appUtils;
    @Inject
    protected TimeUtils timeUtils;
    @Inject
    protected JodaTimeUtils jodaTimeUtils;

    /**
     * Nearly every getter dereferences this without a null check, so it must be set through
     * setAppointmentDetails or setBookingDetails before the layout binds.
     */
    protected BookingDetails bookingDetails;
    /**
     * Optional; only getCostStatus reads it, and when it is null the payment indicator alone
     * decides.
     */
    private PaymentsModel paymentsModel;
    /**
     * Card shown by getCardStatus and getCardText; callers set it, and nothing here loads it.
     */
    private PaymentModel.Card card;

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public PaymentModel.Card getCard() {
        return card;
    }

    /**
     * Raises no property change, so the cardStatus and cardText bindings update only when
     * something else notifies them.
     */
    public void setCard(PaymentModel.Card card) {
        this.card = card;
    }

    public void setPaymentsModel(PaymentsModel paymentsModel) {
        this.paymentsModel = paymentsModel;
        // getCostStatus reads paymentsModel, so its binding is refreshed here.
        notifyPropertyChanged(BR.costStatus);
    }

    public BaseAppointmentViewModel() {
        // Injection is requested at construction because the getters read context, the databases
        // and the utilities; a getter called while those are still null would fail.
        JavaUtils.inject(this);
    }

    public void setAppointmentDetails(Bundle bundle, boolean isExistingBooking) {
        // If the bundle yields no details, the previous state stays untouched and initViewModel is
        // skipped.
        BookingDetails bookingDetails = AppUtils.getDetailsFromBundle(bundle, baseUtils, isExistingBooking);
        if (bookingDetails != null) {
            this.bookingDetails = bookingDetails;
            initViewModel();
        }
    }

    /**
     * Runs after each successful setAppointmentDetails, once bookingDetails holds the new value;
     * the base version does nothing.
     */
    protected void initViewModel() {
        // to be overridden in subclasses
    }

    public BookingModel getOriginalBooking() {
        return this.bookingDetails.getOriginalBooking();
    }

    public long getBookingId() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return bookingModel == null ? 0 : bookingModel.getId();
    }

    /**
     * These getters return null, false or zero when there is no original booking, rather than
     * failing.
     */
    public BookingWithoutTimesModel.Status getStatus() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        } else {
            return bookingModel.getStatus();
        }
    }

    public boolean isRecurring() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return false;
        } else {
            return bookingModel.isRecurring();
        }
    }

    public boolean isSplitOff() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return false;
        } else {
            return bookingModel.isSplitOff();
        }
    }


    public RecurringDetails getRecurringDetails() {
        return this.bookingDetails.getRecurringDetails();
    }

    public String getEmail() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        } else {
            return bookingModel.getEmail();
        }
    }

    public long getCustomerid() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return 0L;
        } else {
            return bookingModel.getCustomerid();
        }
    }

    public boolean isOfferBooking() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return false;
        } else {
            return JavaUtils.isNotEmpty(bookingModel.getOfferpurchaseid());
        }
    }

    /**
     * Maps a one-letter recurrence frequency to a localized label: D is daily, W weekly, M monthly
     * and S specific. Null, empty or any other code returns the literal "None", not the none
     * string resource used elsewhere; for example "Y" gives "None".
     */
    String getRecurringText(String frequency) {
        if (JavaUtils.isNotEmpty(frequency)) {
            if (frequency.equals("D")) {
                return context.getString(R.string.daily);
            } else if (frequency.equals("W")) {
                return context.getString(R.string.weekly);
            } else if (frequency.equals("M")) {
                return context.getString(R.string.monthly);
            } else if (frequency.equals("S")) {
                return context.getString(R.string.specific);
            }
        }
        return "None";
    }

    public DurationDetails getDurationDetails() {
        return this.bookingDetails.getDurationDetails();
    }

    /**
     * Refreshes the three bindings that read DurationDetails; call it after the duration or buffer
     * changes, since nothing in this class notifies them otherwise.
     */
    void notifyAllPeriods() {
        notifyPropertyChanged(BR.durationLabel);
        notifyPropertyChanged(BR.durationText);
        notifyPropertyChanged(BR.bufferText);
    }

    public String getPhoneNumber() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        } else {
            return bookingModel.getPhone();
        }
    }


    @Bindable
    public String getServiceName() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        } else {
            // The name lookup runs first, but a booking marked as a null service is treated like
            // an unknown service even when a name is found. The customer then decides between the
            // no-service label and the block label.
            String serviceName = orgInfoDb.getServiceNameFromId(bookingModel.getServiceIdAsLong());
            if (JavaUtils.isEmpty(serviceName) || bookingModel.isNullService()) {
                if (getCustomerPresent()) return context.getString(R.string.no_service);
                else return context.getString(R.string.block);
            }
            // At most one tag applies: a groupon or pingup channel, matched case-sensitively,
            // wraps the name. Only when neither matches does a non-empty offer confirmation id
            // wrap it instead.
            BookingChannel bookingChannel = bookingModel.getBookingchannel();
            if (bookingChannel != null && bookingChannel.getName().equals("groupon")) {
                serviceName = context.getString(R.string.grpn_service_name, serviceName);
            }
            else if(bookingChannel != null && bookingChannel.getName().equals("pingup")) {
                serviceName = context.getString(R.string.pgup_service_name, serviceName);
            }
            else if (JavaUtils.isNotEmpty(bookingModel.getOfferconfirmationidentifier())) {
                // mark the service name of offer bookings
                serviceName = context.getString(R.string.offer_service_name, serviceName);
            }

            // The origin prefix is applied last, around any tag, so a groupon booking with an
            // origin becomes comms_service_name(prefix, grpn_service_name(name)). Blocks and
            // no-service bookings return earlier and never get the prefix.
            Origin origin = bookingModel.getOrigin();
            if (origin != null) {
                return context.getString(R.string.comms_service_name, origin.getPrefix(), serviceName);
            } else return serviceName;
        }
    }

    public String getServiceId() {

        return this.bookingDetails.getServiceId();
    }

    @Bindable
    public String getStaffName() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        } else {
            return orgInfoDb.getResourceNameFromId(bookingModel.getResourceid());
        }
    }

    /**
     * True only when the original booking has a non-empty customer id; getServiceName uses it to
     * tell a block from a booking without a service.
     */
    @Bindable
    public boolean getCustomerPresent() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return (bookingModel == null) ? false : JavaUtils.isNotEmpty(bookingModel.getCustomerid());
    }

    @Bindable
    public String getCustomerName() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return context.getString(R.string.none);
        } else {
            // Fallback order: the stored name if it is non-empty, else the none string for a
            // blocked slot, else the unnamed string. A missing booking also gives none.
            String name = bookingModel.getName();
            if (JavaUtils.isNotEmpty(name)) {
                return name;
            }
            if (bookingModel.isBlocked()) {
                return context.getString(R.string.none);
            } else {
                return context.getString(R.string.unnamed);
            }
        }
    }

    @Bindable
    public boolean isEmailVisible() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return (bookingModel == null) ? false : JavaUtils.isNotEmpty(bookingModel.getEmail());
    }

    @Bindable
    public String getCustomerEmail() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel != null) {
            String email = bookingModel.getEmail();
            if (JavaUtils.isNotEmpty(email)) {
                return email;
            }
        }
        return context.getString(R.string.none);
    }

    @Bindable
    public boolean isPhoneVisible() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return (bookingModel == null) ? false : JavaUtils.isNotEmpty(bookingModel.getPhone());
    }

    @Bindable
    public String getPhone() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        // The raw number is checked through getPhoneNumber, which covers a missing booking, and
        // only then formatted; an empty number shows the none string.
        if (JavaUtils.isNotEmpty(getPhoneNumber())) {
            return JavaUtils.formatPhoneNumber(bookingModel.getPhone());
        }
        return context.getString(R.string.none);
    }

    @Bindable
    public int getStaffPrefIndicatorVisible() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        // Returns a View visibility constant, not a boolean: VISIBLE when a booking exists and the
        // customer asked for specific staff, GONE when there is no booking or no staff preference.
        return bookingModel != null && !bookingModel.isStaffnopreference() ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean isCancelButtonVisible() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null || bookingModel.getStatus() == null) return false;
        // A null status hides the button, as in getEditAccess. getEditAccess already returns false
        // for ids 5 and 6, so this check repeats it.
        long statusId = bookingModel.getStatus().getId();
        boolean canEdit = getEditAccess();

        return canEdit && statusId != BookingWithoutTimesModel.Status.CANCELLED && statusId != BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED;
    }

    @Bindable
    public String getDurationText() {
        return getDurationDetails().getDurationText();
    }


    @Bindable
    public String getDurationLabel() {
        return getDurationDetails().getDurationLabel();
    }

    @Bindable
    public String getBufferText() {
        return getDurationDetails().getBufferpostduration();
    }

    @Bindable
    public String getRevenueText() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return null;
        else {
            String revenue = bookingModel.getRevenue();
            // No original booking gives null, while a booking without revenue shows the fixed text
            // "$0.00" rather than a formatted resource.
            return JavaUtils.isNotEmpty(revenue) ? context.getString(R.string.revenue_amount, revenue) : "$0.00";
        }
    }

    @Bindable
    public Boolean getCardStatus() {
        // A card counts only when its card id is non-null and non-empty; getCardText uses the same
        // test, so the two bindings agree.
        if (card != null && card.getCardid() != null && !card.getCardid().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Bindable
    public String getCardText() {
        if (card != null && card.getCardid() != null && !card.getCardid().isEmpty()) {
            // For example, type "Visa" and last4 "4242" give "Visa x4242".
            return card.getType() + " x" + card.getLast4();
        } else {
            return "None";
        }
    }

    @Bindable
    public boolean getRevenueEnabled() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return false;
        String revenue = bookingModel.getRevenue();
        return JavaUtils.isNotEmpty(revenue) ? true : false;
    }

    @Bindable
    public String getPaidText() {
        InvoiceModel invoiceModel = bookingDetails.getInvoiceModel();
        // Shows the invoice balance amount formatted as dollars; with no invoice it shows the paid
        // text for zero.
        float amount = invoiceModel != null ? invoiceModel.getBalanceamount() : 0f;
        return context.getString(R.string.paid, JavaUtils.getDollarsInString(amount));
    }

    @Bindable
    public boolean getHasPayments() {
        return this.bookingDetails.hasPayments();
    }

    @Bindable
    public boolean getPaymentsIndicator() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return bookingModel != null && bookingModel.isPaymentindicator();
    }

    @Bindable
    public boolean getCostStatus() {
        if (paymentsModel != null) {
            List<PaymentModel> payments = paymentsModel.getPayments();
            List<GiftCertPaymentModel> giftCertPayments = paymentsModel.getGiftcertpayments();
            List<CashPaymentModel> cashPayments = paymentsModel.getCashpayments();
            List<MiscPaymentModel> miscPayments = paymentsModel.getMiscpayments();
            // One case overrides the booking's payment indicator: when the payments model holds
            // exactly one entry in payments with no transaction type, and no gift certificate,
            // cash or misc payments, cost status is false. With two such entries, or one plus a
            // cash payment, this check fails and the indicator decides.
            if (JavaUtils.isNotEmpty(payments) && JavaUtils.isEmpty(giftCertPayments) && JavaUtils.isEmpty(cashPayments)
                    && JavaUtils.isEmpty(miscPayments) && payments.size() == 1 && payments.get(0).getTransactiontype() == null)
                return false;
        }
        // Without a payments model, or outside that single case, this matches
        // getPaymentsIndicator.
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return bookingModel != null && bookingModel.isPaymentindicator();
    }

    @Bindable
    public boolean getPaymentStarted() {
        return this.bookingDetails.isPaymentStarted();
    }

    @Bindable
    public boolean getPaymentCompleted() {
        return this.bookingDetails.isPaymentCompleted();
    }

    @Bindable
    public String getRecurringText() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel != null) {
            // A recurring booking shows its frequency label, and a non-recurring split-off booking
            // says it was split from another. Anything else, including a missing booking, shows
            // the none string.
            if (isRecurring()) {
                return getRecurringText(bookingModel.getRecurrence().getFrequency());
            } else {
                if (bookingModel.isSplitOff()) {
                    return context.getString(R.string.split_from_another);
                }
            }
        }
        return context.getString(R.string.none);

    }

    @Bindable
    public boolean isResendButtonVisible() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return false;
        boolean canEdit = getEditAccess();
        if (!canEdit) return false;

        // Resend needs edit access, a booking time not yet in the past and an email. The channel
        // must be empty or something other than groupon or pingup, compared ignoring case, unlike
        // the case-sensitive match in getServiceName.
        String channel = bookingModel.getBookingchannelAsString();
        return !bookingDetails.isBookingTimeInPast()
                && !JavaUtils.isEmpty(bookingModel.getEmail())
                && (!JavaUtils.isNotEmpty(channel) || (!channel.equalsIgnoreCase("groupon")&&!channel.equalsIgnoreCase("pingup")));
    }

    @Bindable
    public boolean getEditAccess() {
        BookingModel bookingModel = bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return false;
        } else {
            boolean editAccess = false;
            BookingWithoutTimesModel.Status currentStatus = bookingModel.getStatus();
            if (currentStatus != null) {
                long statusId = currentStatus.getId();
                // bookings with status 5 or 6 are not editable
                boolean editableStatus = statusId != BookingWithoutTimesModel.Status.CANCELLED && statusId != BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED;
                // Any one of three grants access: the signed-in user is the principal, holds the
                // edit-calendar role, or is the staff resource the booking belongs to. Access is
                // still refused for a cancelled status or a null status.
                boolean hasAccess = userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_EDIT_CALENDAR)
                        || bookingModel.getResourceid() == userDb.getSignedInUserResourceId();
                editAccess = hasAccess && editableStatus;
            }
            return editAccess;
        }
    }

    @Bindable
    public boolean isLmb() {
        BookingModel bookingModel = bookingDetails.getOriginalBooking();
        return bookingModel == null ? false : bookingModel.isLmb();
    }

    @Bindable
    public boolean isCustomerLocLayoutVisible() {
        return JavaUtils.isNotEmpty(getAddress());
    }

    public AddressModel getAddress() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        return (bookingModel == null) ? null : bookingModel.getAddress();
    }

    @Bindable
    public String getAddress1() {
        AddressModel address = getAddress();
        if (JavaUtils.isEmpty(address)) return null;
        // There are three outcomes: null when there is no address object, the none string when the
        // address holds no data, and otherwise address1, or null if that line alone is empty.
        if (!address.hasAddress()) {
            return context.getString(R.string.none);
        }
        return JavaUtils.isNotEmpty(address.getAddress1()) ? address.getAddress1() : null;
    }

    @Bindable
    public String getCity() {
        AddressModel address = getAddress();
        if (JavaUtils.isEmpty(address)) return null;
        return JavaUtils.isNotEmpty(address.getCity()) ? address.getCity() : null;
    }

    public String getStateProvinceCode() {

        AddressModel address = getAddress();
        if (JavaUtils.isEmpty(address)) return null;
        return JavaUtils.isNotEmpty(address.getState()) ? address.getState() : null;
    }

    public String getPostalCode() {
        AddressModel address = getAddress();
        if (JavaUtils.isEmpty(address)) return null;
        return (JavaUtils.isNotEmpty(address.getPostalcode())) ? address.getPostalcode() : null;
    }

    @Bindable
    public String getStateAndZipCode() {
        String stateProvinceCode = getStateProvinceCode();
        String postalCode = getPostalCode();
        if (JavaUtils.isNotEmpty(stateProvinceCode) || JavaUtils.isNotEmpty(postalCode)) {
            // Joins the parts with one space and leaves a blank for a missing part, so state "CA"
            // with no postal code gives "CA ". When both parts are missing the result is null.
            return (stateProvinceCode != null ? stateProvinceCode : "") + " " + (postalCode != null ? postalCode : "");
        }

        return null;
    }

    @Bindable
    public String getCustomerSpecialRequest() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return null;
        String specialrequest = bookingModel.getSpecialrequest();
        return JavaUtils.isNotEmpty(specialrequest) ? specialrequest : context.getString(R.string.none);
    }

    @Bindable
    public String getSpMemo() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return null;
        String memo = bookingModel.getSpmemo();
        return JavaUtils.isNotEmpty(memo) ? memo : context.getString(R.string.none);
    }

    @Bindable
    public String getConfirmationId() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) return null;
        // An offer confirmation id takes precedence and is shown through the offer id format;
        // otherwise the plain confirmation id is returned, which may be null.
        if (JavaUtils.isNotEmpty(bookingModel.getOfferconfirmationidentifier())) {
            return context.getString(R.string.offer_id_txt, bookingModel.getOfferconfirmationidentifier());
        } else {
            return bookingModel.getConfirmationidentifier();
        }
    }

    /**
     * Reads the original booking with no null check, so call it only when an existing booking is
     * loaded.
     */
    public String getLocalstarttime() {
        return bookingDetails.getOriginalBooking().getLocalstarttime();
    }

    @Bindable
    public String getTimeAgoLabel() {
        BookingModel bookingModel = this.bookingDetails.getOriginalBooking();
        if (bookingModel == null) {
            return null;
        }
        String localTimeZone = jodaTimeUtils.getTimeZoneLocal();
        // The created timestamp is read as ISO UTC and placed in the local time zone from
        // jodaTimeUtils, then measured against the current time to build the relative text.
        DateTime bookingDate = timeUtils.IsoUtcToDateTimeWithTimezone(bookingModel.getCreated(), localTimeZone);
        Duration timeCompare = new Duration(bookingDate, DateTime.now());
        String receivedTime = JavaUtils.durationInString(timeCompare.getMillis());
        // When the formatted duration is only the suffix " ago", with no amount in front, the
        // label reads "just now" instead.
        if (receivedTime.equals(" ago")) {
            receivedTime = "just now";
        }
        return context.getString(R.string.received_time_text, receivedTime);
    }


}
