/*
 * Gives callers one place to read, create and change bookings by combining the local database
 * cache (LocalDb for bookings, AvailabilitiesDb for availabilities) with network calls made
 * through RequestManager. Single-booking reads try the cache first and go to the network only when
 * the cached copy is invalid or a refresh is forced. The calls that change a booking store the
 * booking the server returns and then map the response to a BookingModel. Error responses are not
 * cached; they become a BookingModel holding the error, so callers get a booking object on either
 * path. Most database and network work is scheduled on the io scheduler.
 */
package com.obtarix.android.manager.services;

import android.util.Log;

import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.ViewTimeUtils;
import com.obtarix.android.manager.database.LocalDb;
import com.obtarix.android.manager.models.base.PaginatedResponse;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.BookingReturnModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingsModel;
import com.obtarix.android.manager.models.bookings.CancelBookingRequestModel;
import com.obtarix.android.manager.models.bookings.ChangeBookingStatusRequestModel;
import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;
import com.obtarix.android.manager.models.bookings.IBookingModelContainer;
import com.obtarix.android.manager.models.bookings.ResendConfirmationEmailRequestModel;
import com.obtarix.android.manager.models.bookings.SearchBookingsModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb;

import hu.akarnokd.rxjava2.operators.FlowableTransformers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;

/**
 * The collaborators below are filled by field injection after construction, so they are still null
 * inside the constructor. They are protected so the injector in the same package can assign them.
 */
@Singleton
public class BookingService {
    private static final String TAG = BookingService.class.getSimpleName();
    @Inject protected JavaPrefs prefs;
    @Inject protected RequestManager requestManager;
    @Inject protected LocalDb localDb;
    @Inject protected RxHelper rxHelper;
    @Inject protected CrashData crashData;
    @Inject protected AvailabilitiesDb availabilitiesDb;


    /**
     * The cached booking is returned unless it is invalid or forceUpdate is true. Otherwise the
     * booking is fetched from the network and passed through updateBookingToDb, which stores it
     * only if it is valid and emits it either way.
     */
    public Single<BookingModel> getBookingFromId(final long bookingId, boolean forceUpdate) {
        return getBookingFromDb(bookingId)
                .subscribeOn(Schedulers.io())
                .flatMap(bookingModel -> {
                    // forceUpdate always bypasses the cache, even when the cached booking is
                    // valid.
                    if ((!bookingModel.isInvalid() && !forceUpdate)) {
                        return Single.just(bookingModel);
                    }
                    return requestManager.getBooking(bookingId)
                            .subscribeOn(Schedulers.io())
                            .flatMap(this::updateBookingToDb);
                });
    }

    public Single<BookingModel> getBookingFromDb(long bookingId) {
        Log.i(TAG, "getBookingFromDb::bookingId: " + bookingId);
        // A failing local query does not reach the caller as a database exception;
        // rxHelper.onErrReturn receives the throwable, and the value it returns becomes the
        // result.
        return Single.fromCallable(() -> localDb.getBooking(bookingId))
                .onErrorReturn(throwable -> rxHelper.onErrReturn(throwable, BookingModel.class, "getBookingFromDb::"))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs synchronously on the caller's thread. A null result from the database becomes an empty
     * list, so callers can iterate without a null check.
     */
    public List<BookingModel> getBookingsFromIds(List<Long> bookingIdsForDay) {
        Log.i(TAG, "getBookingsFromIds::bookingIds: " + bookingIdsForDay);
        List<BookingModel> bookingsFromIds = localDb.getBookingsFromIds(bookingIdsForDay);
        return bookingsFromIds != null ? bookingsFromIds : new ArrayList<>();
    }

    public Single<List<BookingTimesModel>> getDayBookingTimes(final long resourceId, final String selectedDay) {
        return Single.fromCallable(() -> {
            // The first eight characters of selectedDay plus "%" form a prefix pattern for the
            // database query. A selectedDay shorter than eight characters throws inside the
            // callable, and the onErrorReturn below turns that into an empty list.
            final String likeQuery = selectedDay.substring(0, 8) + "%";
            return localDb.getBookingTimesForDay(resourceId, likeQuery);
        })
        .subscribeOn(Schedulers.io()) // retrieves the list of cached bookings
    .onErrorReturn(throwable -> new ArrayList<>()) // return empty if there was a local query error
                .flatMap(this::removeCancelledBookings); // now we query the cache for bookings to remove cancelled out of the list
    }

    /**
     * Stores both the new booking and the original booking from the response, and skips each one
     * when it is null or when the response is an error. Both writes finish before
     * getBookingFromReturnModel maps the response to the booking that is emitted.
     */
    public Single<BookingModel> createBooking(final long resourceId, BookingRequestModel bookingRequestModel) {
        return requestManager.makeBooking(resourceId, bookingRequestModel)
                .subscribeOn(Schedulers.io())
                .doAfterSuccess(bookingReturnModel -> Log.d(TAG,"success appointment created!"))
                .flatMap(returnedBooking -> updateBookingsToDb(returnedBooking, returnedBooking.getBooking()))
                .flatMap(returnedBooking -> updateBookingsToDb(returnedBooking, returnedBooking.getOriginalbooking()))
                .flatMap(this::getBookingFromReturnModel);
    }

    public Single<List<BookingModel>> getSearchBookings(final String searchString) {
        // The first request is read only for its total. The second repeats the search with that
        // total as its second paging argument, so the matches come back in one response. A total
        // of zero skips the second request and yields the bookings of an empty
        // SearchBookingsModel. Search results are not cached.
        return requestManager.searchBookings(searchString, 1, 1, "full")
                .subscribeOn(Schedulers.io())
                .map(PaginatedResponse::getTotal)
                .flatMap(total -> total == 0 ? Single.just(new SearchBookingsModel()) : requestManager.searchBookings(searchString, 1, total, "full"))
                .flatMap(searchBookingsModel -> Single.just(searchBookingsModel.getBookings()));
    }

    public Single<EmptyResponse> setAvailabilities(Long resourceId, AvailabilityRequestModel availabilityRequestModel) {
        // Passed straight to the network; unlike the booking calls, nothing is stored locally.
        return requestManager.setAvailabilities(resourceId, availabilityRequestModel);
    }

    public Single<BookingModel> addCustomerToBooking(final long bookingId, final CustomerBaseDetailsModel customerModel) {
        return requestManager.addCustomerToBooking(bookingId, customerModel)
                .subscribeOn(Schedulers.io())
                .doAfterSuccess(bookingReturnModel -> Log.d(TAG,"success appointment created!"))
                .flatMap(returnedBooking -> {
                    // When showIfError reports an error, a fresh error-only return model replaces
                    // the response. That model is not cached, and getBookingFromReturnModel turns
                    // it into a BookingModel wrapping the error.
                    if (OnErrorConsumer.showIfError(returnedBooking)) {
                        return Single.just(BookingReturnModel.createWithError(returnedBooking.getError()));
                    } else {
                        return updateBookingsToDb(returnedBooking, returnedBooking.getBooking());
                    }})
                .flatMap(this::getBookingFromReturnModel);
    }

    public Single<BookingsModel> updateBookingsToDb(BookingsModel bookingsModel) {
        // Stores every booking in the model and then emits the same BookingsModel unchanged, so it
        // can sit in a chain right after a network call.
        crashData.crumb(TAG, "updateBookingsToDb:"+bookingsModel.getBookings().size());
        return updateBookingsToDb(bookingsModel.getBookings())
                .flatMap(ignoreThis -> Single.just(bookingsModel));
    }

    /** returns the given booking for chaining */
    public Single<BookingModel> updateBookingToDb(final BookingModel bookingToCache) {
        // Bookings that fail isValid pass through without being stored. The emitted value is
        // always the argument, so a chain built on this method can receive an invalid booking.
        return Single.fromCallable(() -> {
            if (bookingToCache != null && bookingToCache.isValid()) {
                localDb.insert(bookingToCache);
            }
            return bookingToCache;
        })
        .subscribeOn(Schedulers.io());
    }

    public Single<List<BookingModel>> updateBookingsToDb(List<BookingModel> bookingsModel) {
        // Unlike updateBookingToDb, this method inserts every booking without a validity check. A
        // null list yields an empty list, and the Single emits only after all inserts, in list
        // order.
        if (bookingsModel == null) {
            return Single.just(new ArrayList<>());
        }
        return Observable.fromIterable(bookingsModel)
                .subscribeOn(Schedulers.io())
                .flatMap(booking -> {
                    localDb.insert(booking);
                    return Observable.just(booking);
                })
               .toList();
    }

    public Single<BookingModel> changeBookingStatus(long bookingId, ChangeBookingStatusRequestModel changeBookingStatus) {
        // Caches the booking the server returns unless the response is an error, then maps the
        // response to a BookingModel. cancelAppointment and resendConfirmation below follow the
        // same steps.
        return requestManager.changeBookingStatus(bookingId, changeBookingStatus)
                .subscribeOn(Schedulers.io())
                .flatMap(returnedBooking -> updateBookingsToDb(returnedBooking, returnedBooking.getBooking()))
                .flatMap(this::getBookingFromReturnModel);
    }

    public Single<BookingModel> cancelAppointment(long bookingId, CancelBookingRequestModel cancelBookingRequestModel) {
        return requestManager.cancelAppointment(bookingId, cancelBookingRequestModel)
                .subscribeOn(Schedulers.io())
                .flatMap(returnedBooking -> updateBookingsToDb(returnedBooking, returnedBooking.getBooking()))
                .flatMap(this::getBookingFromReturnModel);
    }

    public Single<BookingModel> resendConfirmation(long bookingId, ResendConfirmationEmailRequestModel resendConfirmationEmailRequestModel) {
        return requestManager.resendConfirmation(bookingId, resendConfirmationEmailRequestModel)
                .subscribeOn(Schedulers.io())
                .flatMap(returnedBooking -> updateBookingsToDb(returnedBooking, returnedBooking.getBooking()))
                .flatMap(this::getBookingFromReturnModel);
    }

    public Single<BookingsModel> getBookingsFromBackend(long resourceId, long locationId,
                                                        final LocalDate fromLocalDate, final LocalDate toLocalDate) {
        // Fetches the bookings and availabilities of the resource for the date range, stores the
        // availabilities that apply to locationId, stores the bookings, and emits the server's
        // response.
        crashData.i(TAG, "getBookings::resourceId: " + resourceId +
                " locationId:" + locationId + " fromLocalDate: " + fromLocalDate + " toLocalDate: " + toLocalDate);
        return this.getBookingsFromNetwork(resourceId, locationId, fromLocalDate, toLocalDate)
                .flatMap(this::updateBookingsToDb);
    }

    /* keeps only the availabilities for the specific location */
    private Single<BookingsModel> getBookingsFromNetwork(long resourceId, long locationId,
                                                         final LocalDate fromLocalDate, final LocalDate toLocalDate) {
        String from = ViewTimeUtils.getLocalDateFormatted(fromLocalDate);
        String to = ViewTimeUtils.getLocalDateFormatted(toLocalDate);
        return requestManager.getBookings(Long.toString(resourceId), from + "T000000L", to + "T000000L")
            .map(returnedBookings -> {
                // add availabilities to the local db
                if (returnedBookings.getAvailabilities() != null) {
                    ArrayList<AvailabilityModel> nearlyValid = new ArrayList<>();
                    for (AvailabilityModel availabilityModel : returnedBookings.getAvailabilities()) {
                        // An availability is kept when it has no location or matches locationId,
                        // and its owner is a serviceprovider or this resource. For example,
                        // locationid 3 is dropped when locationId is 4, whoever the owner is.
                        // Because locationId is a primitive long, the Long location id is unboxed
                        // and compared by value.
                        if ((availabilityModel.getLocationid() == null || availabilityModel.getLocationid() == locationId) &&
                                (availabilityModel.getOwner().getType().equals("serviceprovider") ||
                                 availabilityModel.getOwner().getId() == resourceId)) {
                           nearlyValid.add(availabilityModel);
                        }
                    }
                    // Only the filtered list is stored, keyed by resource and date range. When the
                    // response has no availability list, the store is not called.
                    availabilitiesDb.addAvailabilities(nearlyValid, resourceId, fromLocalDate, toLocalDate);
                }
                return returnedBookings;
            })
            .flatMap(this::updateBookingsToDb); // adds all the bookings to the local db before returning
    }

    // getting new bookings from the network doesn't filter the locations out
    public Single<BookingsModel> getBookingsFromBackend( long resourceId, final LocalDate fromLocalDate, final LocalDate toLocalDate) {
        crashData.i(TAG, "getBookings::resourceId: " + resourceId +  " fromLocalDate: " + fromLocalDate + " toLocalDate: " + toLocalDate);
        return this.getBookingsFromNetwork(resourceId, fromLocalDate, toLocalDate)
                .flatMap(this::updateBookingsToDb);
    }

    // getting new bookings from the network doesn't filter the locations out
    private Single<BookingsModel> getBookingsFromNetwork(long resourceId, final LocalDate fromLocalDate, final LocalDate toLocalDate) {
        String from = ViewTimeUtils.getLocalDateFormatted(fromLocalDate);
        String to = ViewTimeUtils.getLocalDateFormatted(toLocalDate);
        // Unlike the locationId overload, every availability in the response is stored, and the
        // list is handed to addAvailabilities even when it is null.
        return requestManager.getBookings(Long.toString(resourceId), from + "T000000L", to + "T000000L")
                .map(returnedBookings -> {
                    // add availabilities to the local db
                    availabilitiesDb.addAvailabilities(returnedBookings.getAvailabilities(), resourceId, fromLocalDate, toLocalDate);
                    return returnedBookings;
                })
                .flatMap(this::updateBookingsToDb); // adds all the bookings to the local db before returning
    }

    public Single<List<BookingModel>> getDayBookings(final long resourceId, String selectedDay) {
        // defer runs the lookup at subscription time on the io scheduler. A selectedDay shorter
        // than eight characters makes substring throw, and because there is no onErrorReturn here,
        // the Single fails instead of emitting an empty list.
        return Single.defer(() -> {
            final String likeQuery = selectedDay.substring(0, 8) + "%";
            List<Long> bookingIdsForDay = localDb.getBookingIdsForDay(resourceId, likeQuery);
            if (bookingIdsForDay == null) {
                bookingIdsForDay = new ArrayList<>(); // set to a default empty array
            }
            Log.i(TAG, String.format("getDayBookings::resourceId: %d, selectedDay: %s, bookingIdsForDay: %d", resourceId, selectedDay, bookingIdsForDay.size()));
            return Single.just(this.getBookingsFromIds(bookingIdsForDay));
        })
        .subscribeOn(Schedulers.io());
    }

    public Observable<List<BookingTimesModel>> observeBookingTimesForDay(final long resourceId, final String selectedDay) {
        // Unlike the other day queries, selectedDay is passed whole rather than cut to an
        // eight-character prefix. Each emission leaves a breadcrumb in crashData.
        return localDb.observeBookingTimesForDay(resourceId, selectedDay)
                .doOnNext(value -> crashData.crumb(TAG, String.format("observeBookingTimesForDay::doOnNext:: -> bookings for %s", selectedDay)))
                .subscribeOn(Schedulers.io());
    }

    /** Filters a {@link List} of {@link BookingTimesModel}s against the cached {@link BookingModel}s.
     * If the booking is invalid, then remove it from the list of {@link BookingTimesModel}s
     */
    private Single<List<BookingTimesModel>> removeCancelledBookings(List<BookingTimesModel> bookingTimesModels) {
        // filterAsync looks up the cached booking for each booking time and keeps the time only if
        // isBookingValid passes. A failed lookup yields whatever onErrReturn supplies, which
        // counts as invalid if it is null.
        return Observable.fromIterable(bookingTimesModels)
                .toFlowable(BackpressureStrategy.BUFFER)
                .compose(FlowableTransformers.filterAsync(bookingTimesModel -> getBookingFromDb(bookingTimesModel.getBookingid())
                            .flatMap(bookingModel -> Single.just(isBookingValid(bookingModel)))
                        .toObservable()
                        .toFlowable(BackpressureStrategy.BUFFER)))
                .toList();
    }

    private boolean isBookingValid(BookingModel bookingModel) {
        // A booking counts as valid only if it is non-null, passes isValid, and has a status id
        // other than 5, 6, 7 or 10.
        return bookingModel != null && bookingModel.isValid() && bookingModel.getStatus().getId() !=
                5L &&
                bookingModel.getStatus().getId() != 6L &&
                bookingModel.getStatus().getId() != 7L &&
                bookingModel.getStatus().getId() != 10L;

    }

    private SingleSource<IBookingModelContainer> updateBookingsToDb(IBookingModelContainer returnBooking, BookingModel bookingToUpdate) {
        // The container is emitted unchanged after an optional cache write. The write is skipped
        // when the response is an error or carries no booking, so callers can chain this call for
        // several bookings from the same response.
        if (!returnBooking.isError() && bookingToUpdate != null) {
            return updateBookingToDb(bookingToUpdate).flatMap(ignoreThis -> Single.just(returnBooking));
        }
        return Single.just(returnBooking);
    }

    private SingleSource<? extends BookingModel> getBookingFromReturnModel(IBookingModelContainer returnedBooking) throws Exception {
        // One of three results: the error wrapped in a BookingModel, the returned booking, or a
        // BookingModel wrapping UnknownErrorException when there is neither. Because of the third
        // case, the stream never emits a missing booking.
        if (returnedBooking.isError()) {
            // if it is an error, return an object with the error
            return Single.just(new BookingModel(returnedBooking.getError()));
        } else if (returnedBooking.getBooking() != null) {
            return Single.just(returnedBooking.getBooking());
        } else {
            return Single.just(new BookingModel(new Exceptions.UnknownErrorException()));
        }
    }
}
