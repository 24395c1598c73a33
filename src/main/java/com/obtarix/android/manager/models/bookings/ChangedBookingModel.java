/*
 * Response model pairing a changed booking with its original version and a list of booking times;
 * getBooking and getOriginalbooking override a supertype's methods. @Parcel links it to
 * ChangedBookingModel$$Parcelable, which assigns these protected fields directly from the same
 * package.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChangedBookingModel extends AbstractBaseResponse implements IBookingModelContainer {
	/**
	 * Null until set; the Parcelable wrapper keeps null distinct from an empty list.
	 */
	protected List<BookingTimesModel> bookingtimes;
	protected BookingModel booking;
	protected BookingModel originalbooking;

	public ChangedBookingModel() {
	}

	public ChangedBookingModel(boolean isNull) {
		super(isNull);
	}

	public ChangedBookingModel(Throwable throwable) {
		super(throwable);
	}

	public static ChangedBookingModel createWithError(Throwable throwable) {
		return new ChangedBookingModel(throwable);
	}


	@Override
	public BookingModel getBooking() {
		return booking;
	}

	public void setBooking(BookingModel booking) {
		this.booking = booking;
	}

	@Override
	public BookingModel getOriginalbooking() {
		return originalbooking;
	}

	public void setOriginalbooking(BookingModel originalbooking) {
		this.originalbooking = originalbooking;
	}

	public List<BookingTimesModel> getBookingtimes() {
		return bookingtimes;
	}

	public void setBookingtimes(List<BookingTimesModel> bookingtimes) {
		this.bookingtimes = bookingtimes;
	}
}
