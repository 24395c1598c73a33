/*
 * Wraps the manager app's backend calls as RxJava Singles, plus one Observable, each of which
 * looks up the logged-in user's organization id or service-provider id, calls the API service and
 * turns failures into result models. Most methods share one chain: an id Single from
 * getServiceProviderId or getOrganizationId, a flatMap into apiService, a tagged transformer from
 * rxHelper, then onErrorReturn with the result type's createWithError factory. Some methods that
 * return list-backed models wrap the raw list in a flatMap after the transformer. The constructor
 * injects the dependencies, registers this instance with the user, payment-settings and
 * organization databases, and builds the two service objects that every method uses afterwards.
 * The id lookups read userDb when a method is called and throw when nobody is logged in, so
 * callers must not build requests before sign-in.
 */
package com.obtarix.android.manager.network;

import android.os.Build;
import android.util.Log;

import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.availability.AllTimeSlotsModel;
import com.obtarix.android.manager.models.availability.StaffAvailability;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.bookings.Booking2Model;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.BookingReturnModel;
import com.obtarix.android.manager.models.bookings.BookingsModel;
import com.obtarix.android.manager.models.bookings.CancelBookingRequestModel;
import com.obtarix.android.manager.models.bookings.ChangeBookingStatusRequestModel;
import com.obtarix.android.manager.models.bookings.ChangedBookingModel;
import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;
import com.obtarix.android.manager.models.bookings.GiftCertRedemptionRequestModel;
import com.obtarix.android.manager.models.bookings.InboxReturnModel;
import com.obtarix.android.manager.models.bookings.ResendConfirmationEmailRequestModel;
import com.obtarix.android.manager.models.bookings.SearchBookingsModel;
import com.obtarix.android.manager.models.businessprofile.BusinessBioModel;
import com.obtarix.android.manager.models.businessprofile.SocialLinksModel;
import com.obtarix.android.manager.models.campaign.CampaignResponseModel;
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel;
import com.obtarix.android.manager.models.campaign.CampaignTemplatePreviewModel;
import com.obtarix.android.manager.models.campaign.CampaignTemplates;
import com.obtarix.android.manager.models.campaign.ExportCustomer;
import com.obtarix.android.manager.models.campaign.SendEmailModel;
import com.obtarix.android.manager.models.campaign.TestEmailTemplate;
import com.obtarix.android.manager.models.comms.CommunicationTypes;
import com.obtarix.android.manager.models.comms.ExportCustomerModel;
import com.obtarix.android.manager.models.comms.SearchRequest;
import com.obtarix.android.manager.models.comms.SearchResponseModel;
import com.obtarix.android.manager.models.communicating.AdditionalRequestsModel;
import com.obtarix.android.manager.models.communicating.Announcement;
import com.obtarix.android.manager.models.communicating.Announcements;
import com.obtarix.android.manager.models.communicating.CustomerNotificationsModel;
import com.obtarix.android.manager.models.communicating.CustomerNotificationsResponse;
import com.obtarix.android.manager.models.communicating.CustomerRemindersModel;
import com.obtarix.android.manager.models.communicating.CustomerReviewsModel;
import com.obtarix.android.manager.models.communicating.SmartMarketingSettingsModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.CustomerRequestModel;
import com.obtarix.android.manager.models.customers.CustomersModel;
import com.obtarix.android.manager.models.customers.CustomersNotificationsModel;
import com.obtarix.android.manager.models.customers.NoteModel;
import com.obtarix.android.manager.models.customers.NoteRequestModel;
import com.obtarix.android.manager.models.fbig.FbIgConnectedProfiles;
import com.obtarix.android.manager.models.fbig.FbIgConnection;
import com.obtarix.android.manager.models.fbig.FbIgOauthParameters;
import com.obtarix.android.manager.models.invitecustomers.Customer;
import com.obtarix.android.manager.models.login.ChangePasswordRequestModel;
import com.obtarix.android.manager.models.login.LoginRequestModel;
import com.obtarix.android.manager.models.logoheader.ImageModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;
import com.obtarix.android.manager.models.masks.BusinessHourModel;
import com.obtarix.android.manager.models.masks.StaffHoursAvailabilityModel;
import com.obtarix.android.manager.models.misc.BucketReadModel;
import com.obtarix.android.manager.models.misc.NotificationRequestModel;
import com.obtarix.android.manager.models.misc.SupportRequestModel;
import com.obtarix.android.manager.models.misc.VersionsModel;
import com.obtarix.android.manager.models.organization.BusinessDetailsRequestModel;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.CategoryRequestModel;
import com.obtarix.android.manager.models.organization.LmbSettingsModel;
import com.obtarix.android.manager.models.organization.LocationDetailsModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.LocationsModel;
import com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.models.organization.ReferralsModel;
import com.obtarix.android.manager.models.organization.ResourceDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.organization.ServiceConfirmationMessageList;
import com.obtarix.android.manager.models.organization.ServiceConfirmationMessageModel;
import com.obtarix.android.manager.models.organization.ServiceDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.organization.ServicePaymentModel;
import com.obtarix.android.manager.models.payment.CreditCardRequestModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.GiftCertRequestModel;
import com.obtarix.android.manager.models.pos.GiftCertsModel;
import com.obtarix.android.manager.models.pos.GiftCertsSearchRequestModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.models.pos.PaymentSettingsModel;
import com.obtarix.android.manager.models.pos.SendEmailRequestModel;
import com.obtarix.android.manager.models.pos.StripeTerminalConnectionModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsGiftCertsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;
import com.obtarix.android.manager.models.pos.settings.PosTaxesModel;
import com.obtarix.android.manager.models.resource.ResourceProfileModel;
import com.obtarix.android.manager.models.resource.StaffPhotoModel;
import com.obtarix.android.manager.models.reviews.ExportReviewTemplateModel;
import com.obtarix.android.manager.models.reviews.FeatureRequestModel;
import com.obtarix.android.manager.models.reviews.PublishRequestModel;
import com.obtarix.android.manager.models.reviews.ReviewModel;
import com.obtarix.android.manager.models.reviews.ReviewsModel;
import com.obtarix.android.manager.models.scheduling.AppointmentLeadTimes;
import com.obtarix.android.manager.models.scheduling.CancellationPolicyModel;
import com.obtarix.android.manager.models.scheduling.DoubleBooking;
import com.obtarix.android.manager.models.scheduling.StaffSelectionOptionsModel;
import com.obtarix.android.manager.models.searchsettings.SearchCategoriesModel;
import com.obtarix.android.manager.models.searchsettings.SearchCategoriesPutModel;
import com.obtarix.android.manager.models.searchsettings.SpTypesModel;
import com.obtarix.android.manager.models.subdomain.SubdomainModel;
import com.obtarix.android.manager.models.user.AccessRightsModel;
import com.obtarix.android.manager.models.user.AccessRightsRequestModel;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.obtarix.android.manager.models.waitlist.WaitList;
import com.obtarix.android.manager.models.waitlist.WaitLists;
import com.obtarix.android.manager.models.waitlist.WaitlistSettingsModel;
import com.obtarix.android.manager.screens.settings.services.ServiceAttachmentFile;
import com.obtarix.android.manager.screens.waitlist.WaitListDetails;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * javax.inject Singleton scope, so one injector shares a single instance, and that instance is the
 * one the three databases receive through setRequestManager in the constructor.
 */
@Singleton
public class RequestManager
{
	/**
	 * Log tag, which is the simple class name; used by the Log.i calls in the password and
	 * organization-info methods.
	 */
	private static final String TAG = RequestManager.class.getSimpleName();
	/**
	 * Supplies the transformers composed into the request chains. Each call passes a tag string,
	 * usually the method's own name, so a tag identifies its chain only where names differ.
	 */
	@Inject
	protected RxHelper rxHelper;
	@Inject
	protected CrashData crashData;
	/**
	 * Factory for the two service objects; it is only read in the constructor.
	 */
	@Inject
	protected ServiceGenerator serviceGenerator;
	/**
	 * Holds the logged-in user that both id lookups read, and the current staff location that the
	 * booking methods copy into their request models.
	 */
	@Inject
	protected UserDb userDb;
	@Inject
	protected PaymentSettingsDb paymentSettingsDb;
	@Inject
	protected OrgInfoDb orgInfoDb;
	@Inject
	protected JavaPrefs prefs;

	/**
	 * Built once in the constructor and final afterwards. Every request in this class goes through
	 * it, except the campaign template preview.
	 */
	private final APIService apiService;
	/**
	 * Built with createScalarService instead of createService. getCampaignTemplatePreview is its
	 * only user here, and it yields a plain String instead of a model.
	 */
	private final ScalarApiService scalarService;

	/**
	 * Public no-argument constructor that does its own injection instead of receiving its
	 * dependencies as parameters. The three steps must stay in this order: fill the injected
	 * fields, register with the databases, then build the services from the filled
	 * serviceGenerator.
	 */
	public RequestManager()
	{
		// The constructor does not assign the injected fields itself. The lines below read
		// orgInfoDb, userDb, paymentSettingsDb and serviceGenerator, so this call must come before
		// any of them is used.
		JavaUtils.inject(this);

		// These calls hand this instance to the databases before apiService and scalarService are
		// assigned further down. If a database sent a request through this instance inside
		// setRequestManager, it would reach a null service field.
		orgInfoDb.setRequestManager(this);
		userDb.setRequestManager(this);
		paymentSettingsDb.setRequestManager(this);

		// API level 21 is Android 5.0 Lollipop, so the flag is true on that release and on every
		// later one.
		boolean isLollipopOrNewer = false;

		if (Build.VERSION.SDK_INT >= 21)
		{
			isLollipopOrNewer = true;
		}

		// Both factory calls get the same version string and the same level flag. Change them
		// together, or the two services would be built with different values.
		apiService = serviceGenerator.createService(APIService.class,
			"2.52.1", isLollipopOrNewer);
		scalarService = serviceGenerator.createScalarService(
			ScalarApiService.class, "2.52.1", isLollipopOrNewer);
	}

	/**
	 * This call needs no logged-in user, because it calls the API directly instead of going
	 * through an id lookup. It also skips the rxHelper transformer and only moves the call to the
	 * io scheduler. The returned list is wrapped into a VersionsModel, and any error, including
	 * one thrown while wrapping, becomes VersionsModel.createWithError.
	 */
	public Single<VersionsModel> getVersions()
	{
		return apiService.getVersion()
			.subscribeOn(Schedulers.io()).flatMap(versionModels -> Single.just(new VersionsModel(versionModels)))
			.onErrorReturn(VersionsModel::createWithError);
	}

	/**
	 * Shows the organization-scoped chain used by the review and customer methods. Because of
	 * onErrorReturn, a failed request reaches the subscriber's success path as a SimpleResponse
	 * built from the Throwable, not through onError, so callers must inspect the returned model
	 * for an error.
	 */
	public Single<SimpleResponse> publishReview(final long reviewId, final PublishRequestModel publishRequestModel)
	{
		// onErrorReturn comes after compose, so the transformer sees the raw failure first. Only
		// an error that still leaves the transformer is turned into the error model.
		return getOrganizationId().flatMap(orgId -> apiService.publishReview(orgId, reviewId, publishRequestModel))
			.compose(rxHelper.applySchIoAndRetry("publishReview"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Same chain as publishReview, with a different API call and request body.
	 */
	public Single<SimpleResponse> featureReview(final long reviewId, final FeatureRequestModel featureRequestModel)
	{
		return getOrganizationId().flatMap(orgId -> apiService.featureReview(orgId, reviewId, featureRequestModel))
			.compose(rxHelper.applySchIoAndRetry("featureReview"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Any failure comes back as ReviewModel.createWithError, so a screen that shows the review has
	 * to handle that model instead of an error callback.
	 */
	public Single<ReviewModel> getReview(final long reviewId)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getReview(orgId, reviewId))
			.compose(rxHelper.applySchIoAndRetry("getReview"))
			.onErrorReturn(ReviewModel::createWithError);
	}

	/**
	 * The view string goes to the API unchanged. The organization id comes from the logged-in
	 * user, not from the caller.
	 */
	public Single<CustomerModel> getCustomerDetails(final long customerId, final String view)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getCustomerDetailsSingle(orgId, customerId, view))
			.compose(rxHelper.applySchIoAndRetry("getCustomerDetails"))
			.onErrorReturn(CustomerModel::createWithError);
	}

	/**
	 * Deletion scoped by organization id and customer id. The outcome, success or failure, is a
	 * SimpleResponse.
	 */
	public Single<SimpleResponse> deleteCustomer(final long customerId)
	{
		return getOrganizationId().flatMap(orgId -> apiService.deleteCustomer(orgId, customerId))
			.compose(rxHelper.applySchIoAndRetry("deleteCustomer"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	public Single<SimpleResponse> sendReviewRequest(final long customerId)
	{
		return getOrganizationId().flatMap(orgId -> apiService.sendReviewRequest(orgId, "", customerId))
			.compose(rxHelper.applySchIoAndRetry("sendReviewRequest"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Adds a note under the given customer. The result is the NoteModel that the API returns, or
	 * NoteModel.createWithError.
	 */
	public Single<NoteModel> addNote(final long customerId, final NoteRequestModel noteRequestModel)
	{
		return getOrganizationId().flatMap(orgId -> apiService.addNote(orgId, customerId, noteRequestModel))
			.compose(rxHelper.applySchIoAndRetry("addNote"))
			.onErrorReturn(NoteModel::createWithError);
	}

	/**
	 * Needs both the customer id and the note id. The same NoteRequestModel type serves both
	 * addNote and editNote.
	 */
	public Single<NoteModel> editNote(final long customerId, final long noteId, final NoteRequestModel noteRequestModel)
	{
		return getOrganizationId().flatMap(orgId -> apiService.editNote(orgId, customerId, noteId, noteRequestModel))
			.compose(rxHelper.applySchIoAndRetry("editNote"))
			.onErrorReturn(NoteModel::createWithError);
	}

	/**
	 * Failures map to SimpleResponse.createWithError, like deleteCustomer.
	 */
	public Single<SimpleResponse> deleteNote(final long customerId, final long noteId)
	{
		return getOrganizationId().flatMap(orgId -> apiService.deleteNote(orgId, customerId, noteId))
			.compose(rxHelper.applySchIoAndRetry("deleteNote"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * One entry point for both creating and updating a customer. For example, editCustomer(0, m)
	 * calls createCustomer(orgId, m), while editCustomer(57, m) calls editCustomer(orgId, 57, m).
	 * Both branches return the same Single type, so the transformer and the error model are
	 * shared.
	 */
	public Single<CustomerModel> editCustomer(final long customerId, final CustomerRequestModel customerRequestModel)
	{
		return getOrganizationId().flatMap(orgId ->
		{
			// Zero is the value that means there is no id yet. Any other value, including a
			// negative one, takes the edit branch.
			if (customerId != 0)
			{
				return apiService.editCustomer(orgId, customerId, customerRequestModel);
			}
			else
			{
				return apiService.createCustomer(orgId, customerRequestModel);
			}
		})
			.compose(rxHelper.applySchIoAndRetry("editCustomer"))
			.onErrorReturn(CustomerModel::createWithError);
	}

	/**
	 * Service-provider-scoped query. The date strings are passed exactly as given, so their format
	 * is whatever the API expects. The tag is the same as that of the three-argument overload.
	 */
	public Single<BookingsModel> getBookings(final String resourceId, final long locationId, final String startdate, final String enddate)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.getBookings(spId, resourceId, locationId, startdate, enddate))
			.compose(rxHelper.applySchIoAndRetry("getBookings"))
			.onErrorReturn(BookingsModel::createWithError);
	}

	/**
	 * Overload without a location. It calls the four-argument API method instead of passing a
	 * default location id.
	 */
	public Single<BookingsModel> getBookings(final String resourceId, final String startdate, final String enddate)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.getBookings(spId, resourceId, startdate, enddate))
			.compose(rxHelper.applySchIoAndRetry("getBookings"))
			.onErrorReturn(BookingsModel::createWithError);
	}

	/**
	 * Resource and location ids are primitives here, so neither can be null, unlike the boxed Long
	 * ids taken by setAvailabilities and the away-date methods.
	 */
	public Single<AvailabilitiesModel> getAvailabilities(final long resourceId, final long locationId,
	                                                     final String startdate, final String enddate)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getAvailabilities(spId, resourceId, locationId, startdate, enddate))
			.compose(rxHelper.applySchIoAndRetry("getAvailabilities"))
			.onErrorReturn(AvailabilitiesModel::createWithError);
	}

	/**
	 * The boxed resourceId is passed on as is. A successful call yields an EmptyResponse, and a
	 * failure yields EmptyResponse.createWithError.
	 */
	public Single<EmptyResponse> setAvailabilities(final Long resourceId, final AvailabilityRequestModel availabilityRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.setAvailabilities(spId, resourceId, availabilityRequest))
			.compose(rxHelper.applySchIoAndRetry("setAvailabilities"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Closed dates are set for the whole service provider, with no resource id, and the call
	 * returns an AvailabilityModel.
	 */
	public Single<AvailabilityModel> setClosedDates(final AvailabilityRequestModel availabilityRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.setClosedDates(spId, availabilityRequest))
			.compose(rxHelper.applySchIoAndRetry("setClosedDates"))
			.onErrorReturn(AvailabilityModel::createWithError);
	}

	/**
	 * The API call gets fixed arguments 1 and 1000 after the start date, so callers cannot change
	 * them.
	 */
	public Single<AvailabilitiesModel> getClosedDates(final String startdate)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getClosedDates(spId, startdate, 1, 1000))
			.compose(rxHelper.applySchIoAndRetry("getClosedDates"))
			.onErrorReturn(AvailabilitiesModel::createWithError);
	}

	/**
	 * Removes one closed-date entry by its availability id.
	 */
	public Single<SimpleResponse> deleteClosedDate(final long availabilityId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.deleteClosedDate(spId, availabilityId))
			.compose(rxHelper.applySchIoAndRetry("deleteClosedDate"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Away dates are per resource, unlike closed dates, which apply to the whole provider.
	 */
	public Single<EmptyResponse> setAwayDates(final Long resourceId, final AvailabilityRequestModel availabilityRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.setAwayDates(spId, resourceId, availabilityRequest))
			.compose(rxHelper.applySchIoAndRetry("setAwayDates"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Uses the same fixed 1 and 1000 arguments as getClosedDates, but adds the resource id.
	 */
	public Single<AvailabilitiesModel> getAwayDates(final Long resourceId, final String startdate)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getAwayDates(spId, resourceId, startdate, 1, 1000))
			.compose(rxHelper.applySchIoAndRetry("getAwayDates"))
			.onErrorReturn(AvailabilitiesModel::createWithError);
	}

	/**
	 * Needs both the resource id and the availability id of the entry to remove.
	 */
	public Single<EmptyResponse> deleteAwayDate(final Long resourceId, final long availabilityId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.deleteAwayDate(spId, resourceId, availabilityId))
			.compose(rxHelper.applySchIoAndRetry("deleteAwayDate"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Access-rights calls are keyed by resource id under the provider. Fetch, save, create and
	 * delete are separate API calls, so the caller decides whether to save or to create.
	 */
	public Single<AccessRightsModel> getAccessRights(final Long resourceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getAccessRights(spId, resourceId))
			.compose(rxHelper.applySchIoAndRetry("getAccessRights"))
			.onErrorReturn(AccessRightsModel::createWithError);
	}

	public Single<AccessRightsModel> saveAccessRights(final Long resourceId, final AccessRightsRequestModel accessRightsRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveAccessRights(spId, resourceId, accessRightsRequest))
			.compose(rxHelper.applySchIoAndRetry("saveAccessRights"))
			.onErrorReturn(AccessRightsModel::createWithError);
	}

	/**
	 * Same arguments as saveAccessRights, but it calls the create endpoint. The choice between the
	 * two is left to the caller.
	 */
	public Single<AccessRightsModel> createAccessRights(final Long resourceId, final AccessRightsRequestModel accessRightsRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.createAccessRights(spId, resourceId, accessRightsRequest))
			.compose(rxHelper.applySchIoAndRetry("createAccessRights"))
			.onErrorReturn(AccessRightsModel::createWithError);
	}

	/**
	 * Success or failure is reported through EmptyResponse.
	 */
	public Single<EmptyResponse> deleteAccessRights(final Long resourceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.deleteAccessRights(spId, resourceId))
			.compose(rxHelper.applySchIoAndRetry("deleteAccessRights"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Settings fetch that takes only the provider id.
	 */
	public Single<MultiSvcApptsSettingsModel> getMultiSvcApptsSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getMultiSvcApptsSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getMultiSvcApptsSettings"))
			.onErrorReturn(MultiSvcApptsSettingsModel::createWithError);
	}

	/**
	 * The model passed in is sent as the request, and the API's copy, or an error model, comes
	 * back.
	 */
	public Single<MultiSvcApptsSettingsModel> saveMultiSvcApptsSettings(final MultiSvcApptsSettingsModel multiSvcApptsSettings)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveMultiSvcApptsSettings(spId, multiSvcApptsSettings))
			.compose(rxHelper.applySchIoAndRetry("saveMultiSvcApptsSettings"))
			.onErrorReturn(MultiSvcApptsSettingsModel::createWithError);
	}

	public Single<LmbSettingsModel> getLmbSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getLmbSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getLmbSettings"))
			.onErrorReturn(LmbSettingsModel::createWithError);
	}

	/**
	 * Takes a prebuilt okhttp RequestBody instead of a model, so the caller owns the body's
	 * content and media type.
	 */
	public Single<LmbSettingsModel> saveLmbSettings(final RequestBody lmbSettingsRequest)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveLmbSettings(spId, lmbSettingsRequest))
			.compose(rxHelper.applySchIoAndRetry("saveLmbSettings"))
			.onErrorReturn(LmbSettingsModel::createWithError);
	}

	/**
	 * The transformer is applied to the raw list Single before the list is wrapped, and
	 * onErrorReturn covers both. For example, a list of three locations becomes a LocationsModel
	 * holding those three. An error at any step becomes LocationsModel.createWithError.
	 */
	public Single<LocationsModel> getLocations()
	{
		// The method reference passes the provider id as the only argument of getLocations.
		return getServiceProviderId().flatMap(apiService::getLocations)
			.compose(rxHelper.applySchIoAndRetry("getLocations"))
			.flatMap(locationsList -> Single.just(new LocationsModel(locationsList)))
			.onErrorReturn(LocationsModel::createWithError);
	}

	/**
	 * Adding and editing share LocationDetailsModel. The edit call puts the location id before the
	 * model in the API call.
	 */
	public Single<LocationViewModel> addLocation(final LocationDetailsModel location)
	{
		return getServiceProviderId().flatMap(spId -> apiService.addLocation(spId, location))
			.compose(rxHelper.applySchIoAndRetry("addLocation"))
			.onErrorReturn(LocationViewModel::createWithError);
	}

	public Single<LocationViewModel> editLocation(final LocationDetailsModel location, final long locationId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.editLocation(spId, locationId, location))
			.compose(rxHelper.applySchIoAndRetry("editLocation"))
			.onErrorReturn(LocationViewModel::createWithError);
	}

	/**
	 * Deletes by location id and reports the outcome through SimpleResponse.
	 */
	public Single<SimpleResponse> deleteLocation(final long locationId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.deleteLocation(spId, locationId))
			.compose(rxHelper.applySchIoAndRetry("deleteLocation"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Page, size and view are passed through unchanged. The organization id scopes the results.
	 */
	public Single<ReviewsModel> getReviews(final int page, final int size, final String view)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getReviews(orgId, page, size, view))
			.compose(rxHelper.applySchIoAndRetry("getReviews"))
			.onErrorReturn(ReviewsModel::createWithError);
	}

	/**
	 * Single-shot page fetch. getPagedCustomers below is the Observable form of the same query.
	 */
	public Single<CustomersModel> getCustomers(final int page, final int size, final String view)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getCustomers(orgId, page, size, view))
			.compose(rxHelper.applySchIoAndRetry("getCustomers"))
			.onErrorReturn(CustomersModel::createWithError);
	}

	/**
	 * The only method that returns an Observable. The id Single is converted with toObservable,
	 * and the chain uses rxHelper's Observable transformer. On failure, onErrorReturn emits one
	 * CustomersModel error item and then completes the stream.
	 */
	public Observable<CustomersModel> getPagedCustomers(final int page, final int size, final String view)
	{
		return getOrganizationId().toObservable().flatMap(orgId -> apiService.getPagedCustomers(orgId, page, size, view))
			.compose(rxHelper.applySchedulersIoAndRetryWhen("getPagedCustomers"))
			.onErrorReturn(CustomersModel::createWithError);
	}

	/**
	 * Customer bookings are organization-scoped, while the other booking queries use the provider
	 * id.
	 */
	public Single<BookingsModel> getCustomerBookings(final long customerId, final int page, final int size, final String view)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getCustomerBookings(orgId, customerId, page, size, view))
			.compose(rxHelper.applySchIoAndRetry("getCustomerBookings"))
			.onErrorReturn(BookingsModel::createWithError);
	}

	/**
	 * Inbox bookings are scoped by provider id, with page, size and view passed through.
	 */
	public Single<InboxReturnModel> getInboxBookings(final int page, final int size, final String view)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getInboxBookings(spId, page, size, view))
			.compose(rxHelper.applySchIoAndRetry("getInboxBookings"))
			.onErrorReturn(InboxReturnModel::createWithError);
	}

	/**
	 * The query string is passed unchanged along with the paging arguments.
	 */
	public Single<SearchBookingsModel> searchBookings(final String query, final int page, final int size, final String view)
	{
		return getServiceProviderId().flatMap(spId -> apiService.searchBookings(spId, query, page, size, view))
			.compose(rxHelper.applySchIoAndRetry("searchBookings"))
			.onErrorReturn(SearchBookingsModel::createWithError);
	}

	/**
	 * Status changes, resending the confirmation and cancelling all return a ChangedBookingModel,
	 * so one result handler can serve all three.
	 */
	public Single<ChangedBookingModel> changeBookingStatus(final long bookingId, final ChangeBookingStatusRequestModel changeBookingStatusRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.changeBookingStatus(spId, bookingId, changeBookingStatusRequestModel))
			.compose(rxHelper.applySchIoAndRetry("changeBookingStatus"))
			.onErrorReturn(ChangedBookingModel::createWithError);
	}

	public Single<ChangedBookingModel> resendConfirmation(final long bookingId,
	                                                      final ResendConfirmationEmailRequestModel resendConfirmationRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.resendConfirmation(spId, bookingId, resendConfirmationRequestModel))
			.compose(rxHelper.applySchIoAndRetry("resendConfirmation"))
			.onErrorReturn(ChangedBookingModel::createWithError);
	}

	public Single<ChangedBookingModel> cancelAppointment(final long bookingId,
	                                                     final CancelBookingRequestModel cancelBookingRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.cancelAppointment(spId, bookingId, cancelBookingRequestModel))
			.compose(rxHelper.applySchIoAndRetry("cancelAppointment"))
			.onErrorReturn(ChangedBookingModel::createWithError);
	}

	/**
	 * Failures become PaymentsModel.createWithError.
	 */
	public Single<PaymentsModel> getPayments(final long bookingId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getPayments(bookingId))
			.compose(rxHelper.applySchIoAndRetry("getPayments"))
			.onErrorReturn(PaymentsModel::createWithError);
	}

	/**
	 * PaymentSettingsModel exposes createWithError on its Kotlin Companion object, which is why
	 * the method reference goes through Companion. The same applies to the other Companion
	 * references below.
	 */
	public Single<PaymentSettingsModel> getPaymentsSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getPaymentSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getPayments"))
			.onErrorReturn(PaymentSettingsModel.Companion::createWithError);
	}

	/**
	 * The settings model is sent as the request, and the API's copy or an error model comes back.
	 */
	public Single<PaymentSettingsModel> updatePaymentsSettings(final PaymentSettingsModel paymentsSettings)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updatePaymentSettings(spId, paymentsSettings))
			.compose(rxHelper.applySchIoAndRetry("updatePaymentsSettings"))
			.onErrorReturn(PaymentSettingsModel.Companion::createWithError);
	}

	/**
	 * Takes no argument and returns the resulting settings model, or an error model.
	 */
	public Single<PaymentSettingsModel> deletePaymentsSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.deletePaymentSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("deletePaymentsSettings"))
			.onErrorReturn(PaymentSettingsModel.Companion::createWithError);
	}

	/**
	 * The provider id is passed as its decimal string and placed second, after the code. For
	 * example, 1234L becomes "1234". The scope argument follows it.
	 */
	public Single<PaymentSettingsModel> authorizeStripe(final String code, final String scope)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.authorizeStripe(code, spId.toString(), scope))
			.compose(rxHelper.applySchIoAndRetry("authorizeStripe"))
			.onErrorReturn(PaymentSettingsModel.Companion::createWithError);
	}

	/**
	 * Same string conversion of the provider id as authorizeStripe, without a scope argument.
	 */
	public Single<PaymentSettingsModel> authorizeSquare(final String code)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.authorizeSquare(code, spId.toString()))
			.compose(rxHelper.applySchIoAndRetry("authorizeSquare"))
			.onErrorReturn(PaymentSettingsModel.Companion::createWithError);
	}

	/**
	 * The booking id and the customer id string go to the API under the provider id.
	 */
	public Single<EmptyResponse> validateSquareCustomerId(final long bookingId, final String squareCustomerId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.validateSquareCustomerId(spId, bookingId, squareCustomerId))
			.compose(rxHelper.applySchIoAndRetry("validateSquareCustomerId"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Returns a Booking2Model, while chargeCard returns a PaymentsModel, although both take the
	 * same request model.
	 */
	public Single<Booking2Model> captureCard(final long bookingId, final CreditCardRequestModel creditCardRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.captureCard(spId, bookingId, creditCardRequestModel))
			.compose(rxHelper.applySchIoAndRetry("captureCard"))
			.onErrorReturn(Booking2Model::createWithError);
	}

	public Single<PaymentsModel> chargeCard(final long bookingId, CreditCardRequestModel creditCardRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.chargeCard(spId, bookingId, creditCardRequestModel))
			.compose(rxHelper.applySchIoAndRetry("chargeCard"))
			.onErrorReturn(PaymentsModel::createWithError);
	}

	/**
	 * The payment id is a String and is passed unchanged, followed by a fixed fourth argument.
	 */
	public Single<PaymentsModel> refundPayment(final long bookingId, final String paymentId)
	{
		return getServiceProviderId()
			.flatMap(spId -> apiService.refundPayment(spId, bookingId, paymentId, ""))
			.compose(rxHelper.applySchIoAndRetry("refundPayment"))
			.onErrorReturn(PaymentsModel::createWithError);
	}

	/**
	 * The request is prepared eagerly. The cleanup and the location overwrite run when makeBooking
	 * is called, not when the Single is subscribed, and they change the caller's model in place.
	 * Any location the caller set is replaced by userDb's current staff location.
	 */
	public Single<BookingReturnModel> makeBooking(final long bookingId, final BookingRequestModel bookingRequestModel)
	{
		// Cleanup runs before the location is set, so nothing the cleanup does can undo the
		// location assignment on the next line.
		bookingRequestModel.cleanUpBeforeApiCall();
		bookingRequestModel.setLocationid(userDb.getCurrentStaffLocationId());
		return getServiceProviderId().flatMap(spId ->
		{
			// Zero selects creation. For example, makeBooking(0, r) calls createBooking(spId, r),
			// while makeBooking(912, r) calls updateBooking(spId, 912, r). Both branches return
			// BookingReturnModel, so the rest of the chain is shared.
			if (bookingId == 0)
			{
				return apiService.createBooking(spId, bookingRequestModel);
			}
			else
			{
				return apiService.updateBooking(spId, bookingId, bookingRequestModel);
			}
		})
			.compose(rxHelper.applySchIoAndRetry("makeBooking"))
			.onErrorReturn(BookingReturnModel::createWithError);
	}

	/**
	 * Prepares the request and chooses between create and update exactly as makeBooking does. The
	 * only difference is the transformer, retryWithScheduleIO instead of applySchIoAndRetry. Any
	 * change to the shared preparation or branching has to be made in both methods.
	 */
	public Single<BookingReturnModel> squareBooking(final long bookingId, final BookingRequestModel bookingRequestModel)
	{
		bookingRequestModel.cleanUpBeforeApiCall();
		bookingRequestModel.setLocationid(userDb.getCurrentStaffLocationId());
		return getServiceProviderId().flatMap(spId ->
		{
			if (bookingId == 0)
			{
				return apiService.createBooking(spId, bookingRequestModel);
			}
			else
			{
				return apiService.updateBooking(spId, bookingId, bookingRequestModel);
			}
		})
			.compose(rxHelper.retryWithScheduleIO("squareBooking"))
			.onErrorReturn(BookingReturnModel::createWithError);
	}

	/**
	 * Attaches customer base details to an existing booking. The result type is the same one that
	 * makeBooking returns.
	 */
	public Single<BookingReturnModel> addCustomerToBooking(final long bookingId, final CustomerBaseDetailsModel customerBaseDetails)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.addCustomerToBooking(spId, bookingId, customerBaseDetails))
			.compose(rxHelper.applySchIoAndRetry("addCustomerToBooking"))
			.onErrorReturn(BookingReturnModel::createWithError);
	}

	/**
	 * Does not go through an id lookup, so no logged-in-user check is made here. The booking id
	 * alone is sent.
	 */
	public Single<BookingModel> getBooking(final long bookingId)
	{
		return apiService.getBooking(bookingId)
			.compose(rxHelper.applySchIoAndRetry("getBooking"))
			.onErrorReturn(BookingModel::createWithError);
	}

	/**
	 * Needs no logged-in user and no id. It only moves the call to the io scheduler, without the
	 * rxHelper transformer. A failed sign-in comes back as LoginUserModel.createWithError.
	 */
	public Single<LoginUserModel> signIn(final LoginRequestModel loginRequestModel)
	{
		return apiService.signIn(loginRequestModel)
			.subscribeOn(Schedulers.io())
			.onErrorReturn(LoginUserModel::createWithError);
	}

	/**
	 * Takes no id argument and does not read userDb.
	 */
	public Single<EmptyResponse> acceptTerms()
	{
		return apiService.acceptTerms()
			.compose(rxHelper.applySchIoAndRetry("acceptTerms"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The log line records only the method name, not the email. The request needs no logged-in
	 * user.
	 */
	public Single<EmptyResponse> sendResetPasswordUrl(final String email)
	{
		Log.i(TAG, "sendResetPasswordUrl::");
		return apiService.sendResetPasswordUrl(email)
			.compose(rxHelper.applySchIoAndRetry("sendResetPasswordUrl"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The email and the request model go straight to the API. As with the reset call, no id lookup
	 * is made.
	 */
	public Single<EmptyResponse> changePassword(final String email, final ChangePasswordRequestModel changePasswordRequestModel)
	{
		Log.i(TAG, "changePassword::");
		return apiService.changePassword(email, changePasswordRequestModel)
			.compose(rxHelper.applySchIoAndRetry("changePassword"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The organization id, not the provider id, selects the organization returned.
	 */
	public Single<OrganizationModel> getOrganizationInfo()
	{
		Log.i(TAG, "getOrganizationInfo::");
		return getOrganizationId().flatMap(orgId -> apiService.getOrganizationInfo(orgId))
			.compose(rxHelper.applySchIoAndRetry("getOrganizationInfo"))
			.onErrorReturn(OrganizationModel::createWithError);
	}

	/**
	 * Business details are saved under the provider id, although organization info is read by
	 * organization id.
	 */
	public Single<SimpleResponse> saveBusinessDetails(final BusinessDetailsRequestModel businessDetailsRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveBusinessDetails(spId, businessDetailsRequestModel))
			.compose(rxHelper.applySchIoAndRetry("saveBusinessDetails"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Support requests are sent without reading the logged-in user.
	 */
	public Single<SimpleResponse> sendRequestSupport(final SupportRequestModel supportRequestModel)
	{
		return apiService.support(supportRequestModel)
			.compose(rxHelper.applySchIoAndRetry("sendRequestSupport"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Creates a category under the provider and returns the new CategoryModel.
	 */
	public Single<CategoryModel> addCategory(final CategoryRequestModel categoryRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.addCategory(spId, categoryRequestModel))
			.compose(rxHelper.applySchIoAndRetry("addCategory"))
			.onErrorReturn(CategoryModel::createWithError);
	}

	/**
	 * Editing a service and adding one are separate methods here, unlike editCustomer, which
	 * branches on a zero id.
	 */
	public Single<ServiceModel> editService(final long serviceId, final ServiceDetailsRequestModel
		serviceDetailsRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.editService(spId, serviceId, serviceDetailsRequestModel))
			.compose(rxHelper.applySchIoAndRetry("editService"))
			.onErrorReturn(ServiceModel::createWithError);
	}

	public Single<ServiceModel> addService(final ServiceDetailsRequestModel
		serviceDetailsRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.addService(spId, serviceDetailsRequestModel))
			.compose(rxHelper.applySchIoAndRetry("addService"))
			.onErrorReturn(ServiceModel::createWithError);
	}

	/**
	 * Deletes by service id and reports the outcome through SimpleResponse.
	 */
	public Single<SimpleResponse> deleteService(final long serviceId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.deleteService(spId, serviceId))
			.compose(rxHelper.applySchIoAndRetry("deleteService"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * Payment settings for one service, using ServicePaymentModel's Companion factory on failure.
	 */
	public Single<ServicePaymentModel> getServicePaymentSettings(final long serviceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getServicePaymentSettings(spId, serviceId))
			.compose(rxHelper.applySchIoAndRetry("getServicePaymentSettings"))
			.onErrorReturn(ServicePaymentModel.Companion::createWithError);
	}

	public Single<ServicePaymentModel> saveServicePaymentSettings(final long serviceId,
	                                                              final ServicePaymentModel servicePaymentModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.saveServicePaymentSettings(spId, serviceId, servicePaymentModel))
			.compose(rxHelper.applySchIoAndRetry("saveServicePaymentSettings"))
			.onErrorReturn(ServicePaymentModel.Companion::createWithError);
	}

	/**
	 * Resource edit and add share ResourceDetailsRequestModel, with the resource id as the only
	 * extra argument for an edit.
	 */
	public Single<ResourceModel> editResource(final long resourceId,
	                                          final ResourceDetailsRequestModel resourceDetailsRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.editResource(spId, resourceId, resourceDetailsRequestModel))
			.compose(rxHelper.applySchIoAndRetry("editResource"))
			.onErrorReturn(ResourceModel::createWithError);
	}

	public Single<ResourceModel> addResource(final ResourceDetailsRequestModel resourceDetailsRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.addResource(spId, resourceDetailsRequestModel))
			.compose(rxHelper.applySchIoAndRetry("addResource"))
			.onErrorReturn(ResourceModel::createWithError);
	}

	/**
	 * Deletes a resource by id and reports the outcome through SimpleResponse.
	 */
	public Single<SimpleResponse> deleteResource(final long resourceId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.deleteResource(spId, resourceId))
			.compose(rxHelper.applySchIoAndRetry("deleteResource"))
			.onErrorReturn(SimpleResponse::createWithError);
	}

	/**
	 * The whole list is sent in one request. The result type is ResourceModel.
	 */
	public Single<ResourceModel> saveBusinessHours(final List<BusinessHourModel> businessHoursList)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.saveBusinessHours(spId, businessHoursList))
			.compose(rxHelper.applySchIoAndRetry("saveBusinessHours"))
			.onErrorReturn(ResourceModel::createWithError);
	}

	public Single<BucketReadModel> putNotification(final NotificationRequestModel notificationRequestModel, String fcmRegnId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.putNotification(notificationRequestModel, fcmRegnId))
			.compose(rxHelper.applySchIoAndRetry("putNotification"))
			.onErrorReturn(BucketReadModel::createWithError);
	}

	public Single<BucketReadModel> emptyBucket(final String fcmRegnId, String lastread)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.emptyBucket(fcmRegnId, lastread))
			.compose(rxHelper.applySchIoAndRetry("emptyBucket"))
			.onErrorReturn(BucketReadModel::createWithError);
	}

	/**
	 * Each POS settings getter follows this pattern. A method reference passes the provider id,
	 * and each settings type has its own createWithError.
	 */
	public Single<PosSettingsTipsModel> getTipsSettings()
	{
		return getServiceProviderId().flatMap(apiService::getTipsSettings)
			.compose(rxHelper.applySchIoAndRetry("getTipsSettings"))
			.onErrorReturn(PosSettingsTipsModel::createWithError);
	}

	public Single<PosSettingsTipsModel> saveTipsSettings(final PosSettingsTipsModel posSettingsTipsModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.saveTipsSettings(spId, posSettingsTipsModel))
			.compose(rxHelper.applySchIoAndRetry("saveTipsSettings"))
			.onErrorReturn(PosSettingsTipsModel::createWithError);
	}

	public Single<PosSettingsTaxesModel> getTaxSettings()
	{
		return getServiceProviderId().flatMap(apiService::getTaxSettings)
			.compose(rxHelper.applySchIoAndRetry("getTaxSettings"))
			.onErrorReturn(PosSettingsTaxesModel::createWithError);
	}

	/**
	 * Sends the whole taxes settings model and receives the saved copy, or an error model.
	 */
	public Single<PosSettingsTaxesModel> saveTaxSettings(final PosSettingsTaxesModel posSettingsTaxesModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.saveTaxSettings(spId, posSettingsTaxesModel))
			.compose(rxHelper.applySchIoAndRetry("saveTaxSettings"))
			.onErrorReturn(PosSettingsTaxesModel::createWithError);
	}

	public Single<PosSettingsGiftCertsModel> getGiftCertsSettings()
	{
		return getServiceProviderId().flatMap(apiService::getGiftCertsSettings)
			.compose(rxHelper.applySchIoAndRetry("getGiftCertsSettings"))
			.onErrorReturn(PosSettingsGiftCertsModel::createWithError);
	}

	/**
	 * The raw gift certificate list is wrapped into a GiftCertsModel after the transformer. A
	 * failure while wrapping is also mapped to GiftCertsModel.createWithError.
	 */
	public Single<GiftCertsModel> getGiftCertsList()
	{
		return getServiceProviderId().flatMap(apiService::getGiftCertsList)
			.compose(rxHelper.applySchIoAndRetry("getGiftCertsList"))
			.flatMap(giftCertModelList -> Single.just(new GiftCertsModel(giftCertModelList)))
			.onErrorReturn(GiftCertsModel::createWithError);
	}

	/**
	 * The search result is wrapped the same way as the full list, so both can feed the same screen
	 * model.
	 */
	public Single<GiftCertsModel> searchGiftCertsList(final GiftCertsSearchRequestModel giftCertsSearchRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.searchGiftCertsList(spId, giftCertsSearchRequestModel))
			.compose(rxHelper.applySchIoAndRetry("searchGiftCertsList"))
			.flatMap(giftCertModelList -> Single.just(new GiftCertsModel(giftCertModelList)))
			.onErrorReturn(GiftCertsModel::createWithError);
	}

	public Single<PosSettingsGiftCertsModel> saveGiftCertsSettings(final PosSettingsGiftCertsModel posSettingsGiftCertsModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.saveGiftCertsSettings(spId, posSettingsGiftCertsModel))
			.compose(rxHelper.applySchIoAndRetry("saveGiftCertsSettings"))
			.onErrorReturn(PosSettingsGiftCertsModel::createWithError);
	}

	/**
	 * Gift certificates are addressed by a String key, not a numeric id.
	 */
	public Single<EmptyResponse> sendGiftCertEmail(final String giftCertKey, final SendEmailRequestModel sendEmailRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.sendGiftCertEmail(spId, giftCertKey, sendEmailRequestModel))
			.compose(rxHelper.applySchIoAndRetry("sendGiftCertEmail"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	public Single<GiftCertModel> createGiftCert(final GiftCertRequestModel giftCertRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.createGiftCert(spId, giftCertRequestModel))
			.compose(rxHelper.applySchIoAndRetry("createGiftCert"))
			.onErrorReturn(GiftCertModel::createWithError);
	}

	/**
	 * Redemption goes through the key and a redemption request model, and the updated
	 * GiftCertModel comes back.
	 */
	public Single<GiftCertModel> redeemGiftCert(final String giftCertKey,
	                                            final GiftCertRedemptionRequestModel redemptionRequestModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.redeemGiftCert(spId, giftCertKey, redemptionRequestModel))
			.compose(rxHelper.applySchIoAndRetry("redeemGiftCert"))
			.onErrorReturn(GiftCertModel::createWithError);
	}

	/**
	 * The product list is wrapped into a PosProductsModel, following the same pattern as the gift
	 * certificate list.
	 */
	public Single<PosProductsModel> getProducts()
	{
		return getServiceProviderId().flatMap(apiService::getProducts)
			.compose(rxHelper.applySchIoAndRetry("getProducts"))
			.flatMap(posProductModels -> Single.just(new PosProductsModel(posProductModels)))
			.onErrorReturn(PosProductsModel::createWithError);
	}

	public Single<PosProductModel> getProduct(final String productKey)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getProduct(spId, productKey))
			.compose(rxHelper.applySchIoAndRetry("getProduct"))
			.flatMap(Single::just)
			.onErrorReturn(PosProductModel::createWithError);
	}

	public Single<PosProductModel> addProduct(final PosProductModel productRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.addProduct(spId, productRequestModel))
			.compose(rxHelper.applySchIoAndRetry("addProduct"))
			.flatMap(Single::just)
			.onErrorReturn(PosProductModel::createWithError);
	}

	public Single<PosProductModel> editProduct(final PosProductModel productRequestModel, final String productKey)
	{
		return getServiceProviderId().flatMap(spId -> apiService.editProduct(spId, productKey, productRequestModel))
			.compose(rxHelper.applySchIoAndRetry("editProduct"))
			.flatMap(Single::just)
			.onErrorReturn(PosProductModel::createWithError);
	}

	/**
	 * Deletion is done as a deactivation through the edit call. A new model with active set to
	 * false is sent under the given product key, and the edited model comes back.
	 */
	public Single<PosProductModel> deleteProduct(final String productKey)
	{
		// The model is freshly constructed, so every field except active keeps the value
		// PosProductModel's constructor gives it, and those values go out in the same request.
		PosProductModel model = new PosProductModel();
		model.setActive(false);
		return getServiceProviderId().flatMap(spId -> apiService.editProduct(spId, productKey, model))
			.compose(rxHelper.applySchIoAndRetry("editProduct"))
			.flatMap(Single::just)
			.onErrorReturn(PosProductModel::createWithError);
	}

	/**
	 * Discounts travel as a plain list and are wrapped into PosDiscountsModel on the way back,
	 * both when read and when saved.
	 */
	public Single<PosDiscountsModel> getDiscountSettings()
	{
		return getServiceProviderId().flatMap(apiService::getDiscountSettings)
			.compose(rxHelper.applySchIoAndRetry("getDiscountSettings"))
			.flatMap(posDiscountModels -> Single.just(new PosDiscountsModel(posDiscountModels)))
			.onErrorReturn(PosDiscountsModel::createWithError);
	}

	/**
	 * The saved list that the API returns is wrapped again, so the caller sees the server's
	 * version instead of its own input.
	 */
	public Single<PosDiscountsModel> saveDiscountSettings(final List<PosDiscountModel> discountModels)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveDiscountSettings(spId, discountModels))
			.compose(rxHelper.applySchIoAndRetry("saveDiscountSettings"))
			.flatMap(posDiscountModels -> Single.just(new PosDiscountsModel(posDiscountModels)))
			.onErrorReturn(PosDiscountsModel::createWithError);
	}

	public Single<InvoiceModel> getInvoice(final String invoiceKey)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getInvoice(spId, invoiceKey))
			.compose(rxHelper.applySchIoAndRetry("getInvoice"))
			.onErrorReturn(InvoiceModel::createWithError);
	}

	/**
	 * Returns the raw response body for the invoice PDF instead of a model.
	 */
	public Single<ResponseBody> getInvoicePdf(final String invoiceKey)
	{
		// On failure the Single still succeeds, with a body that has a null media type and the
		// text NULL. A caller saving the PDF has to check for that content.
		return getServiceProviderId().flatMap(spId -> apiService.getInvoicePdf(spId, invoiceKey))
			.compose(rxHelper.applySchIoAndRetry("getInvoicePdf"))
			.onErrorReturn(throwable -> ResponseBody.create(null, "NULL"));
	}

	/**
	 * Shares an invoice by key using the same SendEmailRequestModel type as the gift certificate
	 * email.
	 */
	public Single<EmptyResponse> shareInvoice(final String invoiceKey, final SendEmailRequestModel sendEmailRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.shareInvoice(spId, invoiceKey, sendEmailRequestModel))
			.compose(rxHelper.applySchIoAndRetry("shareInvoice"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Create takes only the request model, while update also needs the invoice key. Both return
	 * InvoiceModel.
	 */
	public Single<InvoiceModel> createInvoice(final InvoiceRequestModel invoiceRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.createInvoice(spId, invoiceRequestModel))
			.compose(rxHelper.applySchIoAndRetry("createInvoice"))
			.onErrorReturn(InvoiceModel::createWithError);
	}

	public Single<InvoiceModel> updateInvoice(final String invoiceKey, final InvoiceRequestModel invoiceRequestModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateInvoice(spId, invoiceKey, invoiceRequestModel))
			.compose(rxHelper.applySchIoAndRetry("updateInvoice"))
			.onErrorReturn(InvoiceModel::createWithError);
	}

	/**
	 * Combined POS settings are fetched with a method reference on the provider id.
	 */
	public Single<PosSettingsModel> getPosSettings()
	{
		return getServiceProviderId().flatMap(apiService::getPosSettings)
			.compose(rxHelper.applySchIoAndRetry("getPosSettings"))
			.onErrorReturn(PosSettingsModel::createWithError);
	}

	/**
	 * The raw tax list is wrapped into PosTaxesModel.
	 */
	public Single<PosTaxesModel> getTaxDefinitions()
	{
		return getServiceProviderId().flatMap(apiService::getTaxDefinitions)
			.compose(rxHelper.applySchIoAndRetry("getTaxDefinitions"))
			.flatMap(taxModels -> Single.just(new PosTaxesModel(taxModels)))
			.onErrorReturn(PosTaxesModel::createWithError);
	}

	/**
	 * Fetches a connection token model for the provider. Failure yields
	 * StripeTerminalConnectionModel.createWithError.
	 */
	public Single<StripeTerminalConnectionModel> getStripeTerminalConnectionToken()
	{
		return getServiceProviderId().flatMap(apiService::getStripeTerminalConnectionToken)
			.compose(rxHelper.applySchIoAndRetry("getStripeTerminalConnectionToken"))
			.onErrorReturn(StripeTerminalConnectionModel::createWithError);
	}

	/**
	 * Referrals are scoped by organization id.
	 */
	public Single<ReferralsModel> getReferrals()
	{
		return getOrganizationId().flatMap(orgId -> apiService.getReferrals(orgId))
			.compose(rxHelper.applySchIoAndRetry("getReferrals"))
			.onErrorReturn(ReferralsModel::createWithError);
	}

	/**
	 * Both ids are boxed Longs and are passed through unchanged.
	 */
	public Single<AvailabilitiesModel> getStaffHours(final Long resourceId, final Long locationId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getStaffHours(spId, resourceId, locationId))
			.compose(rxHelper.applySchIoAndRetry("getStaffHours"))
			.onErrorReturn(AvailabilitiesModel::createWithError);
	}

	/**
	 * Sends the staff hours model for one resource and reports success or failure through
	 * EmptyResponse.
	 */
	public Single<EmptyResponse> updateStaffHours(final Long resourceId, final StaffHoursAvailabilityModel staffHoursAvailabilityModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateStaffHours(spId, resourceId, staffHoursAvailabilityModel))
			.compose(rxHelper.applySchIoAndRetry("updateStaffHours"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Waitlist settings are read and saved as whole models under the provider id.
	 */
	public Single<WaitlistSettingsModel> getWaitlistSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getWaitlistSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getWaitlistSettings"))
			.onErrorReturn(WaitlistSettingsModel::createWithError);
	}

	public Single<WaitlistSettingsModel> saveWaitlistSettings(final WaitlistSettingsModel waitlistSettingsModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.saveWaitlistSettings(spId, waitlistSettingsModel))
			.compose(rxHelper.applySchIoAndRetry("saveWaitlistSettings"))
			.onErrorReturn(WaitlistSettingsModel::createWithError);
	}

	/**
	 * This overload returns StaffAvailability. The overload below, which also takes a day, returns
	 * AllTimeSlotsModel. Both use the same tag.
	 */
	public Single<StaffAvailability> getStaffAvailability(final String serviceResource,
	                                                      final long locationid)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getStaffAvailability(spId, serviceResource, locationid))
			.compose(rxHelper.applySchIoAndRetry("getStaffAvailability"))
			.onErrorReturn(StaffAvailability::createWithError);
	}

	/**
	 * The day string is passed before the service-resource string, matching the API method's
	 * parameter order.
	 */
	public Single<AllTimeSlotsModel> getStaffAvailability(final String day, final String serviceResource, final long locationid)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getStaffAvailability(spId, day, serviceResource, locationid))
			.compose(rxHelper.applySchIoAndRetry("getStaffAvailability"))
			.onErrorReturn(AllTimeSlotsModel::createWithError);
	}

	/**
	 * The result type WaitListDetails comes from a screens package and is returned as the API
	 * provides it.
	 */
	public Single<WaitListDetails> createWaitlist(final WaitList waitList)
	{
		return getServiceProviderId().flatMap(spId -> apiService.createWaitlist(spId, waitList))
			.compose(rxHelper.applySchIoAndRetry("createWaitList"))
			.onErrorReturn(WaitListDetails::createWithError);
	}

	/**
	 * Page is a boxed Long and size an int. All five values are passed in the same order the
	 * parameters are declared.
	 */
	public Single<WaitLists> getWaitLists(final String view, final String start, final String end,
	                                      final Long page, int size)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getWaitlists(spId, view, start, end, page, size))
			.compose(rxHelper.applySchIoAndRetry("getWaitLists"))
			.onErrorReturn(WaitLists::createWithError);
	}

	/**
	 * Same arguments as getWaitLists, plus the query string in the last position.
	 */
	public Single<WaitLists> searchWaitList(final String view, final String start, final String end,
	                                        final Long page, int size, final String query)
	{
		return getServiceProviderId().flatMap(spId -> apiService.searchWaitlist(spId, view, start, end, page, size, query))
			.compose(rxHelper.applySchIoAndRetry("searchWaitLists"))
			.onErrorReturn(WaitLists::createWithError);
	}

	/**
	 * Cancelling and inviting take only the waitlist id, and both report their outcome through
	 * EmptyResponse.
	 */
	public Single<EmptyResponse> cancelWaitList(final Long waitListId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.cancelWaitList(spId, waitListId))
			.compose(rxHelper.applySchIoAndRetry("cancelWaitList"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	public Single<EmptyResponse> inviteWaitList(final Long waitListId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.inviteWaitList(spId, waitListId))
			.compose(rxHelper.applySchIoAndRetry("inviteWaitList"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Announcement types expose createWithError through their Kotlin Companion objects.
	 */
	public Single<Announcements> getAnnouncements()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getAnnouncements(spId))
			.compose(rxHelper.applySchIoAndRetry("getAnnouncements"))
			.onErrorReturn(Announcements.Companion::createWithError);
	}

	public Single<Announcement> postAnnouncement(final Announcement announcement)
	{
		return getServiceProviderId().flatMap(spId -> apiService.postAnnouncement(spId, announcement))
			.compose(rxHelper.applySchIoAndRetry("postAnnouncement"))
			.onErrorReturn(Announcement.Companion::createWithError);
	}

	/**
	 * The path id is read from the announcement itself, so the model must already carry the id of
	 * the announcement being updated.
	 */
	public Single<Announcement> updateAnnouncement(final Announcement announcement)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateAnnouncement(spId, announcement.getId(), announcement))
			.compose(rxHelper.applySchIoAndRetry("updateAnnouncement"))
			.onErrorReturn(Announcement.Companion::createWithError);
	}

	/**
	 * Unpacks seven fields of the export model into separate API arguments: rule, location,
	 * resource, service, period, direction and booking count, in that order.
	 */
	public Single<ExportCustomerModel> exportCustomer(final ExportCustomer exportCustomer)
	{
		return getServiceProviderId()
			.flatMap(spId -> apiService.exportCustomer(spId, exportCustomer.getRule(), exportCustomer.getLocationid(),
				exportCustomer.getResourceid(), exportCustomer.getServiceid(),
				exportCustomer.getPeriod(), exportCustomer.getDirection(),
				exportCustomer.getBookingcount()))
			.compose(rxHelper.applySchIoAndRetry("exportCustomer"))
			.onErrorReturn(ExportCustomerModel.Companion::createWithError);
	}

	/**
	 * Review settings are read and updated as whole models under the provider id.
	 */
	public Single<CustomerReviewsModel> getCustomerReviewsSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getCustomerReviewsSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getCustomerReviewsSettings"))
			.onErrorReturn(CustomerReviewsModel.Companion::createWithError);
	}

	public Single<CustomerReviewsModel> updateCustomerReviewsSettings(final CustomerReviewsModel customerReviewsModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateCustomerReviewsSettings(spId, customerReviewsModel))
			.compose(rxHelper.applySchIoAndRetry("updateCustomerReviewsSettings"))
			.onErrorReturn(CustomerReviewsModel.Companion::createWithError);
	}

	/**
	 * The notification preference is updated by organization id, while the reminder settings below
	 * use the provider id.
	 */
	public Single<CustomerNotificationsResponse> updateCustomerNotificationsPreference(final CustomerNotificationsModel customerNotificationsModel)
	{
		return getOrganizationId().flatMap(orgId -> apiService.updateCustomerNotificationsPreference(orgId, customerNotificationsModel))
			.compose(rxHelper.applySchIoAndRetry("updateCustomerNotificationsPreference"))
			.onErrorReturn(CustomerNotificationsResponse.Companion::createWithError);
	}

	public Single<CustomerRemindersModel> getCustomerRemindersSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getCustomerRemindersSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getCustomerRemindersSettings"))
			.onErrorReturn(CustomerRemindersModel.Companion::createWithError);
	}

	public Single<CustomerRemindersModel> updateCustomerRemindersSettings(final CustomerRemindersModel customerRemindersModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateCustomerRemindersSettings(spId, customerRemindersModel))
			.compose(rxHelper.applySchIoAndRetry("updateCustomerRemindersSettings"))
			.onErrorReturn(CustomerRemindersModel.Companion::createWithError);
	}

	/**
	 * Notification settings for one customer are keyed by organization id and customer id.
	 */
	public Single<CustomersNotificationsModel> getCustomerNotifications(final long customerId)
	{
		return getOrganizationId().flatMap(orgId -> apiService.getCustomerNotifications(orgId, customerId))
			.compose(rxHelper.applySchIoAndRetry("getCustomerNotifications"))
			.onErrorReturn(CustomersNotificationsModel.Companion::createWithError);
	}

	public Single<CustomersNotificationsModel> updateCustomerNotifications(final long customerId,
	                                                                       final CustomersNotificationsModel customersNotificationsModel)
	{
		return getOrganizationId().flatMap(orgId -> apiService.updateCustomerNotifications(orgId, customerId, customersNotificationsModel))
			.compose(rxHelper.applySchIoAndRetry("updateCustomerNotifications"))
			.onErrorReturn(CustomersNotificationsModel.Companion::createWithError);
	}

	/**
	 * The raw template list for the given type is wrapped into CampaignTemplates after the
	 * transformer.
	 */
	public Single<CampaignTemplates> getCampaignTemplate(final String type)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getCampaignTemplate(spId, type))
			.compose(rxHelper.applySchIoAndRetry("getCampaignTemplate"))
			.flatMap(campaignTemplateList -> Single.just(new CampaignTemplates(campaignTemplateList)))
			.onErrorReturn(CampaignTemplates.Companion::createWithError);
	}

	/**
	 * Unlike the other methods, this one does not turn failures into a value. doOnError runs
	 * OnErrorConsumer.showError as a side effect and then passes the error on, so subscribers must
	 * supply an onError handler.
	 */
	public Single<String> getCampaignTemplatePreview(final CampaignTemplatePreviewModel campaignTemplate)
	{
		// Uses scalarService, which yields the preview as a String instead of a model object.
		return getServiceProviderId().flatMap(spId -> scalarService.getCampaignTemplatePreview(spId, campaignTemplate))
			.compose(rxHelper.applySchIoAndRetry("getCampaignTemplatePreview"))
			.doOnError(OnErrorConsumer::showError);
	}

	/**
	 * Sends a test email built from the template and reports the outcome through EmptyResponse.
	 */
	public Single<EmptyResponse> sendTestEmail(final TestEmailTemplate testEmailTemplate)
	{
		return getServiceProviderId().flatMap(spId -> apiService.sendTestEmail(spId, testEmailTemplate))
			.compose(rxHelper.applySchIoAndRetry("sendTestEmail"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	public Single<CampaignResponseModel> postCampaignTemplate(final CampaignTemplateModel campaignTemplateModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.postCampaignTemplate(spId, campaignTemplateModel))
			.compose(rxHelper.applySchIoAndRetry("postCampaignTemplate"))
			.onErrorReturn(CampaignResponseModel.Companion::createWithError);
	}

	/**
	 * Resets one template type and reports the outcome through EmptyResponse.
	 */
	public Single<EmptyResponse> resetCampaignTemplate(final String templateType)
	{
		return getServiceProviderId().flatMap(spId -> apiService.resetCampaignTemplate(spId, templateType))
			.compose(rxHelper.applySchIoAndRetry("resetCampaignTemplate"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	public Single<SmartMarketingSettingsModel> getCampaignSettings()
	{
		return getServiceProviderId().flatMap(spId -> apiService.getCampaignSettings(spId))
			.compose(rxHelper.applySchIoAndRetry("getCampaignSettings"))
			.onErrorReturn(SmartMarketingSettingsModel.Companion::createWithError);
	}

	/**
	 * Calls postCampaignSettings and tags the chain with that name, although the public method is
	 * named update.
	 */
	public Single<SmartMarketingSettingsModel> updateCampaignSettings(final SmartMarketingSettingsModel smartMarketingSettingsModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.postCampaignSettings(spId, smartMarketingSettingsModel))
			.compose(rxHelper.applySchIoAndRetry("postCampaignSettings"))
			.onErrorReturn(SmartMarketingSettingsModel.Companion::createWithError);
	}

	public Single<EmptyResponse> sendEmail(final SendEmailModel sendEmailModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.sendEmail(spId, sendEmailModel))
			.compose(rxHelper.applySchIoAndRetry("sendEmail"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The tag's capitalisation differs from the method name, so a log search has to use
	 * updateSubdomainName.
	 */
	public Single<EmptyResponse> updateSubDomainName(final SubdomainModel subdomainModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateSubDomainName(spId, subdomainModel))
			.compose(rxHelper.applySchIoAndRetry("updateSubdomainName"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The customer list is sent in one request under the organization id.
	 */
	public Single<EmptyResponse> inviteCustomers(final List<Customer> customers)
	{
		return getOrganizationId().flatMap(orgId -> apiService.inviteCustomers(orgId, customers))
			.compose(rxHelper.applySchIoAndRetry("inviteCustomers"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Unpacks five search fields from the request model. The organization id comes first, then
	 * customer id, reference, mode, type and size.
	 */
	public Single<SearchResponseModel> searchCommunicationsHistory(final SearchRequest searchRequest)
	{
		return getOrganizationId().flatMap(orgId -> apiService.searchCommunicationsHistory(
			orgId, searchRequest.getCustomerid(), searchRequest.getReference(),
			searchRequest.getMode(), searchRequest.getType(), searchRequest.getSize()))
			.compose(rxHelper.applySchIoAndRetry("searchCommunicationsHistory"))
			.onErrorReturn(SearchResponseModel.Companion::createWithError);
	}

	/**
	 * Takes only the key string along with the organization id. None of the other search fields
	 * are sent again.
	 */
	public Single<SearchResponseModel> paginateCommunicationsHistory(final String key)
	{
		return getOrganizationId().flatMap(orgId -> apiService.paginateCommunicationsHistory(orgId, key))
			.compose(rxHelper.applySchIoAndRetry("paginateCommunicationsHistory"))
			.onErrorReturn(SearchResponseModel.Companion::createWithError);
	}

	/**
	 * The communication type list is wrapped into CommunicationTypes after the transformer.
	 */
	public Single<CommunicationTypes> getCommunicationTypes()
	{
		return getOrganizationId().flatMap(apiService::getCommunicationTypes)
			.compose(rxHelper.applySchIoAndRetry("getCommunicationTypes"))
			.flatMap(communicationTypeList -> Single.just(new CommunicationTypes(communicationTypeList)))
			.onErrorReturn(CommunicationTypes.Companion::createWithError);
	}

	/**
	 * Logo and cover images share ImageModel. Fetching and removing pass only the provider id, and
	 * uploading also passes the multipart part.
	 */
	public Single<ImageModel> getLogoImage()
	{
		return getServiceProviderId().flatMap(apiService::getLogoImage)
			.compose(rxHelper.applySchIoAndRetry("getLogoImage"))
			.onErrorReturn(ImageModel.Companion::createWithError);
	}

	/**
	 * The multipart part is built by the caller and is passed on unchanged.
	 */
	public Single<ImageModel> postLogoImage(final MultipartBody.Part file)
	{
		return getServiceProviderId().flatMap(spId -> apiService.postLogoImage(spId, file))
			.compose(rxHelper.applySchIoAndRetry("postLogoImage"))
			.onErrorReturn(ImageModel.Companion::createWithError);
	}

	public Single<EmptyResponse> removeLogoImage()
	{
		return getServiceProviderId().flatMap(apiService::removeLogoImage)
			.compose(rxHelper.applySchIoAndRetry("removeLogoImage"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * The tag is getHeaderImage, not the method name.
	 */
	public Single<ImageModel> getCoverPhoto()
	{
		return getServiceProviderId().flatMap(apiService::getCoverPhoto)
			.compose(rxHelper.applySchIoAndRetry("getHeaderImage"))
			.onErrorReturn(ImageModel.Companion::createWithError);
	}

	/**
	 * This chain's tag is postLogoImage, the same as the logo upload above.
	 */
	public Single<ImageModel> postCoverPhoto(final MultipartBody.Part file)
	{
		return getServiceProviderId().flatMap(spId -> apiService.postCoverPhoto(spId, file))
			.compose(rxHelper.applySchIoAndRetry("postLogoImage"))
			.onErrorReturn(ImageModel.Companion::createWithError);
	}

	/**
	 * Removes the cover photo for the provider and reports the outcome through EmptyResponse.
	 */
	public Single<EmptyResponse> removeCoverPhoto()
	{
		return getServiceProviderId().flatMap(apiService::removeCoverPhoto)
			.compose(rxHelper.applySchIoAndRetry("removeCoverPhoto"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Confirmation messages are addressed by service id, and update and delete also take a message
	 * id. Failures map to the list or single-message Companion factories.
	 */
	public Single<ServiceConfirmationMessageList> getServiceConfirmationMessage(final long serviceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getServiceConfirmationMessage(spId, serviceId))
			.compose(rxHelper.applySchIoAndRetry("getServiceConfirmationMessage"))
			.onErrorReturn(ServiceConfirmationMessageList.Companion::createWithError);
	}

	public Single<ServiceConfirmationMessageModel> postServiceConfirmationMessage(final long serviceId,
	                                                                              final ServiceConfirmationMessageModel serviceConfirmationMessageModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.postServiceConfirmationMessage(spId, serviceId, serviceConfirmationMessageModel))
			.compose(rxHelper.applySchIoAndRetry("postServiceConfirmationMessage"))
			.onErrorReturn(ServiceConfirmationMessageModel.Companion::createWithError);
	}

	public Single<ServiceConfirmationMessageModel> updateServiceConfirmationMessage(final long serviceId,
	                                                                                final long messageId,
	                                                                                final ServiceConfirmationMessageModel serviceConfirmationMessageModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.updateServiceConfirmationMessage(spId, serviceId, messageId, serviceConfirmationMessageModel))
			.compose(rxHelper.applySchIoAndRetry("updateServiceConfirmationMessage"))
			.onErrorReturn(ServiceConfirmationMessageModel.Companion::createWithError);
	}

	public Single<EmptyResponse> deleteServiceConfirmationMessage(final long serviceId, final long messageId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.deleteServiceConfirmationMessage(spId, serviceId, messageId))
			.compose(rxHelper.applySchIoAndRetry("deleteServiceConfirmationMessage"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Attachment metadata for a service, with ServiceAttachmentFile's Companion factory used on
	 * failure.
	 */
	public Single<ServiceAttachmentFile> getServiceAttachmentFile(final long serviceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getServiceAttachmentFile(spId, serviceId))
			.compose(rxHelper.applySchIoAndRetry("getServiceAttachmentFile"))
			.onErrorReturn(ServiceAttachmentFile.Companion::createWithError);
	}

	/**
	 * Uploads the caller-built multipart part as the service's attachment.
	 */
	public Single<ServiceAttachmentFile> postServiceAttachmentFile(final long serviceId, final MultipartBody.Part file)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.postServiceAttachmentFile(spId, serviceId, file))
			.compose(rxHelper.applySchIoAndRetry("postServiceAttachmentFile"))
			.onErrorReturn(ServiceAttachmentFile.Companion::createWithError);
	}

	public Single<EmptyResponse> deleteServiceAttachmentFile(final long serviceId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.deleteServiceAttachmentFile(spId, serviceId))
			.compose(rxHelper.applySchIoAndRetry("deleteServiceAttachmentFile"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Overload that fetches a file by URL without an id lookup, returning the raw body. On failure
	 * it yields the same NULL-text body with a null media type as getInvoicePdf.
	 */
	public Single<ResponseBody> getServiceAttachmentFile(final String url)
	{
		return apiService.getFileByUrl(url)
			.compose(rxHelper.applySchIoAndRetry("getServiceAttachmentFile"))
			.onErrorReturn(throwable -> ResponseBody.create(null, "NULL"));
	}

	/**
	 * The scheduling settings below, double booking, lead times, cancellation policy, additional
	 * customer info and staff selection, each pair a method-reference getter with an update that
	 * sends the whole model.
	 */
	public Single<DoubleBooking> getDoubleBookingSetting()
	{
		return getServiceProviderId().flatMap(apiService::getDoubleBookingSetting)
			.compose(rxHelper.applySchIoAndRetry("getDoubleBookingSetting"))
			.onErrorReturn(DoubleBooking.Companion::createWithError);
	}

	public Single<DoubleBooking> updateDoubleBookingSetting(final DoubleBooking doubleBooking)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateDoubleBookingSetting(spId, doubleBooking))
			.compose(rxHelper.applySchIoAndRetry("updateDoubleBookingSetting"))
			.onErrorReturn(DoubleBooking.Companion::createWithError);
	}

	public Single<AppointmentLeadTimes> getAppointmentLeadTimes()
	{
		return getServiceProviderId().flatMap(apiService::getAppointmentLeadTimes)
			.compose(rxHelper.applySchIoAndRetry("getAppointmentLeadTimes"))
			.onErrorReturn(AppointmentLeadTimes.Companion::createWithError);
	}

	public Single<AppointmentLeadTimes> updateAppointmentLeadTimes(final AppointmentLeadTimes appointmentLeadTimes)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateAppointmentLeadTimes(spId, appointmentLeadTimes))
			.compose(rxHelper.applySchIoAndRetry("updateAppointmentLeadTimes"))
			.onErrorReturn(AppointmentLeadTimes.Companion::createWithError);
	}

	public Single<CancellationPolicyModel> getOnlineCancellationPolicySettings()
	{
		return getServiceProviderId().flatMap(apiService::getOnlineCancellationPolicySettings)
			.compose(rxHelper.applySchIoAndRetry("getOnlineCancellationPolicySettings"))
			.onErrorReturn(CancellationPolicyModel.Companion::createWithError);
	}

	public Single<CancellationPolicyModel> updateOnlineCancellationPolicySettings(final CancellationPolicyModel cancellationPolicyModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateOnlineCancellationPolicySettings(spId, cancellationPolicyModel))
			.compose(rxHelper.applySchIoAndRetry("updateOnlineCancellationPolicySettings"))
			.onErrorReturn(CancellationPolicyModel.Companion::createWithError);
	}

	public Single<AdditionalRequestsModel> getAdditionalCustomerInfo()
	{
		return getServiceProviderId().flatMap(apiService::getAdditionalCustomerInfo)
			.compose(rxHelper.applySchIoAndRetry("getAdditionalCustomerInfo"))
			.onErrorReturn(AdditionalRequestsModel.Companion::createWithError);
	}

	public Single<AdditionalRequestsModel> updateAdditionalCustomerInfo(final AdditionalRequestsModel additionalRequestsModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateAdditionalCustomerInfo(spId, additionalRequestsModel))
			.compose(rxHelper.applySchIoAndRetry("updateAdditionalCustomerInfo"))
			.onErrorReturn(AdditionalRequestsModel.Companion::createWithError);
	}

	public Single<StaffSelectionOptionsModel> getStaffSelectionOptions()
	{
		return getServiceProviderId().flatMap(apiService::getStaffSelectionOptions)
			.compose(rxHelper.applySchIoAndRetry("getStaffSelectionOptions"))
			.onErrorReturn(StaffSelectionOptionsModel.Companion::createWithError);
	}

	public Single<StaffSelectionOptionsModel> updateStaffSelectionOptions(final StaffSelectionOptionsModel staffSelectionOptionsModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateStaffSelectionOptions(spId, staffSelectionOptionsModel))
			.compose(rxHelper.applySchIoAndRetry("updateStaffSelectionOptions"))
			.onErrorReturn(StaffSelectionOptionsModel.Companion::createWithError);
	}

	/**
	 * Unpacks eight template fields in a fixed order: template, font, customer, rating, message,
	 * name, preview and url. On failure it yields a body with the text NULL and a null media type.
	 * Here the Kotlin companion create takes the content first and the media type second.
	 */
	public Single<ResponseBody> getExportReviewPreviewImage(final ExportReviewTemplateModel exportReviewTemplateModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.getExportReviewPreviewImage(spId, exportReviewTemplateModel.getTemplate(),
				exportReviewTemplateModel.getFont(), exportReviewTemplateModel.getCustomer(),
				exportReviewTemplateModel.getRating(), exportReviewTemplateModel.getMessage(),
				exportReviewTemplateModel.getName(), exportReviewTemplateModel.getPreview(),
				exportReviewTemplateModel.getUrl()))
			.compose(rxHelper.applySchIoAndRetry("getExportReviewImage"))
			.onErrorReturn(throwable -> ResponseBody.Companion.create("NULL", null));
	}

	/**
	 * Same eight arguments and fallback as the preview method, but a different API call. Both
	 * chains are tagged getExportReviewImage.
	 */
	public Single<ResponseBody> getExportReviewImage(final ExportReviewTemplateModel exportReviewTemplateModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.getExportReviewImage(spId, exportReviewTemplateModel.getTemplate(),
				exportReviewTemplateModel.getFont(), exportReviewTemplateModel.getCustomer(),
				exportReviewTemplateModel.getRating(), exportReviewTemplateModel.getMessage(),
				exportReviewTemplateModel.getName(), exportReviewTemplateModel.getPreview(),
				exportReviewTemplateModel.getUrl()))
			.compose(rxHelper.applySchIoAndRetry("getExportReviewImage"))
			.onErrorReturn(throwable -> ResponseBody.Companion.create("NULL", null));
	}

	/**
	 * Needs no logged-in user. It calls the API directly on the io scheduler, skips the rxHelper
	 * transformer, and wraps the list into SpTypesModel.
	 */
	public Single<SpTypesModel> getSpTypes()
	{
		return apiService.getSpTypes()
			.subscribeOn(Schedulers.io())
			.flatMap(spTypes -> Single.just(new SpTypesModel(spTypes)))
			.onErrorReturn(SpTypesModel.Companion::createWithError);
	}

	public Single<SearchCategoriesModel> getSearchCategories()
	{
		return getServiceProviderId().flatMap(apiService::getSearchCategories)
			.compose(rxHelper.applySchIoAndRetry("getSearchCategories"))
			.onErrorReturn(SearchCategoriesModel.Companion::createWithError);
	}

	/**
	 * Takes a raw RequestBody, like saveLmbSettings, so the caller builds the request content. The
	 * response is a SearchCategoriesPutModel, not the model returned by getSearchCategories.
	 */
	public Single<SearchCategoriesPutModel> updateSearchCategories(final RequestBody searchCategoriesModel)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.updateSearchCategories(spId, searchCategoriesModel))
			.compose(rxHelper.applySchIoAndRetry("updateSearchCategories"))
			.onErrorReturn(SearchCategoriesPutModel.Companion::createWithError);
	}

	/**
	 * Bio and social links are read with method references and updated by sending the whole model.
	 */
	public Single<BusinessBioModel> getBusinessBio()
	{
		return getServiceProviderId().flatMap(apiService::getBusinessBio)
			.compose(rxHelper.applySchIoAndRetry("getBusinessBio"))
			.onErrorReturn(BusinessBioModel.Companion::createWithError);
	}

	public Single<BusinessBioModel> updateBusinessBio(final BusinessBioModel businessBioModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateBusinessBio(spId, businessBioModel))
			.compose(rxHelper.applySchIoAndRetry("updateBusinessBio"))
			.onErrorReturn(BusinessBioModel.Companion::createWithError);
	}

	/**
	 * The tags for both social-link chains use SocialLinkModel, not the method names.
	 */
	public Single<SocialLinksModel> getSocialLinks()
	{
		return getServiceProviderId().flatMap(apiService::getSocialLinks)
			.compose(rxHelper.applySchIoAndRetry("getSocialLinkModel"))
			.onErrorReturn(SocialLinksModel.Companion::createWithError);
	}

	public Single<SocialLinksModel> updateSocialLinks(final SocialLinksModel socialLinksModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateSocialLinks(spId, socialLinksModel))
			.compose(rxHelper.applySchIoAndRetry("updateSocialLinkModel"))
			.onErrorReturn(SocialLinksModel.Companion::createWithError);
	}

	/**
	 * Resource profiles and staff photos are keyed by resource id under the provider.
	 */
	public Single<ResourceProfileModel> getResourceProfile(final long resourceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getResourceProfile(spId, resourceId))
			.compose(rxHelper.applySchIoAndRetry("getResourceProfile"))
			.onErrorReturn(ResourceProfileModel.Companion::createWithError);
	}

	public Single<ResourceProfileModel> updateResourceProfile(final long resourceId,
	                                                          final ResourceProfileModel resourceProfileModel)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateResourceProfile(spId, resourceId, resourceProfileModel))
			.compose(rxHelper.applySchIoAndRetry("updateResourceProfile"))
			.onErrorReturn(ResourceProfileModel.Companion::createWithError);
	}

	/**
	 * The caller-built multipart part is uploaded as the resource's photo.
	 */
	public Single<StaffPhotoModel> postStaffPhoto(final long resourceId, final MultipartBody.Part file)
	{
		return getServiceProviderId().flatMap(spId -> apiService.postStaffPhoto(spId, resourceId, file))
			.compose(rxHelper.applySchIoAndRetry("postStaffPhoto"))
			.onErrorReturn(StaffPhotoModel.Companion::createWithError);
	}

	public Single<EmptyResponse> removeStaffPhoto(final long resourceId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.removeStaffPhoto(spId, resourceId))
			.compose(rxHelper.applySchIoAndRetry("removeStaffPhoto"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Connected profiles are read with a method reference and updated by sending the whole model.
	 */
	public Single<FbIgConnectedProfiles> getFbIgConnectedProfiles()
	{
		return getServiceProviderId().flatMap(apiService::getFbIgConnectedProfiles)
			.compose(rxHelper.applySchIoAndRetry("getFbIgConnectedProfiles"))
			.onErrorReturn(FbIgConnectedProfiles.Companion::createWithError);
	}

	public Single<FbIgConnectedProfiles> updateFbIgConnectedProfiles(final FbIgConnectedProfiles fbIgConnectedProfiles)
	{
		return getServiceProviderId().flatMap(spiId -> apiService.updateFbIgConnectedProfiles(spiId, fbIgConnectedProfiles))
			.compose(rxHelper.applySchIoAndRetry("updateFbIgConnectedProfiles"))
			.onErrorReturn(FbIgConnectedProfiles.Companion::createWithError);
	}

	/**
	 * Both ids are boxed Longs and are passed through unchanged after the provider id.
	 */
	public Single<FbIgOauthParameters> getFbIgOauthParameters(final Long integrationId, final Long locationId)
	{
		return getServiceProviderId().flatMap(spId -> apiService.getFbIgOauthParameters(spId, integrationId, locationId))
			.compose(rxHelper.applySchIoAndRetry("getFbIgOauthParameters"))
			.onErrorReturn(FbIgOauthParameters.Companion::createWithError);
	}

	/**
	 * Makes no id lookup, so it needs no logged-in user here. All four strings, including error,
	 * are passed to the API unchanged.
	 */
	public Single<EmptyResponse> authorizeFbe(final String code, final String state,
	                                          final String redirectUri, final String error)
	{
		return apiService.authorizeFbe(code, state, redirectUri, error)
			.compose(rxHelper.applySchIoAndRetry("authorizeFbe"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	/**
	 * Disconnects by connection id and reports the outcome through EmptyResponse.
	 */
	public Single<EmptyResponse> disconnectFbeConnection(final Long connectionId)
	{
		return getServiceProviderId().flatMap(spId ->
			apiService.disconnectFbeConnection(spId, connectionId))
			.compose(rxHelper.applySchIoAndRetry("disconnectFbeConnection"))
			.onErrorReturn(EmptyResponse::createWithError);
	}

	@Deprecated
	public Single<FbIgConnection> updateFbIgConnection(final Long connectionId, final FbIgConnection fbIgConnection)
	{
		return getServiceProviderId().flatMap(spId -> apiService.updateFbIgConnection(spId, connectionId, fbIgConnection))
			.compose(rxHelper.applySchIoAndRetry("updateFbIgConnection"))
			.onErrorReturn(FbIgConnection.Companion::createWithError);
	}

	/**
	 * Resolves the provider id when a public method is called, not when its Single is subscribed.
	 * A request built before a user change keeps the old id, and repeated subscriptions reuse the
	 * same value.
	 */
	private Single<Long> getServiceProviderId()
	{
		LoginUserModel loggedInUser = userDb.getLoggedInUser();

		// The exception is thrown directly while the chain is being built, before onErrorReturn is
		// attached. It therefore reaches the caller of the public method as an exception instead
		// of arriving as an error model.
		if (loggedInUser == null)
		{
			throw new IllegalArgumentException("User.loggedInUser is NULL!");
		}

		// Single.just wraps the value read above, so the id is fixed from this point on.
		return Single.just(loggedInUser.getServiceproviderid());
	}

	/**
	 * Same lookup and throwing rule as getServiceProviderId, but it returns the organization id
	 * used by the customer, review, referral and communications calls.
	 */
	private Single<Long> getOrganizationId()
	{
		LoginUserModel loggedInUser = userDb.getLoggedInUser();

		if (loggedInUser == null)
		{
			throw new IllegalArgumentException("User.loggedInUser is NULL!");
		}

		return Single.just(loggedInUser.getOrganizationid());
	}
}
