/*
 * Keeps customer records in the local database in step with the backend, and exposes each
 * operation as an RxJava stream that runs on the io scheduler. Most customer and note edits follow
 * one path: call the RequestManager endpoint and filter on success, load the cached customer
 * through getCustomerFromDb, change it, then save it through updateCustomerToDb.
 * updateCustomerToDb stores a model only when it is valid, and runs postProcess first. Bulk loads
 * either read a total and then fetch everything in one request (getAllCustomers), or walk pages of
 * PAGE_SIZE (getCustomers). In both cases a valid, non-empty result empties the customers table
 * before the new rows are inserted. List and search reads go to LocalDb only.
 */
package com.obtarix.android.manager.services;

import android.util.Log;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.LocalDb;
import com.obtarix.android.manager.models.base.PaginatedResponse;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.bookings.BookingsModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.CustomerRequestModel;
import com.obtarix.android.manager.models.customers.CustomersListModel;
import com.obtarix.android.manager.models.customers.CustomersModel;
import com.obtarix.android.manager.models.customers.CustomersNotificationsModel;
import com.obtarix.android.manager.models.customers.NoteModel;
import com.obtarix.android.manager.models.customers.NoteRequestModel;
import com.obtarix.android.manager.network.RequestManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton so the injector hands out one shared instance, and the generated factory
 * reports the same.
 */
@Singleton
public class CustomerService {

    private static final String TAG = CustomerService.class.getSimpleName();
    @Inject protected RequestManager requestManager;
    @Inject protected LocalDb localDb;
    @Inject protected CrashData crashData;
    @Inject protected RxHelper rxHelper;
    @Inject protected BookingService bookingService;

    /**
     * Only the paged fetch uses this value; getAllCustomers sizes its single request from the
     * server total instead.
     */
    private static int PAGE_SIZE = 1000;

    public CustomerService() {
    }

    /**
     * Reads the cached customer first. A network refresh with the "full" include happens only when
     * that record is invalid or forceUpdateFromNetwork is true. The fetched model is written back
     * before it is emitted. Otherwise the local record is emitted without any request.
     */
    public Single<CustomerModel> getCustomerFromId(long customerId, boolean forceUpdateFromNetwork) {
        return getCustomerFromDb(customerId).subscribeOn(Schedulers.io()).flatMap((Function<CustomerModel, SingleSource<? extends CustomerModel>>) customerModel -> {
            if (customerModel.isInvalid() || forceUpdateFromNetwork) {
                return requestManager.getCustomerDetails(customerId, "full").subscribeOn(Schedulers.io())
                        .flatMap((Function<CustomerModel, SingleSource<? extends CustomerModel>>) customerModel1 -> updateCustomerToDb(customerModel1));
            }
            else {
                return Single.just(customerModel);
            }
        });
    }

    public Single<CustomerModel> getCustomerFromDb(final long customerId) {
        // The database read runs inside fromCallable, so it waits until subscription. A thrown
        // error becomes the fallback model from rxHelper.onErrReturn instead of failing the
        // Single.
        return Single.fromCallable((Callable<CustomerModel>) () -> localDb.getCustomer(customerId))
                .onErrorReturn(throwable -> rxHelper.onErrReturn(throwable, CustomerModel.class))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The model saved locally is the server's response, not customerRequestModel, and it is stored
     * only if valid.
     */
    public Single<CustomerModel> editCustomer(final long customerId, final CustomerRequestModel customerRequestModel) {
        return requestManager.editCustomer(customerId, customerRequestModel)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<CustomerModel, SingleSource<? extends CustomerModel>>) customerModel -> updateCustomerToDb(customerModel));
    }

    /**
     * Observable twin of updateWithNewListToDb, used by the paged fetch. The table is wiped inside
     * defer, so the delete happens at subscription on the io thread rather than when the method is
     * called. An invalid model skips both the wipe and the insert and passes through unchanged. A
     * valid but empty one leaves the old rows in place.
     */
    private Observable<CustomersModel> updateCustomersToDb(final CustomersModel customersModel) {
        return Observable.defer(() -> {
            if (customersModel.isValid() && JavaUtils.isNotEmpty(customersModel.getCustomers())) {
                localDb.localDao().nukeCustomersTable();
            }
            return Observable.just(customersModel);
        }).flatMap(customersModel13 -> { //let's capture the new customers and store them in the db
            if(customersModel.isInvalid()) {
                return Observable.just(customersModel13);
            }
            // Emits the original combined model once the insert finishes, rather than the inserted
            // list.
            return updateCustomer(customersModel13.getCustomers()).flatMap(new Function<List<CustomerModel>, ObservableSource<CustomersModel>>() {
                @Override
                public ObservableSource<CustomersModel> apply(List<CustomerModel> customers) throws Exception {
                    return Observable.just(customersModel);
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Runs postProcess on every customer before one batch insert. An empty list returns an empty
     * list and touches nothing.
     */
    private Observable<List<CustomerModel>> updateCustomer(final List<CustomerModel> customerModels) {
        if(JavaUtils.isEmpty(customerModels)) {
            return Observable.just(new ArrayList<>());
        }
        return Observable.fromCallable((Callable<List<CustomerModel>>) () -> {
            for(CustomerModel customerModel : customerModels) {
                customerModel.postProcess();
            }
            crashData.crumb(TAG, "*** inserting customers to DB");
            localDb.insertCustomers(customerModels);
            return customerModels;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Single version used by getAllCustomers, with the same wipe-then-insert rules, inserting
     * through the public updateCustomersToDb(List).
     */
    private Single<CustomersModel> updateWithNewListToDb(final CustomersModel customersModel) {
        return Single.defer(() -> {
            if (customersModel.isValid() && JavaUtils.isNotEmpty(customersModel.getCustomers())) { //nuke it and make new one
                localDb.localDao().nukeCustomersTable();
            }
            return Single.just(customersModel);
        }).flatMap((Function<CustomersModel, SingleSource<? extends CustomersModel>>) customersModel12 -> { //let's capture the new customers and store them in the db
            if(customersModel.isInvalid()) {
                return Single.just(customersModel12);
            }
            return updateCustomersToDb(customersModel12.getCustomers()).flatMap(new Function<List<CustomerModel>, SingleSource<? extends CustomersModel>>() {
                @Override
                public SingleSource<? extends CustomersModel> apply(List<CustomerModel> customers) throws Exception {
                    return Single.just(customersModel);
                }
            });
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Public batch insert with the same postProcess step as the private variant, but without the
     * crash breadcrumb.
     */
    public Single<List<CustomerModel>> updateCustomersToDb(final List<CustomerModel> customerModels) {
        if(JavaUtils.isEmpty(customerModels)) {
            return Single.just(new ArrayList<>());
        }
        return Single.fromCallable((Callable<List<CustomerModel>>) () -> {
            for(CustomerModel customerModel : customerModels) {
                customerModel.postProcess();
            }
            localDb.insertCustomers(customerModels);
            return customerModels;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Only valid models are post-processed and inserted. An invalid one is still emitted, so
     * callers can inspect it.
     */
    private Single<CustomerModel> updateCustomerToDb(final CustomerModel customerModel) {
        return Single.fromCallable((Callable<CustomerModel>) () -> {
            if (customerModel.isValid()) {
                customerModel.postProcess();
                localDb.insert(customerModel);
            }
            return customerModel;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The local change happens only after the server reports success. An unsuccessful response
     * leaves the Maybe empty, and toSingle then fails with NoSuchElementException instead of
     * emitting false.
     */
    public Single<Boolean> deleteCustomer(final long customerId) {
        return requestManager.deleteCustomer(customerId).subscribeOn(Schedulers.io())
                .filter(SimpleResponse::isSuccessful)
                .flatMap(new Function<SimpleResponse, MaybeSource<? extends Boolean>>() {
                    @Override
                    public MaybeSource<? extends Boolean> apply(SimpleResponse simpleResponse) throws Exception {
                        return getCustomerFromDb(customerId).flatMap((Function<CustomerModel, SingleSource<? extends Boolean>>) customerModel -> deleteCustomer(customerModel)).toMaybe();
                    }
                })
                .toSingle();
    }

    /**
     * Soft delete: the row is kept and saved again with the deleted flag set, so it is stored only
     * if the model is still valid.
     */
    private Single<Boolean> deleteCustomer(final CustomerModel customer) {
        return Single.defer(() -> {
            customer.setDeleted(true);
            return updateCustomerToDb(customer).flatMap(customerModel -> Single.just(true));
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Makes two requests. The first asks for page 1 with size 1 only to read the total. The second
     * asks for page 1 with size equal to that total, so everything arrives at once. With a total
     * of 250, the second call is getCustomers(1, 250, "full"). With 0, an empty CustomersModel is
     * used and no second call is made. Errors from either request become
     * CustomersModel.createWithError. updateWithNewListToDb then leaves the table alone when that
     * model is invalid.
     */
    public Single<CustomersModel> getAllCustomers() {
        Log.i(TAG, "getAllCustomers::");
        return requestManager.getCustomers(1,1, "full")
                .subscribeOn(Schedulers.io())
                .map(PaginatedResponse::getTotal)
                .flatMap(new Function<Integer, SingleSource<? extends CustomersModel>>() {
                    @Override
                    public SingleSource<? extends CustomersModel> apply(Integer total) throws Exception {
                        if(total==0) {
                            return Single.just(new CustomersModel());
                        }
                        return requestManager.getCustomers(1,total, "full")
                                .onErrorReturn(CustomersModel::createWithError);
                    }
                })
                .onErrorReturn(CustomersModel::createWithError)
                .flatMap(new Function<CustomersModel, SingleSource<? extends CustomersModel>>() {
                    @Override
                    public SingleSource<? extends CustomersModel> apply(CustomersModel customersModel) throws Exception {
                        return updateWithNewListToDb(customersModel);
                    }
                });
    }

    /**
     * Emits each page as it arrives. After the last page, it writes the accumulated list to the DB
     * and emits that combined model. Each call uses its own page number and list.
     */
    public Observable<CustomersModel> getCustomers() {
        // Each page's customers are appended here in arrival order, and the concatenation in
        // getPageAndNext keeps pages in sequence.
        final CustomersModel customers = new CustomersModel();

        return getPageAndNext(1)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CustomersModel, ObservableSource<CustomersModel>>() {
                    @Override
                    public ObservableSource<CustomersModel> apply(CustomersModel customersModel) throws Exception {
                        customers.getCustomers().addAll(customersModel.getCustomers());
                        // The last page (isMore false) is not emitted itself. Instead the combined
                        // model is written through updateCustomersToDb, which wipes and refills
                        // the table, and that combined model is emitted. Earlier pages are emitted
                        // as they come.
                        if(!customersModel.isMore()){
                            return  updateCustomersToDb(customers);
                        }else {
                            return Observable.just(customersModel);
                        }
                    }
                });
    }

    /**
     * Chains page requests one after another. The page number is advanced before the next request
     * is built. For example, with PAGE_SIZE 1000 and 2500 customers, pages 1, 2 and 3 are
     * requested in order.
     */
    private Observable<CustomersModel> getPageAndNext(final int pageNumber) {
        // concatMap together with concatWith subscribes to the next request only after the current
        // page has been emitted, so requests never overlap. The recursion stops at the first page
        // whose isMore is false.
        return requestManager.getPagedCustomers(pageNumber, PAGE_SIZE, "full").concatMap(new Function<CustomersModel, ObservableSource<CustomersModel>>() {
            @Override
            public ObservableSource<CustomersModel> apply(CustomersModel customersModel) {
                if(customersModel.isMore()){
                    return Observable.just(customersModel).concatWith(getPageAndNext(pageNumber + 1));
                }else {
                    return Observable.just(customersModel);
                }
            }
        });
    }

    /**
     * Get All Existing Customers
     */
    public Single<CustomersListModel> getCustomersListFromDb() {
        return Single.fromCallable((Callable<CustomersListModel>) () -> {
            CustomersListModel listModel = new CustomersListModel();
            List<CustomerModel> items = localDb.getCustomers();  //get from local db
            for (CustomerModel customer : items) {
                listModel.addItem(customer, false);
            }
            return listModel;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Search Local DB
     */
    public  Single<CustomersListModel> getCustomers(final String searchText) {
        // Matching is done entirely by LocalDb, and no network request is made.
        return Single.fromCallable((Callable<CustomersListModel>) () -> {
            CustomersListModel listModel = new CustomersListModel();
            List<CustomerModel> items = localDb.getCustomers(searchText);  //get from local db
            for (CustomerModel customer : items) {
                listModel.addItem(customer, false);
            }
            return listModel;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * After the server returns a valid note, it is appended to the cached customer's notes and
     * saved, so the local copy matches without a refetch. A null or invalid note leaves the Maybe
     * empty, and the Single then fails with NoSuchElementException.
     */
    public Single<Boolean> addNote(final long customerId, final NoteRequestModel noteRequestModel) {
        return requestManager.addNote(customerId, noteRequestModel).subscribeOn(Schedulers.io())
                .filter(noteId -> noteId != null && noteId.isValid())
                .flatMap((Function<NoteModel, Maybe<Boolean>>) newNoteModel -> getCustomerFromDb(customerId)
                        .flatMap((Function<CustomerModel, SingleSource<Boolean>>) customerModel -> {
                            customerModel.getNotes().add(newNoteModel);
                            return updateCustomerToDb(customerModel).flatMap(customerModel1 -> Single.just(true));
                        }).toMaybe()).toSingle();
    }

    public Single<Boolean> editNote(final long customerId, final long noteId, final NoteRequestModel noteRequestModel) {
        return requestManager.editNote(customerId, noteId, noteRequestModel).subscribeOn(Schedulers.io())
                .filter(newNoteModel -> newNoteModel != null && newNoteModel.isValid())
                .flatMap((Function<NoteModel, Maybe<Boolean>>) newNoteModel -> getCustomerFromDb(customerId)
                        .flatMap((Function<CustomerModel, SingleSource<Boolean>>) customerModel -> {
                            List<NoteModel> notes = customerModel.getNotes();
                            // Breaking right after remove keeps the for-each iterator from
                            // throwing ConcurrentModificationException. If no note has this id,
                            // nothing is removed.
                            for (NoteModel note : notes) {
                                if (note.getId() == noteId) {
                                    notes.remove(note);
                                    break;
                                }
                            }
                            // The server's version is appended at the end, so an edited note moves
                            // to the end of the list.
                            notes.add(newNoteModel);
                            return updateCustomerToDb(customerModel).flatMap(customerModel1 -> Single.just(true));
                        }).toMaybe()).toSingle();
    }

    public Single<Boolean> deleteNote(final long customerId, final long noteId) {
        return requestManager.deleteNote(customerId, noteId).subscribeOn(Schedulers.io())
                .filter((Predicate<SimpleResponse>) SimpleResponse::isSuccessful)
                .flatMap((Function<SimpleResponse, Maybe<Boolean>>) simpleResponse -> getCustomerFromDb(customerId)
                        .flatMap((Function<CustomerModel, SingleSource<Boolean>>) customerModel -> {
                            List<NoteModel> notes = customerModel.getNotes();
                            if (notes != null) {
                                for (NoteModel note : notes) {
                                    if (note.getId() == noteId) {
                                        notes.remove(note);
                                        break;
                                    }
                                }
                                return updateCustomerToDb(customerModel).flatMap(customerModel1 -> Single.just(true));
                            }
                            // Reached only when the cached customer has no notes list. Nothing is
                            // saved, and this is always true because the filter passed only
                            // successful responses.
                            return Single.just(simpleResponse.isSuccessful());
                        }).toMaybe()).toSingle();
    }

    public Single<Boolean> setLastFeedbackRequestedDate(long customerId) {
        return requestManager.sendReviewRequest(customerId).subscribeOn(Schedulers.io())
                .filter((Predicate<SimpleResponse>) SimpleResponse::isSuccessful)
                .flatMap((Function<SimpleResponse, Maybe<Boolean>>) simpleResponse -> getCustomerFromDb(customerId)
                        .flatMap((Function<CustomerModel, SingleSource<Boolean>>) customerModel -> {
                            // The current time, formatted with TimeUtils.dateFormatUtc, is stored
                            // only after the server accepts the review request.
                            Date date = Calendar.getInstance().getTime();
                            customerModel.setLastfeedbackrequest(TimeUtils.dateFormatUtc.format(date));
                            return updateCustomerToDb(customerModel).flatMap(customerModel1 -> Single.just(true));
                        }).toMaybe()).toSingle();

    }

    /**
     * Uses the same total-then-everything pattern as getAllCustomers, for one customer's bookings
     * with the caller's includes. A total of 0 yields an empty BookingsModel without a second
     * request.
     */
    Single<BookingsModel> getCustomerBookings(final long customerId, final String includes) {
        return requestManager.getCustomerBookings(customerId, 1, 1, includes)
                .subscribeOn(Schedulers.io())
                .map(PaginatedResponse::getTotal)
                .flatMap(new Function<Integer, SingleSource<? extends BookingsModel>>() {
                    @Override
                    public SingleSource<? extends BookingsModel> apply(Integer total) throws Exception {
                        if(total==0) {
                            return Single.just(new BookingsModel());
                        }
                        return requestManager.getCustomerBookings(customerId, 1, total, includes);
                    }
                }).flatMap(bookingModels -> {
                    if(bookingModels.isValid()) {
                        bookingService.updateBookingsToDb(bookingModels);
                    }
                    return Single.just(bookingModels);
                });
    }


    /**
     * Uses rxHelper.applySchedulers(true) instead of subscribeOn, and passes the response through
     * without caching it.
     */
    public Single<CustomersNotificationsModel> getCustomerNotifications(final long customerId) {
        return requestManager.getCustomerNotifications(customerId)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(customersNotificationsModel -> {
                    return Single.just(customersNotificationsModel);
                });
    }

    /**
     * Changes only the local record; no request is sent to the server.
     */
    public Single<Boolean> updateCustomerMarketingPreference(long customerId, boolean active) {
        return Single.fromCallable((Callable<Boolean>) () -> {
            localDb.updateCustomerMarketingPreference(customerId, active);
            return true;
        }).subscribeOn(Schedulers.io());
    }
}
