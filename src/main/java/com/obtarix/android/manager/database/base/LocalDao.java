/*
 * Room data-access object for customer search and upserts, bookings with their time slots, and POS
 * products. Bookings are written through insert(BookingModel), which keeps a booking's
 * BookingTimes rows in step with its list inside one transaction. Day lookups filter BookingTimes
 * by resource and by the text of localoverallstarttime, and the per-day slot queries drop slots
 * whose booking is canceled. The paged, Flowable and LiveData methods re-query when their tables
 * change.
 */
package com.obtarix.android.manager.database.base;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class LocalDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so a repeated
     * customer id overwrites the stored customer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCustomers(List<CustomerModel> customers);

    /**
     * Names match by prefix. Phones and emails match by substring after '-' is removed from the
     * stored value, so a query containing '-' never matches those two columns. SQLite LIKE ignores
     * ASCII case, and '%' or '_' in the query act as wildcards. Customers marked deleted are left out.
     */
    @Query("SELECT * FROM Customers where deleted = 0 and (firstname like :query || '%' or lastname like :query || '%' or REPLACE(phone_numbers, '-', '') like '%' || :query || '%' or REPLACE(emails, '-', '') like '%' || :query || '%')")
    public abstract DataSource.Factory<Integer, CustomerModel> getCustomersByQuery(String query);

    /**
     * Matches like getCustomersByQuery but does not search phones, and leaves out customers whose
     * emails column is NULL.
     */
    @Query("SELECT * FROM Customers where deleted = 0 and emails is not null and (firstname like :query || '%' or lastname like :query || '%' or REPLACE(emails, '-', '') like '%' || :query || '%')")
    public abstract DataSource.Factory<Integer, CustomerModel> getCustomersWithEmailByQuery(String query);

    /**
     * REPLACE lets an existing slot id be overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<BookingTimesModel> bookingTimesModelList);

    /**
     * Writes the booking's row, adding it when it is not stored yet (LocalDb.insert calls this
     * when the stored booking is missing or out of date).
     */
    @Insert(entity = BookingModel.class, onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBookingInternal(BookingWithoutTimesModel bookingModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PosProductModel product);

    /**
     * Room binds the boolean as 1 or 0; an unknown customerId updates no rows.
     */
    @Query("UPDATE Customers set marketing_email_enabled = :optedIn WHERE id = :customerId")
    public abstract void updateMarketingPreference(long customerId, boolean optedIn);

    /**
     * Unlike the single-product insert, IGNORE skips products whose key is already stored, so
     * existing rows keep their old values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insert(List<PosProductModel> products);

    /** Stores the booking and replaces all of its booking times. */
    @Transaction
    public void insert(BookingModel bookingModel) {
        // A BookingModel can be passed here only because it is a BookingWithoutTimesModel. Writing
        // the row, then deleting old slots, then inserting the list keeps slots dropped from the
        // booking from lingering, and @Transaction makes all three apply or none.
        updateBookingInternal(bookingModel);
        deleteAllBookingTimes(bookingModel.getId());
        insertAll(bookingModel.getBookingtimes());
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(CustomerModel customer);

    @Query("SELECT * FROM Bookings WHERE customer_id = :id")
    public abstract List<BookingModel> getBookingsForCustomer(long id);

    @Query("SELECT * FROM Customers")
    public abstract List<CustomerModel> getCustomers();

    @Query("SELECT * FROM BookingTimes WHERE bookingid = :bookingId")
    public abstract List<BookingTimesModel> getBookingTimes(long bookingId);

    /**
     * day is matched as a prefix of the local start text, so it must use the same form as the
     * stored value. A booking with several slots that day returns its id once per slot.
     */
    @Query("SELECT bookingid FROM BookingTimes where resourceid = :resourceId and localoverallstarttime like :day || '%'")
    public abstract List<Long> getBookingIdsForDay(long resourceId, String day);

    /**
     * SQLite's date() cuts each start to its year-month-day part before the IN test, so the
     * entries in days must use that form. A start that date() cannot parse gives NULL and never
     * matches.
     */
    @Query("SELECT bookingid FROM BookingTimes where resourceid = :resourceId and date(localoverallstarttime) IN (:days)")
    public abstract List<Long> getBookingIdsForDays(long resourceId, List<String> days);

    /**
     * Only the exact state text 'canceled' is excluded. A slot whose booking row is missing is
     * kept, because its id is absent from the subquery.
     */
    @Query("SELECT * FROM BookingTimes where resourceid = :resourceId " +
            "and " +
            // booked time starts within the day
            "  localoverallstarttime like :day || '%' " +
            "and " +
            // Exclude canceled bookings
            "  (bookingid not in (SELECT id FROM Bookings where state = 'canceled'))")
    public abstract List<BookingTimesModel> getBookingTimesForDay(long resourceId, String day);

    /**
     * Each nuke method returns the number of rows deleted.
     */
    @Query("DELETE FROM Bookings")
    public abstract int nukeBookingsTable();

    /**
     * SQLite table names ignore case, so Bookingtimes here is the BookingTimes table.
     */
    @Query("DELETE FROM Bookingtimes")
    public abstract int nukeBookingTimesTable();

    @Query("DELETE FROM Customers")
    public abstract int nukeCustomersTable();

    @Query("DELETE FROM Bookingtimes WHERE bookingid = :bookingId")
    public abstract int deleteAllBookingTimes(long bookingId);

    /**
     * Same filter as getCustomersByQuery, but all matches load at once into a list instead of a
     * paged source.
     */
    @Query("SELECT * FROM Customers where deleted = 0 and (firstname like :query || '%' or lastname like :query || '%' or REPLACE(phone_numbers, '-', '') like '%' || :query || '%' or REPLACE(emails, '-', '') like '%' || :query || '%')")
    public abstract List<CustomerModel> getCustomers(String query);

    /**
     * Room binds one parameter per id. Rows come back in no guaranteed order, and ids with no row
     * are simply absent.
     */
    @Query("SELECT * from Bookings where id IN (:ids)")
    public abstract List<BookingModel> getBookingsFromIds(List<Long> ids);

    /**
     * Same rows as getBookingTimesForDay, sorted by overallstarttime rather than the local time
     * used for filtering. A new list is emitted whenever BookingTimes or Bookings changes, since
     * both appear in the query.
     */
    @Query("SELECT * FROM BookingTimes where resourceid = :resourceId and localoverallstarttime like :day || '%' " +
            "and (bookingid not in (SELECT id FROM Bookings where state = 'canceled')) ORDER BY overallstarttime ASC")
    public abstract Flowable<List<BookingTimesModel>> observeBookingTimesForDay(long resourceId, String day);

    /**
     * Returns null when no customer has that id; getBooking below behaves the same way.
     */
    @Query("SELECT * FROM Customers where id = :id")
    public abstract CustomerModel getCustomer(long id);

    @Query("SELECT * FROM Bookings where id = :id")
    public abstract BookingModel getBooking(long id);

    @Query("DELETE FROM products")
    public abstract int nukeProductsTable();

    @Query("SELECT * FROM products WHERE id = :productId")
    public abstract PosProductModel getProduct(String productId);

    /**
     * A barcode may match either column; when several products match, Room returns the first row
     * SQLite yields.
     */
    @Query("SELECT * FROM products WHERE barcode = :barcode OR altbarcode = :barcode")
    public abstract PosProductModel getProductFromBarcode(String barcode);

    @Query("SELECT * from products")
    public abstract List<PosProductModel> getProducts();

    /**
     * Products are ordered by barcode, and SQLite sorts NULL barcodes first.
     */
    @Query("SELECT * FROM products ORDER BY barcode")
    public abstract LiveData<List<PosProductModel>> observeProducts();
}
