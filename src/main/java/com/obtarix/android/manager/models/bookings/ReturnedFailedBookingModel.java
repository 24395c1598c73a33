/*
 * Response model for a failed booking request, holding the status, ids, code and lists of reasons,
 * clashes, double clashes and bookings, plus nested Reasons, Bookings and Clashes types marked for
 * Parceler. crashData is filled by ReturnedFailedBookingModel__MemberInjector and is used only to
 * report exceptions from getFirstReasonDesc. Clashes objects need jodaTimeUtils set before
 * getLocalstartAsLocalDate is called.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;
import org.parceler.Transient;

public class ReturnedFailedBookingModel extends AbstractBaseResponse {

  private static final String TAG = "ReturnedFailedBookingModel";

  public static final String ERROR_BOOKING_REASON_DESC_CLASHES = "clashes";

  @Inject
  CrashData crashData;

  protected String status;
  protected long bestavailableresourceid;
  protected long bookingid;
  protected long code;
  protected List<Reasons> reasons;
  protected List<Clashes> clashes;
  protected List<Clashes> doubleclashes;
  protected List<Bookings> bookings;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public long getBestavailableresourceid() {
    return bestavailableresourceid;
  }

  public void setBestavailableresourceid(long bestavailableresourceid) {
    this.bestavailableresourceid = bestavailableresourceid;
  }

  public long getBookingid() {
    return bookingid;
  }

  public void setBookingid(long bookingid) {
    this.bookingid = bookingid;
  }

  public long getCode() {
    return code;
  }

  public void setCode(long code) {
    this.code = code;
  }

  public List<Reasons> getReasons() {
    return reasons;
  }

  public void setReasons(List<Reasons> reasons) {
    this.reasons = reasons;
  }

  public List<Clashes> getClashes() {
    return clashes;
  }

  public void setClashes(List<Clashes> clashes) {
    this.clashes = clashes;
  }

  public List<Clashes> getDoubleclashes() {
    return doubleclashes;
  }

  public void setDoubleclashes(List<Clashes> doubleclashes) {
    this.doubleclashes = doubleclashes;
  }

  public List<Bookings> getBookings() {
    return bookings;
  }

  public void setBookings(List<Bookings> bookings) {
    this.bookings = bookings;
  }

  /**
   * Returns the first reason's description, which may itself be null, when
   * JavaUtils.isNotEmpty(reasons) holds; otherwise it returns an empty string. Any exception while
   * reading also yields an empty string, after it is passed to crashData under TAG. For example,
   * reasons holding one entry with description null returns null, not "".
   */
  public String getFirstReasonDesc() {
    try {
      if (JavaUtils.isNotEmpty(reasons)) {
        return reasons.get(0).getDescription();
      }
    } catch (Exception e) {
      crashData.e(TAG, e);
    }

    return "";
  }

  @Override
  public String toString() {
    return "ReturnedFailedBookingModel{" +
        "status='" + status + '\'' +
        ", bestavailableresourceid=" + bestavailableresourceid +
        ", bookingid=" + bookingid +
        ", code=" + code +
        ", reasons=" + (JavaUtils.isNotEmpty(reasons) ? reasons.get(0).getField() : reasons) +
        ", clashes=" + clashes +
        ", bookings=" + bookings +
        '}';
  }

  @Parcel
  public static class Reasons {
    protected String description;
    protected String field;


    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String getField() {
      return field;
    }

    public void setField(String field) {
      this.field = field;
    }
  }

  @Parcel
  public static class Bookings {
    protected String start;
    protected String localstart;
    protected String end;
    protected String localend;


    public String getStart() {
      return start;
    }

    public void setStart(String start) {
      this.start = start;
    }

    public String getLocalstart() {
      return localstart;
    }

    public void setLocalstart(String localstart) {
      this.localstart = localstart;
    }

    public String getEnd() {
      return end;
    }

    public void setEnd(String end) {
      this.end = end;
    }

    public String getLocalend() {
      return localend;
    }

    public void setLocalend(String localend) {
      this.localend = localend;
    }
  }

  @Parcel
  public static class Clashes {
    protected String start;
    protected String localstart;

    /**
     * Both transient markers keep this helper out of parcels and Java serialization, so after
     * unparcelling it must come from injection.
     */
    @Transient
    @Inject
    transient JodaTimeUtils jodaTimeUtils;

    /**
     * Every construction, including the one in
     * ReturnedFailedBookingModel$Clashes$$Parcelable.read, calls JavaUtils.inject on the new
     * instance.
     */
    public Clashes() {
      JavaUtils.inject(this);
    }

    public String getStart() {
      return start;
    }

    public void setStart(String start) {
      this.start = start;
    }

    public String getLocalstart() {
      return localstart;
    }

    public void setLocalstart(String localstart) {
      this.localstart = localstart;
    }

    /**
     * Parses localstart through jodaTimeUtils; if that field was never set, this throws a
     * NullPointerException.
     */
    public LocalDateTime getLocalstartAsLocalDate() {
      return jodaTimeUtils.string2LocalDateTime(localstart);
    }
  }
}
