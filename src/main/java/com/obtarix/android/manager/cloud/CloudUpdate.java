/*
 * Pulls pending change notifications for this device from the server and turns them into local
 * refreshes. emptyBucket (observed on the UI scheduler) and refreshNotificationsData (a Single)
 * both send the FCM registration id and the stored last_read marker to requestManager.emptyBucket,
 * then process the reply. process drops a reply whose marker is still in the recent queue,
 * persists the marker, folds the source types into flags, and runs the booking, customer, org
 * info, reviews and service updates in that order.
 */
package com.obtarix.android.manager.cloud;

import android.util.Log;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.misc.BucketReadModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.customer.CustomersView;
import com.obtarix.android.manager.screens.reviews.ReviewsListView;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;
import com.google.common.collect.EvictingQueue;
import com.google.common.collect.Queues;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.obtarix.android.base.utils.JavaUtils.getUiScheduler;
import static com.obtarix.android.base.utils.JavaUtils.initDisposable;
import static com.obtarix.android.base.utils.JavaUtils.isEmpty;
import static com.obtarix.android.manager.flow.ManagerRouters.ROUTER_REVIEWS;

@Singleton public class CloudUpdate {
  private static final String TAG = CloudUpdate.class.getSimpleName();
  /**
   * This is the capacity of the evicting queue. With 20 markers held, adding another drops the
   * oldest, so a marker that has fallen out of the last 20 counts as new again.
   */
  private static final int Q_SIZE = 20;
  /**
   * This prefs key holds the latest processed lastread marker, which is sent back on the next
   * request.
   */
  private static final String LAST_READ = "last_read";
  /**
   * These fields are assigned by CloudUpdate__MemberInjector right after construction and are null
   * before that.
   */
  @Inject protected Flow flow;
  @Inject protected JavaPrefs prefs;
  @Inject protected AppHelper appHelper;
  @Inject protected FcmHelper fcmHelper;
  @Inject protected OrgInfoDb orgInfoDb;
  @Inject protected TimeUtils timeUtils;
  @Inject protected JodaTimeUtils jodaTimeUtils;
  @Inject protected RequestManager requestManager;
  @Inject protected RxHelper rxHelper;
  @Inject protected BookingService bookingService;
  @Inject protected CustomerService customerService;
  private final EvictingQueue<String> notifLastReadQueue = EvictingQueue.create(Q_SIZE);
  /**
   * All access goes through this wrapper, so each queue call is synchronized; notifLastReadQueue
   * is only its backing store.
   */
  private final Queue<String> syncQ = Queues.synchronizedQueue(notifLastReadQueue);
  /**
   * There is one Disposable per kind of asynchronous update; each is replaced through
   * initDisposable, which receives the previous value.
   */
  private Disposable dispBookingService;
  private Disposable dispCustomerService;
  private Disposable dispOrgInfoDb;
  private Disposable dispEmptyBucket;

  public void emptyBucket() {
    final String deviceId = fcmHelper.fcmFlagManager().getFcmRegnId(true);
    // Without a registration id the method returns without sending a request.
    if (isEmpty(deviceId)) {
      return;
    }

    // This is null on the first run, before any marker is stored, and is then sent as a null
    // last_read.
    final String last_read = prefs.get(LAST_READ, null);
    // Results are observed on the UI scheduler because processing can call refresh on the current
    // view; request errors go to showNoError.
    dispEmptyBucket = initDisposable(
        dispEmptyBucket, requestManager.emptyBucket(deviceId, last_read)
            .observeOn(getUiScheduler())
            .subscribe(this::processBucketRead, OnErrorConsumer::showNoError));
  }

  /**
   * Emits false when there is no registration id or the reply is an error model, and true once the
   * reply is processed, even when process skips it as already seen. Request failures reach the
   * subscriber as onError.
   */
  @SuppressWarnings("unused") public Single<Boolean> refreshNotificationsData() {
    final String deviceId = fcmHelper.fcmFlagManager().getFcmRegnId(true);
    if (isEmpty(deviceId)) {
      return Single.just(false);
    }
    final String last_read = prefs.get(LAST_READ, null);

    return requestManager.emptyBucket(deviceId, last_read)
        .compose(rxHelper.applySchedulers(false))
        .flatMap(model -> {
          if (model.isError()) {
            OnErrorConsumer.showNoError(model.getError());
            return Single.just(false);
          }
          processBucketRead(model);
          return Single.just(true);
        });
  }

  /**
   * Returns true only for a non-null marker not in the queue, and records it. Markers A, B, A give
   * true, true, false; a null marker gives false, so that reply is not processed.
   */
  private boolean isNew(BucketReadModel notif) {
    boolean isNew = false;
    String notifLastRead = notif.getLastread();
    if (syncQ != null && notifLastRead != null && !syncQ.contains(notifLastRead)) {
      syncQ.add(notifLastRead);
      isNew = true;
    }
    return isNew;
  }

  /**
   * The inbox refresh and the database write are independent: the inbox can refresh when
   * getBookings is null, and the write's result is ignored.
   */
  private void updateBooking(BucketReadModel notif) {
    if (shouldUpdateInbox(notif)) {
      if (notif.getNewbookingscount() > 0) {
        appHelper.refreshInboxBookings(false);
      }
    }

    if (notif.getBookings() == null) {
      return;
    }

    dispBookingService = initDisposable(
        dispBookingService,
        bookingService.updateBookingsToDb(notif.getBookings())
            .subscribe(result -> { }, OnErrorConsumer::showNoError));
  }

  /**
   * Returns true once any notification has a non-null type with id 3 and source type booking while
   * the bucket reports new bookings; an empty or null list gives false.
   */
  private boolean shouldUpdateInbox(BucketReadModel notif) {
    List<BucketReadModel.Notification> notifications = notif.getNotifications();
    if (isEmpty(notifications)) {
      return false;
    }
    for (BucketReadModel.Notification notification : notifications) {
      BucketReadModel.Type type = notification.getType();
      if (type != null
          && notification.getSourcetype().equals("booking")
          && type.getId() == 3
          && notif.getNewbookingscount() > 0) {
        return true;
      }
    }
    return false;
  }

  private void updateServiceProvider(BucketReadModel notif) {
    ServiceProviderModel serviceProvider = notif.getServiceProvider();
    if (serviceProvider != null) {
      processBusinessInfo(serviceProvider);
      if (serviceProvider.getBusinesshours() != null) {
        processBusinessBusinessHours(serviceProvider.getBusinesshours());
      }
    }
  }

  private void processBusinessInfo(ServiceProviderModel serviceProvider) {
    if (serviceProvider != null) {
      // The zone id is stored before timeUtils.init reads it back through getTimeZoneLocal;
      // swapping these calls would initialise timeUtils with the old zone.
      String tz = serviceProvider.getTimezone().getId();
      jodaTimeUtils.putTimeZoneLocal(tz);
      timeUtils.init(jodaTimeUtils.getTimeZoneLocal());
    }
  }

  private void processBusinessBusinessHours(List<AvailabilityModel> businessHours) {
    for (AvailabilityModel model : businessHours) {
      Log.d(TAG, "getDayofweek :" + model.getDayofweek());
      Log.d(TAG, "getLocalstarttime :" + model.getLocalstarttime());
      Log.d(TAG, "getDurationInPeriod :" + model.getDuration());
      Log.d(TAG, "-------------------");
    }
  }

  private void updateCustomer(BucketReadModel notif) {
    Log.i(TAG, "updateCustomer::");
    List customers = notif.getCustomers();
    if (isEmpty(customers)) {
      return;
    }
    // Customers are written through customerService first; only after that Single succeeds does
    // flatMap refresh a visible CustomersView, re-emitting the same list. The error lambda's
    // parameter arrives as Object, hence the cast to Throwable.
    dispCustomerService = initDisposable(dispCustomerService, customerService.updateCustomersToDb(
        customers).flatMap(customerModels -> {
          BaseController currView = flow.getCurrView();
          if (currView instanceof CustomersView) {
            currView.refresh();
          }

          return Single.just(customerModels);
        }).subscribe(result -> { }, e -> OnErrorConsumer.showNoError((Throwable) e)));
  }

  /**
   * A visible reviews list is refreshed at once; otherwise a ReviewsListView held by the reviews
   * router is flagged with setRefreshRequired(true).
   */
  private void updateReviews() {
    Log.i(TAG, "updateReviews::");
    BaseController currView = flow.getCurrView();
    if (currView instanceof ReviewsListView) {
      currView.refresh();
    } else if (ROUTER_REVIEWS.size() > 0) {
      BaseController controllerReview = ROUTER_REVIEWS.getController(ReviewsListView.class);
      if (controllerReview != null) {
        controllerReview.setRefreshRequired(true);
      }
    }
  }

  /**
   * Error replies go to a new OnErrorConsumer(false) here rather than to showNoError.
   */
  private void processBucketRead(BucketReadModel model) {
    if (model.isError()) {
      new OnErrorConsumer(false).accept(model.getError());
    } else {
      process(model);
    }
  }

  private void process(BucketReadModel notif) {
    if (!isNew(notif)) {
      return;
    }
    // The marker is persisted before the null check below, so a reply without notifications still
    // advances last_read.
    prefs.put(LAST_READ, notif.getLastread());
    List<BucketReadModel.Notification> notifications = notif.getNotifications();
    if (notifications == null) {
      return;
    }

    // The flags collapse repeats: ten booking notifications still cause one updateBooking call,
    // and unknown source types match no case and are ignored.
    boolean updateBooking = false;
    boolean updateCustomer = false;
    boolean updateOrgInfo = false;
    boolean updateReviews = false;
    boolean updateService = false;

    for (BucketReadModel.Notification notification : notifications) {
      String type = notification.getSourcetype();
      Log.d(TAG, type + " -> "
          + (notification.getType() != null ? notification.getType().getDescription() : null));

      switch (type) {
        case "booking":
          updateBooking = true;
          break;
        case "customer":
          updateCustomer = true;
          break;
        case "serviceprovider":
          updateOrgInfo = true;
          break;
        case "reviews":
        case "review":
          updateReviews = true;
          break;
        case "service":
        case "resource":
          updateService = true;
          break;
      }
    }

    // For example, source types booking, review and resource run updateBooking, then
    // updateReviews, then updateServiceProvider followed by an org info refresh.
    if (updateBooking) {
      updateBooking(notif);
    }

    if (updateCustomer) {
      updateCustomer(notif);
    }

    if (updateOrgInfo) {
      dispOrgInfoDb = initDisposable(dispOrgInfoDb, orgInfoDb.updateOrgInfo()
          .subscribe(result -> { }, OnErrorConsumer::showNoError));
    }

    if (updateReviews) {
      updateReviews();
    }
    // If serviceprovider and service or resource both appear, updateOrgInfo is subscribed twice,
    // and the second initDisposable receives the first Disposable. The time zone is applied before
    // this refresh.
    if (updateService) {
      updateServiceProvider(notif);
      dispOrgInfoDb = initDisposable(dispOrgInfoDb, orgInfoDb.updateOrgInfo()
          .subscribe(result -> { }, OnErrorConsumer::showNoError));
    }
  }
}
