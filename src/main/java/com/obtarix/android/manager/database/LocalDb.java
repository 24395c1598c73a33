/*
 * Sits between callers and the LocalDao. Each call fetches the current database from DbProvider,
 * then takes its DAO. Single-item and list reads replace a null DAO result with an empty ArrayList
 * or a placeholder model built with the true-flag constructor. The paged-search and observe
 * methods pass DAO results through unchanged. The booking insert writes only when the incoming
 * model differs from the stored row in the ways it checks. The single customer insert keeps the
 * stored marketing value. dbProvider and crashData must be injected before any method runs.
 */
package com.obtarix.android.manager.database;

import androidx.paging.DataSource;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.base.AppDatabase;
import com.obtarix.android.manager.database.base.DbProvider;
import com.obtarix.android.manager.database.base.LocalDao;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocalDb {

    private static final String TAG = "LocalDb";

    @Inject protected DbProvider dbProvider;
    @Inject protected CrashData crashData;

    // Utility Methods
    private AppDatabase db() {
        // The database is looked up on every call rather than cached, so each DAO call uses
        // whatever dbProvider.get returns at that moment.
        return this.dbProvider.get();
    }

    public LocalDao localDao() {
        return db().localDao();
    }

    // Model Inserts
    public void insert(final BookingModel model) {
        BookingModel booking = null;
        try {
            booking = localDao().getBooking(model.getId());
        } catch (Exception e) {
            crashData.e(TAG, "insert-booking::", e);
        }
        // only write when the stored booking is missing or out of date
        if (booking == null ||
            !booking.getModified().equalsIgnoreCase(model.getModified()) ||
            !booking.getStatus().equals(model.getStatus()) ||
            booking.getLocationid() == null ||
            (JavaUtils.isNotEmpty(model.getStripecustomerid()) && JavaUtils.isEmpty(booking.getStripecustomerid())) ||
            (JavaUtils.isNotEmpty(model.getSquarecustomerid()) && JavaUtils.isEmpty(booking.getSquarecustomerid()))) {
            localDao().insert(model);
        }
    }

    public void insert(final CustomerModel model) {
        // postProcess(true) runs on the incoming model first. If a stored customer with the same
        // id exists, its marketing value replaces the incoming one, so the stored preference
        // survives re-insertion.
        model.postProcess(true);
        CustomerModel customer = localDao().getCustomer(model.getId());
        if (customer != null) {
            model.setMarketing(customer.getMarketing());
        }
        localDao().insert(model);
    }

    public void insertCustomers(final List<CustomerModel> customers) {
        // The bulk path skips the postProcess call and the marketing carry-over that the single
        // insert performs.
        localDao().insertCustomers(customers);
    }

    public void insert(final PosProductModel model) {
        localDao().insert(model);
    }

    public void insertProducts(final List<PosProductModel> products) {
        // Passes the whole list to the DAO's insert overload in one call.
        localDao().insert(products);
    }

    // Bookings Gets
    public List<BookingTimesModel> getBookingTimes(final long bookingId) {
        final List<BookingTimesModel> booking = localDao().getBookingTimes(bookingId);
        return (booking == null) ? new ArrayList<>() : booking;
    }

    public List<Long> getBookingIdsForDays(final long resourceId, final List<String> days) {
        final List<Long> bookingIds = localDao().getBookingIdsForDays(resourceId, days);
        return (bookingIds == null) ? new ArrayList<>() : bookingIds;
    }

    public List<Long> getBookingIdsForDay(final long resourceId, final String day) {
        final List<Long> bookingIds = localDao().getBookingIdsForDay(resourceId, day);
        return (bookingIds == null) ? new ArrayList<>() : bookingIds;
    }

    public List<BookingTimesModel> getBookingTimesForDay(final long resourceId, final String day) {
        final List<BookingTimesModel> bookingTimes = localDao().getBookingTimesForDay(resourceId, day);
        return (bookingTimes == null) ? new ArrayList<>() : bookingTimes;
    }

    public Observable<List<BookingTimesModel>> observeBookingTimesForDay(final long resourceId, final String day) {
        // No empty-list fallback applies here; the DAO stream is converted with toObservable and
        // returned as is.
        return localDao().observeBookingTimesForDay(resourceId, day).toObservable();
    }

    public BookingModel getBooking(final long bookingId) {
        final BookingModel booking = localDao().getBooking(bookingId);
        // A missing booking yields new BookingModel(true) rather than null, so callers get an
        // object in every case.
        return (booking == null) ? new BookingModel(true) : booking;
    }

    public List<BookingModel> getBookingsFromIds(final List<Long> ids) {
        final List<BookingModel> bookings = localDao().getBookingsFromIds(ids);
        return (bookings == null) ? new ArrayList<>() : bookings;
    }

    public List<BookingModel> getBookingsForCustomer(final long customerId) {
        final List<BookingModel> bookings = localDao().getBookingsForCustomer(customerId);
        return (bookings == null) ? new ArrayList<>() : bookings;
    }

    // Customer Gets
    public List<CustomerModel> getCustomers() {
        final List<CustomerModel> customers = localDao().getCustomers();
        return (customers == null) ? new ArrayList<>() : customers;
    }

    public CustomerModel getCustomer(final long customerId) {
        final CustomerModel customer = localDao().getCustomer(customerId);
        return (customer == null) ? new CustomerModel(true) : customer;
    }

    public List<CustomerModel> getCustomers(final String query) {
        final List<CustomerModel> customers = localDao().getCustomers(query);
        return (customers == null) ? new ArrayList<>() : customers;
    }

    public DataSource.Factory<Integer,CustomerModel> searchCustomersByEmail(final String query) {
        // Returns a paging factory directly. Results come from the DAO's email-specific query,
        // with no null handling here.
        return localDao().getCustomersWithEmailByQuery(query);
    }

    public DataSource.Factory<Integer,CustomerModel> searchCustomers(final String query) {
        return localDao().getCustomersByQuery(query);
    }

    public void updateCustomerMarketingPreference(final long customerId, final boolean newValue) {
        // Updates only the marketing flag for the given id, without reading or rewriting the rest
        // of the customer row.
        localDao().updateMarketingPreference(customerId, newValue);
    }

    // Product Gets
    public List<PosProductModel> getProducts() {
        final List<PosProductModel> products = localDao().getProducts();
        return (products == null) ? new ArrayList<>() : products;
    }

    public PosProductModel getProduct(final String productId) {
        final PosProductModel product = localDao().getProduct(productId);
        return (product == null) ? new PosProductModel(true) : product;
    }

    public PosProductModel getProductFromBarcode(final String barcode) {
        // An unknown barcode yields a placeholder built with new PosProductModel(true) rather than
        // null, as in getProduct.
        final PosProductModel product = localDao().getProductFromBarcode(barcode);
        return (product == null) ? new PosProductModel(true) : product;
    }
}
