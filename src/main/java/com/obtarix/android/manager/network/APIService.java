/*
 * Declares the HTTP API that the manager client uses to run a service-provider business: bookings,
 * availability, staff resources, services, customers, reviews, communication, settings,
 * point-of-sale items, invoices, gift certificates and payments. Retrofit turns each abstract
 * method into a request. It reads the verb and path annotations, substitutes @Path values, appends
 * @Query values and serializes the @Body through whatever converter its Retrofit instance
 * registers. Most methods return RxJava 2 Single, so nothing is sent until a caller subscribes,
 * and each subscription issues its own request. Several endpoints share one URL and differ only in
 * body type, query set or headers, so the method a caller picks decides the request's shape.
 */
package com.obtarix.android.manager.network;

import com.obtarix.android.base.network.EmptyResponse;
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
import com.obtarix.android.manager.models.campaign.CampaignTemplate;
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel;
import com.obtarix.android.manager.models.campaign.SendEmailModel;
import com.obtarix.android.manager.models.campaign.TestEmailTemplate;
import com.obtarix.android.manager.models.comms.CommunicationType;
import com.obtarix.android.manager.models.comms.ExportCustomerModel;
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
import com.obtarix.android.manager.models.misc.VersionModel;
import com.obtarix.android.manager.models.organization.BusinessDetailsRequestModel;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.CategoryRequestModel;
import com.obtarix.android.manager.models.organization.LmbSettingsModel;
import com.obtarix.android.manager.models.organization.LocationDetailsModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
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
import com.obtarix.android.manager.models.pos.GiftCertsSearchRequestModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.InvoiceRequestModel;
import com.obtarix.android.manager.models.pos.PaymentSettingsModel;
import com.obtarix.android.manager.models.pos.SendEmailRequestModel;
import com.obtarix.android.manager.models.pos.StripeTerminalConnectionModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsGiftCertsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;
import com.obtarix.android.manager.models.pos.settings.PosTaxModel;
import com.obtarix.android.manager.models.resource.ResourceProfileModel;
import com.obtarix.android.manager.models.resource.StaffPhotoModel;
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
import com.obtarix.android.manager.models.searchsettings.SpType;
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

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    String ACCEPT = "Accept: ";
    String CONTENT_TYPE = "Content-Type: ";

    String ACCEPT_JSON = ACCEPT + "application/json";
    /**
     * Plain JSON Content-Type header. None of the methods shown lists it, because JSON bodies here
     * take their media type from the converter.
     */
    String CONTENT_TYPE_JSON = CONTENT_TYPE + "application/json";

    /**
     * Vendor media type for the versioned representation. It is used as Accept on emptyBucket and
     * getPayments. It is used with CONTENT_TYPE_JSON_V2 on updateBooking, captureCard, chargeCard
     * and refundPayment.
     */
    String ACCEPT_JSON_V2 = ACCEPT + "application/vnd.manager-v2+json";
    /**
     * Versioned Content-Type. On the four methods that list it, it overrides the converter's media
     * type for the request body, so the body bytes go out labelled with this vendor type.
     */
    String CONTENT_TYPE_JSON_V2 = CONTENT_TYPE + "application/vnd.manager-v2+json";

    /**
     * Asks for PDF bytes. getInvoicePdf pairs it with a raw ResponseBody return, so no converter
     * tries to parse the reply.
     */
    String ACCEPT_PDF = ACCEPT + "application/pdf";

    /**
     * JPEG Accept header. getExportReviewPreviewImage differs from getExportReviewImage only by
     * using this header instead of ACCEPT_PNG.
     */
    String ACCEPT_JPEG = ACCEPT + "image/jpeg";

    /**
     * PNG Accept header, used only by getExportReviewImage. Its request otherwise matches the
     * preview call argument for argument.
     */
    String ACCEPT_PNG = ACCEPT + "image/png";

    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/availabilities")
    Single<AvailabilitiesModel> getAvailabilities(@Path("serviceProviderId") long serviceProviderId,
                                                  @Path("resourceId") Long resourceId,
                                                  @Query("locationid") Long locationId,
                                                  @Query("startdate") String startDate,
                                                  @Query("enddate") String endDate);

    /**
     * POSTs to the same URL as setAwayDates with the same body type. Given identical arguments,
     * the two methods build identical requests. The reply is parsed as EmptyResponse, so success
     * or error is all a caller learns.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/availabilities")
    Single<EmptyResponse> setAvailabilities(@Path("serviceProviderId") long serviceProviderId,
                                            @Path("resourceId") Long resourceId,
                                            @Body AvailabilityRequestModel availabilityRequest);

    /**
     * The fixed forcerefresh=true query lives in the path template, and Retrofit appends the
     * dynamic locationid after it. For example, locationId 7 yields
     * ".../settings/staffhours?forcerefresh=true&locationid=7". The reply is parsed as
     * AvailabilitiesModel, the same type the availability reads use.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/staffhours?forcerefresh=true")
    Single<AvailabilitiesModel> getStaffHours(@Path("serviceProviderId") long serviceProviderId,
                                              @Path("resourceId") Long resourceId,
                                              @Query("locationid") Long locationId);

    /**
     * PUTs a StaffHoursAvailabilityModel to the path that getStaffHours reads. This method has no
     * location parameter and no fixed forcerefresh query, so any location scoping can only travel
     * inside the body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/staffhours")
    Single<EmptyResponse> updateStaffHours(@Path("serviceProviderId") long serviceProviderId,
                                           @Path("resourceId") Long resourceId,
                                           @Body StaffHoursAvailabilityModel staffHours);

    /**
     * Pages through away dates from startDate onward. page and size are primitive ints, so they
     * are always sent and have no null case. For page 2 and size 20, the URL ends in
     * "?forcerefresh=true&startdate=…&page=2&size=20". A null startDate is omitted.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/awaydates?forcerefresh=true")
    Single<AvailabilitiesModel> getAwayDates(@Path("serviceProviderId") long serviceProviderId,
                                             @Path("resourceId") Long resourceId,
                                             @Query("startdate") String startDate,
                                             @Query("page") int page,
                                             @Query("size") int size);

    /**
     * Away dates are created through the generic resource availabilities POST. The request is
     * therefore indistinguishable from setAvailabilities, and only the AvailabilityRequestModel
     * contents differ.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/availabilities")
    Single<EmptyResponse> setAwayDates(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("resourceId") Long resourceId,
                                       @Body AvailabilityRequestModel awayDate);

    /**
     * Removes one entry by availabilityId under the resource's availabilities path. availabilityId
     * is a primitive long and cannot be null, unlike resourceId. The reply is read as
     * EmptyResponse, whereas deleteClosedDate reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/availabilities/{availabilityId}")
    Single<EmptyResponse> deleteAwayDate(@Path("serviceProviderId") long serviceProviderId,
                                         @Path("resourceId") Long resourceId,
                                         @Path("availabilityId") long availabilityId);

    /**
     * Same paging shape as getAwayDates, but the path has no resource segment, so the dates belong
     * to the whole provider. setClosedDates and deleteClosedDate address the same entries under
     * the provider-level availabilities path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/closeddates?forcerefresh=true")
    Single<AvailabilitiesModel> getClosedDates(@Path("serviceProviderId") long serviceProviderId,
                                               @Query("startdate") String startDate,
                                               @Query("page") int page,
                                               @Query("size") int size);

    /**
     * Sends the same AvailabilityRequestModel as the resource-level calls but without a resource
     * segment. It parses the reply as AvailabilityModel instead of an empty body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/availabilities")
    Single<AvailabilityModel> setClosedDates(@Path("serviceProviderId") long serviceProviderId,
                                             @Body AvailabilityRequestModel closedDate);

    /**
     * Deletes a provider-level availability entry by id. The reply type SimpleResponse differs
     * from the EmptyResponse that deleteAwayDate uses for the resource-level counterpart.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/availabilities/{availabilityId}")
    Single<SimpleResponse> deleteClosedDate(@Path("serviceProviderId") long serviceProviderId,
                                            @Path("availabilityId") long availabilityId);

    /**
     * The fixed queries limit=false, forcerefresh=true and view=sideloaded are always sent ahead
     * of the dynamic ones. resourceIds is one String, so a caller with several ids must join them
     * into whatever form the endpoint accepts. A null locationId drops locationid, which makes
     * this request identical to the overload without a location.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/bookings?limit=false&forcerefresh=true&view=sideloaded")
    Single<BookingsModel> getBookings(@Path("serviceProviderId") long serviceProviderId,
                                      @Query("resourceids") String resourceIds,
                                      @Query("locationid") Long locationId,
                                      @Query("startdate") String startDate,
                                      @Query("enddate") String endDate);

    /**
     * Overload chosen by argument count: four arguments here, five with locationId. The URL
     * template and fixed queries are the same, so the only difference is the absent locationid
     * parameter.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/bookings?limit=false&forcerefresh=true&view=sideloaded")
    Single<BookingsModel> getBookings(@Path("serviceProviderId") long serviceProviderId,
                                      @Query("resourceids") String resourceIds,
                                      @Query("startdate") String startDate,
                                      @Query("enddate") String endDate);

    /**
     * Addresses a booking directly by id under /manager/api/bookings, with no service provider
     * segment. The write calls below nest the same id under the provider path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/bookings/{bookingId}")
    Single<BookingModel> getBooking(@Path("bookingId") long bookingId);

    /**
     * changeBookingStatus, resendConfirmation, cancelAppointment, addCustomerToBooking,
     * updateBooking and captureCard all PUT to this same booking URL. They differ only in body
     * model, headers and reply type, so the body a caller passes decides what the request carries.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<ChangedBookingModel> changeBookingStatus(@Path("serviceProviderId") long serviceProviderId,
                                                    @Path("bookingId") long bookingId,
                                                    @Body ChangeBookingStatusRequestModel changeStatusRequest);

    /**
     * Same request line and headers as changeBookingStatus. Only
     * ResendConfirmationEmailRequestModel in the body differs, and the reply is parsed as
     * ChangedBookingModel again.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<ChangedBookingModel> resendConfirmation(@Path("serviceProviderId") long serviceProviderId,
                                                   @Path("bookingId") long bookingId,
                                                   @Body ResendConfirmationEmailRequestModel resendRequest);

    /**
     * Another PUT to the shared booking URL, this time with CancelBookingRequestModel as body. A
     * null body makes Retrofit throw IllegalArgumentException rather than send an empty PUT.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<ChangedBookingModel> cancelAppointment(@Path("serviceProviderId") long serviceProviderId,
                                                  @Path("bookingId") long bookingId,
                                                  @Body CancelBookingRequestModel cancelBookingRequest);

    /**
     * Declares only the authenticate marker and no Accept header. Its reply is parsed as
     * BookingReturnModel, the type createBooking returns, rather than ChangedBookingModel as the
     * neighbouring booking PUTs use.
     */
    @Headers("authenticate:1")
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<BookingReturnModel> addCustomerToBooking(@Path("serviceProviderId") long serviceProviderId,
                                                    @Path("bookingId") long bookingId,
                                                    @Body CustomerBaseDetailsModel customerDetails);


    /**
     * The only method returning a retrofit2 Call rather than an Rx type, so the caller runs it
     * with execute or enqueue. A Call runs at most once, and a retry needs clone(). It uses the
     * /api prefix instead of /manager/api and declares no headers at all.
     */
    @GET("/api/serviceprovider/{serviceProviderId}/services/{selectedService}/resources")
    Call<List<ResourceModel>> resources(@Path("serviceProviderId") long serviceProviderId,
                                        @Path("selectedService") long selectedService);

    /**
     * locationId is a primitive long here, so locationid is always sent, even as 0. The svcrsc1
     * query receives serviceResource unchanged.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/availability")
    Single<StaffAvailability> getStaffAvailability(@Path("serviceProviderId") long serviceProviderId,
                                                   @Query("svcrsc1") String serviceResource,
                                                   @Query("locationid") long locationId);

    /**
     * Overloads the previous method by inserting the day string second, so argument count selects
     * between them. Despite the shared name, this one targets availability/alltimeslots and parses
     * AllTimeSlotsModel. Passing a long where the String day is expected does not compile, which
     * keeps the two apart.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/availability/alltimeslots")
    Single<AllTimeSlotsModel> getStaffAvailability(@Path("serviceProviderId") long serviceProviderId,
                                                   @Query("day") String day,
                                                   @Query("svcrsc1") String serviceResource,
                                                   @Query("locationid") long locationId);

    /**
     * POSTs a BookingRequestModel to the provider's bookings collection with only the authenticate
     * marker. updateBooking later sends the same model type to one booking, but with the versioned
     * media types.
     */
    @Headers("authenticate:1")
    @POST("/manager/api/serviceprovider/{serviceProviderId}/bookings")
    Single<BookingReturnModel> createBooking(@Path("serviceProviderId") long serviceProviderId,
                                             @Body BookingRequestModel createBookingRequest);

    /**
     * The versioned Content-Type overrides the media type the converter gives the
     * BookingRequestModel body, and the versioned Accept requests the v2 reply. createBooking
     * sends the same model with neither header.
     */
    @Headers({"authenticate:1", CONTENT_TYPE_JSON_V2, ACCEPT_JSON_V2})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<BookingReturnModel> updateBooking(@Path("serviceProviderId") long serviceProviderId,
                                             @Path("bookingId") long bookingId,
                                             @Body BookingRequestModel updateBookingRequest);


    /**
     * Keyed by organization id, a different identifier from the service provider id most calls
     * take. The customer, review, referral and communication endpoints are also keyed by
     * organization.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}")
    Single<OrganizationModel> getOrganizationInfo(@Path("organizationId") long organizationId);

    /**
     * Sends a CategoryRequestModel and parses the created category as CategoryModel, so the
     * request and reply types differ.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/servicecategory")
    Single<CategoryModel> addCategory(@Path("serviceProviderId") long serviceProviderId,
                                      @Body CategoryRequestModel category);

    /**
     * addService POSTs and editService PUTs the same ServiceDetailsRequestModel. Both parse the
     * resulting ServiceModel, so callers get the stored form back in either case.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/services")
    Single<ServiceModel> addService(@Path("serviceProviderId") long serviceProviderId,
                                    @Body ServiceDetailsRequestModel service);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}")
    Single<ServiceModel> editService(@Path("serviceProviderId") long serviceProviderId,
                                     @Path("serviceId") long serviceId,
                                     @Body ServiceDetailsRequestModel service);

    /**
     * Deletes a service by its primitive id and reads a SimpleResponse. Resource and location
     * deletes reply with the same type.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}")
    Single<SimpleResponse> deleteService(@Path("serviceProviderId") long serviceProviderId,
                                         @Path("serviceId") long serviceId);

    /**
     * Read and write share ServicePaymentModel. A caller can fetch it, change fields and PUT the
     * same object back to the same settings/payment path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/settings/payment")
    Single<ServicePaymentModel> getServicePaymentSettings(@Path("serviceProviderId") long serviceProviderId,
                                                          @Path("serviceId") long serviceId);

    /**
     * The PUT returns the saved ServicePaymentModel, which a caller can display in place of a
     * second GET.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/settings/payment")
    Single<ServicePaymentModel> saveServicePaymentSettings(@Path("serviceProviderId") long serviceProviderId,
                                                           @Path("serviceId") long serviceId,
                                                           @Body ServicePaymentModel servicePaymentModel);

    /**
     * The service's confirmation attachment is read with GET, uploaded with multipart POST and
     * removed with DELETE, all on this one confirmationattachment path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationattachment")
    Single<ServiceAttachmentFile> getServiceAttachmentFile(@Path("serviceProviderId") long serviceProviderId,
                                                           @Path("serviceId") long serviceId);

    @GET
    @Streaming
    Single<ResponseBody> getFileByUrl(@Url String url);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @Multipart
    @POST("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationattachment")
    Single<ServiceAttachmentFile> postServiceAttachmentFile(@Path("serviceProviderId") long serviceProviderId,
                                                            @Path("serviceId") long serviceId,
                                                            @Part MultipartBody.Part file);

    /**
     * Removes the attachment and reads an empty reply, leaving the service with no attachment for
     * getServiceAttachmentFile to return.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationattachment")
    Single<EmptyResponse> deleteServiceAttachmentFile(@Path("serviceProviderId") long serviceProviderId,
                                                      @Path("serviceId") long serviceId);

    /**
     * Returns the list wrapper for all confirmation messages of a service. Single messages are
     * then created, updated and deleted by messageId through the three methods that follow.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationmessages")
    Single<ServiceConfirmationMessageList> getServiceConfirmationMessage(@Path("serviceProviderId") long serviceProviderId,
                                                                         @Path("serviceId") long serviceId);

    /**
     * POST and the following PUT both send and receive ServiceConfirmationMessageModel, so the
     * same object can round-trip between create, edit and display.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationmessages")
    Single<ServiceConfirmationMessageModel> postServiceConfirmationMessage(@Path("serviceProviderId") long serviceProviderId,
                                                                           @Path("serviceId") long serviceId,
                                                                           @Body ServiceConfirmationMessageModel model);

    /**
     * messageId is a primitive long taken from a message already read or created. The PUT targets
     * that one message under the service.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationmessages/{messageId}")
    Single<ServiceConfirmationMessageModel> updateServiceConfirmationMessage(@Path("serviceProviderId") long serviceProviderId,
                                                                             @Path("serviceId") long serviceId,
                                                                             @Path("messageId") long messageId,
                                                                             @Body ServiceConfirmationMessageModel model);

    /**
     * Deletes one confirmation message. All three ids are primitive longs, so none of them can
     * fail path substitution on null.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/services/{serviceId}/confirmationmessages/{messageId}")
    Single<EmptyResponse> deleteServiceConfirmationMessage(@Path("serviceProviderId") long serviceProviderId,
                                                           @Path("serviceId") long serviceId,
                                                           @Path("messageId") long messageId);

    /**
     * Resources are created and edited with ResourceDetailsRequestModel but come back as
     * ResourceModel, the type the public resources() lookup also lists.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/resources")
    Single<ResourceModel> addResource(@Path("serviceProviderId") long serviceProviderId,
                                      @Body ResourceDetailsRequestModel resource);

    /**
     * PUT by resourceId with the same request model as addResource. Here resourceId is a primitive
     * long, unlike the boxed Long in the availability calls.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}")
    Single<ResourceModel> editResource(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("resourceId") long resourceId,
                                       @Body ResourceDetailsRequestModel resource);

    /**
     * Deletes a staff resource by id and parses SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}")
    Single<SimpleResponse> deleteResource(@Path("serviceProviderId") long serviceProviderId,
                                          @Path("resourceId") long resourceId);

    /**
     * Profile read and update share ResourceProfileModel. The profile photo is handled separately
     * through the profilephoto multipart POST and DELETE.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/profile")
    Single<ResourceProfileModel> getResourceProfile(@Path("serviceProviderId") long serviceProviderId,
                                                    @Path("resourceId") long resourceId);

    /**
     * Sends the whole ResourceProfileModel as the body and parses the stored version from the
     * reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/profile")
    Single<ResourceProfileModel> updateResourceProfile(@Path("serviceProviderId") long serviceProviderId,
                                                       @Path("resourceId") long resourceId,
                                                       @Body ResourceProfileModel resourceProfile);

    /**
     * Multipart upload of the staff photo, with the same unnamed MultipartBody.Part rule as the
     * other uploads. The reply is parsed as StaffPhotoModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @Multipart
    @POST("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/profilephoto")
    Single<StaffPhotoModel> postStaffPhoto(@Path("serviceProviderId") long serviceProviderId,
                                           @Path("resourceId") long resourceId,
                                           @Part MultipartBody.Part file);

    /**
     * Removes the photo at the same profilephoto path the upload used and reads an empty reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/settings/profilephoto")
    Single<EmptyResponse> removeStaffPhoto(@Path("serviceProviderId") long serviceProviderId,
                                           @Path("resourceId") long resourceId);

    /**
     * Access rights for a staff resource are read, created, saved and deleted on this one user
     * sub-path, and only the verb changes. resourceId is a boxed Long in all four, so a null fails
     * path substitution.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/user")
    Single<AccessRightsModel> getAccessRights(@Path("serviceProviderId") long serviceProviderId,
                                              @Path("resourceId") Long resourceId);

    /**
     * POST and the following PUT send the same AccessRightsRequestModel and parse
     * AccessRightsModel. The verb is the only difference between creating and saving.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/user")
    Single<AccessRightsModel> createAccessRights(@Path("serviceProviderId") long serviceProviderId,
                                                 @Path("resourceId") Long resourceId,
                                                 @Body AccessRightsRequestModel accessRightsRequestModel);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/user")
    Single<AccessRightsModel> saveAccessRights(@Path("serviceProviderId") long serviceProviderId,
                                               @Path("resourceId") Long resourceId,
                                               @Body AccessRightsRequestModel accessRightsRequestModel);

    /**
     * DELETE on the user sub-path, with no body and an empty reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/resources/{resourceId}/user")
    Single<EmptyResponse> deleteAccessRights(@Path("serviceProviderId") long serviceProviderId,
                                             @Path("resourceId") Long resourceId);

    /**
     * The body is a whole List of BusinessHourModel, serialized as one collection by the
     * converter. The reply is parsed as ResourceModel rather than as hours.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/businesshours")
    Single<ResourceModel> saveBusinessHours(@Path("serviceProviderId") long serviceProviderId,
                                            @Body List<BusinessHourModel> businessHours);

    /**
     * Social links are read and written as the same SocialLinksModel at settings/sociallinks.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/sociallinks")
    Single<SocialLinksModel> getSocialLinks(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/sociallinks")
    Single<SocialLinksModel> updateSocialLinks(@Path("serviceProviderId") long serviceProviderId,
                                               @Body SocialLinksModel socialLinksModel);

    /**
     * Takes no parameters and parses a list of VersionModel entries from the versions endpoint.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/versions")
    Single<List<VersionModel>> getVersion();

    /**
     * Writes its Accept header as a literal equal to ACCEPT_JSON and omits the authenticate
     * marker. With resources and getFileByUrl, it is one of only three methods without that
     * marker.
     */
    @Headers("Accept: application/json")
    @POST("/manager/api/login")
    Single<LoginUserModel> signIn(@Body LoginRequestModel body);

    /**
     * POSTs a SupportRequestModel and reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/support/request")
    Single<SimpleResponse> support(@Body SupportRequestModel body);

    /**
     * The email address is the path segment, so Retrofit percent-encodes it as a path value.
     * Callers pass it raw, because pre-encoding would encode it twice. The POST has no body
     * parameter.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/user/email/{email}/forgotpassword")
    Single<EmptyResponse> sendResetPasswordUrl(@Path("email") String email);

    /**
     * Same email path style as sendResetPasswordUrl, plus a ChangePasswordRequestModel body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/user/email/{email}/changepassword")
    Single<EmptyResponse> changePassword(@Path("email") String email,
                                         @Body ChangePasswordRequestModel changePasswordRequestModel);

    /**
     * A POST with no parameters and no body. Because POST needs a body in OkHttp, Retrofit sends
     * an empty one.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/acceptterms")
    Single<EmptyResponse> acceptTerms();

    /**
     * Reads the notification bucket for a registration id with the versioned Accept header. A null
     * lastRead drops the lastread parameter. putNotification uses the same path with PUT and plain
     * JSON Accept.
     */
    @GET("/manager/api/notifications/{registrationId}")
    @Headers({"authenticate:1", ACCEPT_JSON_V2})
    Single<BucketReadModel> emptyBucket(@Path("registrationId") String registrationId,
                                        @Query("lastread") String lastRead);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/notifications/{registrationId}")
    Single<BucketReadModel> putNotification(@Body NotificationRequestModel notificationRequestModel,
                                            @Path("registrationId") String registrationId);

    /**
     * The List of Customer objects is serialized as one body. An empty list still sends a request,
     * while a null list is rejected by Retrofit before sending.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/customers/invite")
    Single<EmptyResponse> inviteCustomers(@Path("organizationId") long organizationId,
                                          @Body List<Customer> body);

    /**
     * This and getPagedCustomers build identical requests from identical arguments. This one emits
     * a single value, and the other emits through an Observable that yields one CustomersModel and
     * then completes. page and size are always sent, and a null view is dropped.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/customers?forcerefresh=true")
    Single<CustomersModel> getCustomers(@Path("organizationId") long organizationId,
                                        @Query("page") int page,
                                        @Query("size") int size,
                                        @Query("view") String view);

    /**
     * Observable variant of getCustomers. Like every Retrofit Rx return here, it needs an RxJava 2
     * call adapter factory registered with the Retrofit instance.
     */
    @GET("/manager/api/organization/{organizationId}/customers?forcerefresh=true")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Observable<CustomersModel> getPagedCustomers(@Path("organizationId") long organizationId,
                                                 @Query("page") int page,
                                                 @Query("size") int size,
                                                 @Query("view") String view);

    /**
     * Observable and Single forms of the same customer detail request. The fixed forcerefresh=true
     * comes first and view follows when it is non-null.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/customers/{customerId}?forcerefresh=true")
    Observable<CustomerModel> getCustomerDetails(@Path("organizationId") long organizationId,
                                                 @Path("customerId") long customerId,
                                                 @Query("view") String view);

    /**
     * Single form of getCustomerDetails, for callers that compose with other Single calls without
     * converting.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/customers/{customerId}?forcerefresh=true")
    Single<CustomerModel> getCustomerDetailsSingle(@Path("organizationId") long organizationId,
                                                 @Path("customerId") long customerId,
                                                 @Query("view") String view);

    /**
     * Pages a customer's bookings under the organization path. The reply reuses BookingsModel, the
     * type of the provider-level getBookings.
     */
    @GET("/manager/api/organization/{organizationId}/customers/{customerId}/bookings?forcerefresh=true")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<BookingsModel> getCustomerBookings(@Path("organizationId") long organizationId,
                                              @Path("customerId") long customerId,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("view") String view);

    /**
     * Uses the /api prefix and a person id rather than an organization or provider id, and sends
     * only the authenticate marker with no Accept. page and size are primitives and always sent.
     */
    @Headers("authenticate:1")
    @GET("/api/person/{personId}/bookings")
    Single<BookingReturnModel> bookings(@Path("personId") long personId,
                                        @Query("page") int page,
                                        @Query("size") int size);

    /**
     * editCustomer PUTs and createCustomer POSTs the same CustomerRequestModel. Both parse the
     * stored CustomerModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/organization/{organizationId}/customers/{customerId}")
    Single<CustomerModel> editCustomer(@Path("organizationId") long organizationId,
                                       @Path("customerId") long customerId,
                                       @Body CustomerRequestModel customer);

    /**
     * Deletes a customer by organization and customer id and reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/organization/{organizationId}/customers/{customerId}")
    Single<SimpleResponse> deleteCustomer(@Path("organizationId") long organizationId,
                                          @Path("customerId") long customerId);

    /**
     * POST to the organization's customers collection. The reply carries the created
     * CustomerModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/customers")
    Single<CustomerModel> createCustomer(@Path("organizationId") long organizationId,
                                         @Body CustomerRequestModel customer);

    /**
     * The fixed times=true and forcerefresh=true come before page, size and an optional view. page
     * and size are always sent.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/inbox?times=true&forcerefresh=true")
    Single<InboxReturnModel> getInboxBookings(@Path("serviceProviderId") long serviceProviderId,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("view") String view);

    /**
     * Per-customer notification preferences. GET and the PUT in updateCustomerNotifications both
     * use CustomersNotificationsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/customers/{customerId}/notifications")
    Single<CustomersNotificationsModel> getCustomerNotifications(@Path("organizationId") long organizationId,
                                                                 @Path("customerId") long customerId);

    /**
     * Notes are created by POST to the customer's notes collection and edited by PUT to one
     * noteId. Both send NoteRequestModel and parse NoteModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/customers/{customerId}/notes")
    Single<NoteModel> addNote(@Path("organizationId") long organizationId,
                              @Path("customerId") long customerId,
                              @Body NoteRequestModel notification);

    /**
     * The PUT replaces the note addressed by noteId, using the same request model as addNote.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/organization/{organizationId}/customers/{customerId}/notes/{noteId}")
    Single<NoteModel> editNote(@Path("organizationId") long organizationId,
                               @Path("customerId") long customerId,
                               @Path("noteId") long noteId,
                               @Body NoteRequestModel notification);

    /**
     * Deletes one note. All three ids are primitive longs.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/organization/{organizationId}/customers/{customerId}/notes/{noteId}")
    Single<SimpleResponse> deleteNote(@Path("organizationId") long organizationId,
                                      @Path("customerId") long customerId,
                                      @Path("noteId") long noteId);

    /**
     * Sends the whole CustomersNotificationsModel back to the path getCustomerNotifications reads.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/organization/{organizationId}/customers/{customerId}/notifications")
    Single<CustomersNotificationsModel> updateCustomerNotifications(@Path("organizationId") long organizationId,
                                                                    @Path("customerId") long customerId,
                                                                    @Body CustomersNotificationsModel notificationsRequest);

    /**
     * Paged review list under the feedback path, with forcerefresh=true fixed and view dropped
     * when null.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/feedback?forcerefresh=true")
    Single<ReviewsModel> getReviews(@Path("organizationId") long organizationId,
                                    @Query("page") int page,
                                    @Query("size") int size,
                                    @Query("view") String view);

    /**
     * Fetches one review by id, again with forcerefresh=true fixed in the template.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/feedback/{reviewId}?forcerefresh=true")
    Single<ReviewModel> getReview(@Path("organizationId") long organizationId,
                                  @Path("reviewId") long reviewId);

    /**
     * Featuring and publishing are separate POSTs to sub-paths of one review. Each sends its own
     * request model and reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/feedback/{reviewId}/feature")
    Single<SimpleResponse> featureReview(@Path("organizationId") long organizationId,
                                         @Path("reviewId") long reviewId,
                                         @Body FeatureRequestModel featured);

    /**
     * POSTs a PublishRequestModel to the review's publication sub-path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/feedback/{reviewId}/publication")
    Single<SimpleResponse> publishReview(@Path("organizationId") long organizationId,
                                         @Path("reviewId") long reviewId,
                                         @Body PublishRequestModel published);

    /**
     * Retrofit URL-encodes the free-text query value, so callers pass it unencoded. For example,
     * "ann lee" is sent as "query=ann%20lee". page and size are always sent.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/searchbookings?forcerefresh=true")
    Single<SearchBookingsModel> searchBookings(@Path("serviceProviderId") long serviceProviderId,
                                               @Query("query") String query,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("view") String view);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/organization/{organizationId}/customers/{customerId}/feedbackrequest")
    Single<SimpleResponse> sendReviewRequest(@Path("organizationId") long organizationId,
                                             @Body String notused,
                                             @Path("customerId") long customerId);

    /**
     * Lists the communication types for an organization as CommunicationType entries.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/communication/type")
    Single<List<CommunicationType>> getCommunicationTypes(@Path("organizationId") long organizationId);

    /**
     * Reads the organization's ReferralsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/referrals")
    Single<ReferralsModel> getReferrals(@Path("organizationId") long organizationId);

    /**
     * Locations are listed as LocationViewModel entries. addLocation and editLocation send
     * LocationDetailsModel and parse a single LocationViewModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/locations")
    Single<List<LocationViewModel>> getLocations(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/locations")
    Single<LocationViewModel> addLocation(@Path("serviceProviderId") long serviceProviderId,
                                          @Body LocationDetailsModel body);

    /**
     * PUT by locationId with the same body type as addLocation.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/locations/{locationId}")
    Single<LocationViewModel> editLocation(@Path("serviceProviderId") long serviceProviderId,
                                           @Path("locationId") long locationId,
                                           @Body LocationDetailsModel body);

    /**
     * Deletes one location and reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/locations/{locationId}")
    Single<SimpleResponse> deleteLocation(@Path("serviceProviderId") long serviceProviderId,
                                          @Path("locationId") long locationId);

    /**
     * Every filter is boxed or a String, so any filter left null is omitted. For example,
     * customerId 42 with all other filters null yields ".../communication/search?customerid=42".
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/communication/search")
    Single<SearchResponseModel> searchCommunicationsHistory(@Path("organizationId") long organizationId,
                                                            @Query("customerid") Long customerId,
                                                            @Query("reference") String reference,
                                                            @Query("mode") String mode,
                                                            @Query("type") String type,
                                                            @Query("size") Integer size);

    /**
     * Moves through search results with a single key string instead of page and size, at the
     * search/scroll sub-path. A null key drops the parameter.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/organization/{organizationId}/communication/search/scroll")
    Single<SearchResponseModel> paginateCommunicationsHistory(@Path("organizationId") long organizationId,
                                                              @Query("key") String key);

    /**
     * Reads the provider's payment settings. The two authorization calls, the update and the
     * delete below all parse the same PaymentSettingsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/payments")
    Single<PaymentSettingsModel> getPaymentSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Not scoped by any path id. The code and state values are forwarded as query parameters
     * exactly as received, and the reply is parsed as PaymentSettingsModel.
     */
    @GET("/manager/api/webhooks/square/oauth/authorization")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<PaymentSettingsModel> authorizeSquare(@Query("code") String code,
                                                 @Query("state") String state);

    /**
     * Same shape as authorizeSquare, with an added scope parameter. Any of the three values that
     * is null is left out.
     */
    @GET("/manager/api/webhooks/stripe/oauth/authorization")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<PaymentSettingsModel> authorizeStripe(@Query("code") String code,
                                                 @Query("state") String state,
                                                 @Query("scope") String scope);

    /**
     * PUTs the full PaymentSettingsModel and parses the stored settings.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/payments")
    Single<PaymentSettingsModel> updatePaymentSettings(@Path("serviceProviderId") long serviceProviderId,
                                                       @Body PaymentSettingsModel paymentSettings);

    /**
     * A DELETE whose reply is still parsed as PaymentSettingsModel rather than an empty body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/settings/payments")
    Single<PaymentSettingsModel> deletePaymentSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * With no leading slash, this path resolves against the base URL's own path instead of the
     * host root that the slash-prefixed paths use. The two coincide when the base URL has no path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("manager/api/sptypes")
    Single<List<SpType>> getSpTypes();

    /**
     * PUTs a SubdomainModel. Only success or error is observable, because the reply is
     * EmptyResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/subdomainname")
    Single<EmptyResponse> updateSubDomainName(@Path("serviceProviderId") long serviceProviderId,
                                             @Body SubdomainModel body);

    /**
     * PUTs BusinessDetailsRequestModel and reads a SimpleResponse.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/businessdetails")
    Single<SimpleResponse> saveBusinessDetails(@Path("serviceProviderId") long serviceProviderId,
                                               @Body BusinessDetailsRequestModel body);

    /**
     * Business bio is read and written as the same BusinessBioModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/bio")
    Single<BusinessBioModel> getBusinessBio(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/bio")
    Single<BusinessBioModel> updateBusinessBio(@Path("serviceProviderId") long serviceProviderId,
                                               @Body BusinessBioModel businessBioModel);

    /**
     * Read-only here. Taxes, tips, discounts and gift certificate settings are each saved through
     * their own endpoints below.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/possettings")
    Single<PosSettingsModel> getPosSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Additional customer info settings use AdditionalRequestsModel for both GET and PUT.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/additionalcustomerinfo")
    Single<AdditionalRequestsModel> getAdditionalCustomerInfo(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/additionalcustomerinfo")
    Single<AdditionalRequestsModel> updateAdditionalCustomerInfo(@Path("serviceProviderId") long serviceProviderId,
                                                                 @Body AdditionalRequestsModel additionalRequestsModel);

    /**
     * Tax definitions come back as a list of PosTaxModel. The tax settings GET and PUT that follow
     * use PosSettingsTaxesModel instead.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/taxdefinitions")
    Single<List<PosTaxModel>> getTaxDefinitions(@Path("serviceProviderId") long serviceProviderId);

    /**
     * The tax settings object is read here and written back unchanged in type by saveTaxSettings.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/taxsettings")
    Single<PosSettingsTaxesModel> getTaxSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUT of the whole PosSettingsTaxesModel, which the reply echoes in the same type.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/taxsettings")
    Single<PosSettingsTaxesModel> saveTaxSettings(@Path("serviceProviderId") long serviceProviderId,
                                                  @Body PosSettingsTaxesModel taxSettings);

    /**
     * This settings pair, and those for reviews, cancellation policy, staff selection, lead times
     * and double booking that follow, each GET and PUT one model at one settings sub-path. A
     * caller can fetch, edit and send back the same object.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/reminders")
    Single<CustomerRemindersModel> getCustomerRemindersSettings(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/reminders")
    Single<CustomerRemindersModel> updateCustomerRemindersSettings(@Path("serviceProviderId") long serviceProviderId,
                                                                   @Body CustomerRemindersModel customerRemindersModel);

    /**
     * Review request settings, read as CustomerReviewsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/reviews")
    Single<CustomerReviewsModel> getCustomerReviewsSettings(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/reviews")
    Single<CustomerReviewsModel> updateCustomerReviewsSettings(@Path("serviceProviderId") long serviceProviderId,
                                                               @Body CustomerReviewsModel customerReviewsModel);

    /**
     * Online cancellation policy lives under settings/booking rather than directly under settings.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/booking/cancellationpolicy")
    Single<CancellationPolicyModel> getOnlineCancellationPolicySettings(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/booking/cancellationpolicy")
    Single<CancellationPolicyModel> updateOnlineCancellationPolicySettings(@Path("serviceProviderId") long serviceProviderId,
                                                                           @Body CancellationPolicyModel cancellationPolicyModel);

    /**
     * Staff selection options, read as StaffSelectionOptionsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/staffselection")
    Single<StaffSelectionOptionsModel> getStaffSelectionOptions(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/staffselection")
    Single<StaffSelectionOptionsModel> updateStaffSelectionOptions(@Path("serviceProviderId") long serviceProviderId,
                                                                   @Body StaffSelectionOptionsModel staffSelectionOptionsModel);

    /**
     * Appointment lead times, read and written as AppointmentLeadTimes.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/leadtimes")
    Single<AppointmentLeadTimes> getAppointmentLeadTimes(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/leadtimes")
    Single<AppointmentLeadTimes> updateAppointmentLeadTimes(@Path("serviceProviderId") long serviceProviderId,
                                                            @Body AppointmentLeadTimes appointmentLeadTimes);

    /**
     * Double booking setting, read and written as DoubleBooking.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/doublebooking")
    Single<DoubleBooking> getDoubleBookingSetting(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/doublebooking")
    Single<DoubleBooking> updateDoubleBookingSetting(@Path("serviceProviderId") long serviceProviderId,
                                                     @Body DoubleBooking doubleBooking);


    /**
     * Reads the lastminutebookingsettings as LmbSettingsModel. The save call below does not send
     * that model back.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/lastminutebookingsettings")
    Single<LmbSettingsModel> getLmbSettings(@Path("serviceProviderId") long serviceProviderId);


    /**
     * Takes a raw OkHttp RequestBody, so no converter runs. The caller supplies both the bytes and
     * their media type, while the reply is still converted into LmbSettingsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/lastminutebookingsettings")
    Single<LmbSettingsModel> saveLmbSettings(@Path("serviceProviderId") long serviceProviderId,
                                             @Body RequestBody lmbSettings);


    /**
     * POSTs a TestEmailTemplate and expects no reply body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/campaign/testemail")
    Single<EmptyResponse> sendTestEmail(@Path("serviceProviderId") long serviceProviderId,
                                        @Body TestEmailTemplate testEmailTemplate);

    /**
     * Lists templates filtered by the type query. A null type drops the filter.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/campaign/template")
    Single<List<CampaignTemplate>> getCampaignTemplate(@Path("serviceProviderId") long serviceProviderId,
                                                       @Query("type") String type);

    /**
     * POSTs a SendEmailModel to campaign/sendemail.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/campaign/sendemail")
    Single<EmptyResponse> sendEmail(@Path("serviceProviderId") long serviceProviderId,
                                    @Body SendEmailModel sendEmailModel);

    /**
     * Stores a template from CampaignTemplateModel and parses a CampaignResponseModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/campaign/template")
    Single<CampaignResponseModel> postCampaignTemplate(@Path("serviceProviderId") long serviceProviderId,
                                                       @Body CampaignTemplateModel campaignTemplateModel);

    /**
     * A DELETE on the template path with a type query. Like getSpTypes, it lacks a leading slash
     * and resolves against the base URL's path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("manager/api/serviceprovider/{serviceProviderId}/campaign/template")
    Single<EmptyResponse> resetCampaignTemplate(@Path("serviceProviderId") long serviceProviderId,
                                                @Query("type") String type);

    /**
     * Announcements are created by POST and updated by PUT to an announcementId, and both
     * round-trip the same Announcement type.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/announcements")
    Single<Announcement> postAnnouncement(@Path("serviceProviderId") long serviceProviderId,
                                         @Body Announcement body);

    /**
     * Returns all announcements wrapped in Announcements.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/announcements")
    Single<Announcements> getAnnouncements(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUT by primitive announcementId with a full Announcement body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/announcements/{announcementId}")
    Single<Announcement> updateAnnouncement(@Path("serviceProviderId") long serviceProviderId,
                                           @Path("announcementId") long announcementId,
                                           @Body Announcement body);

    /**
     * Organization-wide: the path has no customer id, unlike updateCustomerNotifications, and
     * request and reply use different models.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/organization/{organizationId}/customers/notifications")
    Single<CustomerNotificationsResponse> updateCustomerNotificationsPreference(@Path("organizationId") long organizationId,
                                                                                @Body CustomerNotificationsModel body);

    /**
     * Cover photo and logo uploads share the multipart pattern. The cover photo sits under
     * settings/coverphoto and the logo directly under logo. Each GET and DELETE below uses the
     * same path as its upload.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @Multipart
    @POST("/manager/api/serviceprovider/{serviceProviderId}/settings/coverphoto")
    Single<ImageModel> postCoverPhoto(@Path("serviceProviderId") long serviceProviderId,
                                     @Part MultipartBody.Part file);

    /**
     * Logo upload, parsed as the same ImageModel as the cover photo.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @Multipart
    @POST("/manager/api/serviceprovider/{serviceProviderId}/logo")
    Single<ImageModel> postLogoImage(@Path("serviceProviderId") long serviceProviderId,
                                     @Part MultipartBody.Part file);

    /**
     * Removes the cover photo and reads an empty reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/settings/coverphoto")
    Single<EmptyResponse> removeCoverPhoto(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Removes the logo and reads an empty reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @DELETE("/manager/api/serviceprovider/{serviceProviderId}/logo")
    Single<EmptyResponse> removeLogoImage(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Reads the current cover photo as ImageModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/coverphoto")
    Single<ImageModel> getCoverPhoto(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Reads the current logo as ImageModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/logo")
    Single<ImageModel> getLogoImage(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Waitlist settings are read here and saved with POST, not the PUT most settings pairs use.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/waitlist")
    Single<WaitlistSettingsModel> getWaitlistSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * POSTs the whole WaitlistSettingsModel and parses the stored one.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/settings/waitlist")
    Single<WaitlistSettingsModel> saveWaitlistSettings(@Path("serviceProviderId") long serviceProviderId,
                                                    @Body WaitlistSettingsModel waitlistSettingsModel);

    /**
     * page is a boxed Long, so null omits it, while size is a primitive int and always sent. The
     * path has no leading slash and resolves against the base URL's path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("manager/api/serviceprovider/{serviceProviderId}/waitlists")
    Single<WaitLists> getWaitlists(@Path("serviceProviderId") long serviceProviderId,
                                   @Query("view") String view,
                                   @Query("start") String start,
                                   @Query("end") String end,
                                   @Query("page") Long page,
                                   @Query("size") int size);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/waitlists/{id}/invite")
    Single<EmptyResponse> inviteWaitList(@Path("serviceProviderId") long serviceProviderId,
                                         @Path("id") long id);

    /**
     * Same empty-bodied PUT shape as inviteWaitList, on the cancel sub-path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/waitlists/{id}/cancel")
    Single<EmptyResponse> cancelWaitList(@Path("serviceProviderId") long serviceProviderId,
                                         @Path("id") long id);

    /**
     * POSTs a WaitList and parses WaitListDetails, a type from the screens package rather than the
     * models package.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/waitlists")
    Single<WaitListDetails> createWaitlist(@Path("serviceProviderId") long serviceProviderId,
                                           @Body WaitList waitList);

    /**
     * Same path and parameters as getWaitlists plus a search string. A null search makes the
     * request identical to getWaitlists.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("manager/api/serviceprovider/{serviceProviderId}/waitlists")
    Single<WaitLists> searchWaitlist(@Path("serviceProviderId") long serviceProviderId,
                                    @Query("view") String view,
                                    @Query("start") String start,
                                    @Query("end") String end,
                                    @Query("page") Long page,
                                    @Query("size") int size,
                                    @Query("search") String search);
    /**
     * Every filter except the provider id is a boxed or String value dropped when null. Calling
     * with all filters null sends only the bare export path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/campaign/customer/export")
    Single<ExportCustomerModel> exportCustomer(@Path("serviceProviderId") long serviceProviderId,
                                               @Query("rule") String rule,
                                               @Query("locationid") Long locationId,
                                               @Query("resourceid") Long resourceId,
                                               @Query("serviceid") Long serviceId,
                                               @Query("period") String period,
                                               @Query("direction") String direction,
                                               @Query("bookingcount") String bookingCount);

    /**
     * Campaign settings are read here and written with PUT as the same
     * SmartMarketingSettingsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/campaign")
    Single<SmartMarketingSettingsModel> getCampaignSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUT despite the post prefix in the method name. The reply echoes
     * SmartMarketingSettingsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/campaign")
    Single<SmartMarketingSettingsModel> postCampaignSettings(@Path("serviceProviderId") long serviceProviderId,
                                                             @Body SmartMarketingSettingsModel smartMarketingSettingsModel);

    /**
     * Settings under the multisvc path, read and written as MultiSvcApptsSettingsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/multisvc")
    Single<MultiSvcApptsSettingsModel> getMultiSvcApptsSettings(@Path("serviceProviderId") long serviceProviderId);

    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/multisvc")
    Single<MultiSvcApptsSettingsModel> saveMultiSvcApptsSettings(@Path("serviceProviderId") long serviceProviderId,
                                                                 @Body MultiSvcApptsSettingsModel multiSvcApptsSettingsModel);

    /**
     * Reads the connected profiles under settings/fbig. The PUT below writes the same
     * FbIgConnectedProfiles type back.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/fbig")
    Single<FbIgConnectedProfiles> getFbIgConnectedProfiles(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUTs the full connected-profiles object to the same path.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/fbig")
    Single<FbIgConnectedProfiles> updateFbIgConnectedProfiles(@Path("serviceProviderId") long serviceProviderId,
                                                              @Body FbIgConnectedProfiles fbIgConnectedProfiles);

    @Deprecated
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/fbig/{connectionId}/connection")
    Single<FbIgConnection> updateFbIgConnection(@Path("serviceProviderId") long serviceProviderId,
                                                @Path("connectionId") long connectionId,
                                                @Body FbIgConnection fbIgConnection);

    /**
     * PUT with no body to the connection's disconnect sub-path, so Retrofit sends an empty body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/fbig/{connectionId}/disconnect")
    Single<EmptyResponse> disconnectFbeConnection(@Path("serviceProviderId") long serviceProviderId,
                                                  @Path("connectionId") long connectionId);

    /**
     * Both ids are boxed, so either can be omitted by passing null.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/fbig/oauthparameter")
    Single<FbIgOauthParameters> getFbIgOauthParameters(@Path("serviceProviderId") long serviceProviderId,
                                                       @Query("integrationid") Long integrationId,
                                                       @Query("locationid") Long locationId);

    /**
     * All four query values are Strings dropped when null, so the request carries only those that
     * were received.
     */
    @GET("/manager/api/webhooks/fbe/oauth/authorization")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<EmptyResponse> authorizeFbe(@Query("code") String code,
                                       @Query("state") String state,
                                       @Query("redirecturi") String redirectUri,
                                       @Query("error") String error);

    /**
     * Invoices are addressed by a String invoiceKey rather than a numeric id. Create, update, get,
     * PDF and email all reuse that key.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/invoices")
    Single<InvoiceModel> createInvoice(@Path("serviceProviderId") long serviceProviderId,
                                       @Body InvoiceRequestModel invoiceRequestModel);

    /**
     * PUTs the same InvoiceRequestModel used for creation to one invoiceKey.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/invoices/{invoiceKey}")
    Single<InvoiceModel> updateInvoice(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("invoiceKey") String invoiceKey,
                                       @Body InvoiceRequestModel invoiceRequestModel);

    /**
     * Fetches one invoice by key as InvoiceModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/invoices/{invoiceKey}")
    Single<InvoiceModel> getInvoice(@Path("serviceProviderId") long serviceProviderId,
                                    @Path("invoiceKey") String invoiceKey);

    @Headers({"authenticate:1", ACCEPT_PDF})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/invoices/{invoiceKey}/pdf")
    Single<ResponseBody> getInvoicePdf(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("invoiceKey") String invoiceKey);

    /**
     * Emails an invoice using a SendEmailRequestModel. sendGiftCertEmail sends the same body type.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/invoices/{invoiceKey}/email")
    Single<EmptyResponse> shareInvoice(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("invoiceKey") String invoiceKey,
                                       @Body SendEmailRequestModel sendEmailRequestModel);

    /**
     * Products are created by POST and edited by PUT to a String productKey, with PosProductModel
     * as both body and reply.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/products")
    Single<PosProductModel> addProduct(@Path("serviceProviderId") long serviceProviderId,
                                       @Body PosProductModel productModel);

    /**
     * PUT by productKey with the full PosProductModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/products/{productKey}")
    Single<PosProductModel> editProduct(@Path("serviceProviderId") long serviceProviderId,
                                        @Path("productKey") String productKey,
                                        @Body PosProductModel productModel);

    /**
     * Lists every product as PosProductModel entries.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/products")
    Single<List<PosProductModel>> getProducts(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Fetches one product by its String key.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/products/{productKey}")
    Single<PosProductModel> getProduct(@Path("serviceProviderId") long serviceProviderId,
                                       @Path("productKey") String productKey);

    /**
     * Discounts are read and written as a whole List of PosDiscountModel. The PUT carries the
     * entire list as its body.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/discounts")
    Single<List<PosDiscountModel>> getDiscountSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Sends the full list and parses the list that comes back.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/discounts")
    Single<List<PosDiscountModel>> saveDiscountSettings(@Path("serviceProviderId") long serviceProviderId,
                                                        @Body List<PosDiscountModel> discountModels);

    /**
     * Gift certificate settings are read and written as PosSettingsGiftCertsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/giftcerts")
    Single<PosSettingsGiftCertsModel> getGiftCertsSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUT of the full gift certificate settings.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/giftcerts")
    Single<PosSettingsGiftCertsModel> saveGiftCertsSettings(@Path("serviceProviderId") long serviceProviderId,
                                                            @Body PosSettingsGiftCertsModel settingsGiftCertsModel);

    /**
     * Plain GET of all gift certificates. searchGiftCertsList filters instead through a POST body,
     * so filters never appear in the URL.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/giftcerts")
    Single<List<GiftCertModel>> getGiftCertsList(@Path("serviceProviderId") long serviceProviderId);

    /**
     * A search sent as POST with GiftCertsSearchRequestModel, returning the matching list.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/giftcerts/search")
    Single<List<GiftCertModel>> searchGiftCertsList(@Path("serviceProviderId") long serviceProviderId,
                                                    @Body GiftCertsSearchRequestModel searchRequestModel);

    /**
     * Creates a gift certificate from GiftCertRequestModel and parses the created GiftCertModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/giftcerts")
    Single<GiftCertModel> createGiftCert(@Path("serviceProviderId") long serviceProviderId,
                                         @Body GiftCertRequestModel giftCert);

    /**
     * Redeems by String key through a PUT whose body is a redemption request model. The updated
     * certificate comes back.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/giftcerts/{key}/redeem")
    Single<GiftCertModel> redeemGiftCert(@Path("serviceProviderId") long serviceProviderId,
                                         @Path("key") String key,
                                         @Body GiftCertRedemptionRequestModel redemptionRequestModel);

    /**
     * Emails a gift certificate by key with the same request model as shareInvoice.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/giftcerts/{key}/email")
    Single<EmptyResponse> sendGiftCertEmail(@Path("serviceProviderId") long serviceProviderId,
                                            @Path("key") String key,
                                            @Body SendEmailRequestModel emailRequest);

    /**
     * Reads a StripeTerminalConnectionModel from the connectiontoken path. It takes only the
     * provider id and no body.
     */
    @GET("/manager/api/serviceprovider/{serviceProviderId}/stripe/terminal/connectiontoken")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<StripeTerminalConnectionModel> getStripeTerminalConnectionToken(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Tips settings are read and written as PosSettingsTipsModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/tipssettings")
    Single<PosSettingsTipsModel> getTipsSettings(@Path("serviceProviderId") long serviceProviderId);

    /**
     * PUT of the full tips settings.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/tipssettings")
    Single<PosSettingsTipsModel> saveTipsSettings(@Path("serviceProviderId") long serviceProviderId,
                                                  @Body PosSettingsTipsModel posSettingsTipsModel);

    @GET("/manager/api/serviceprovider/{serviceProviderId}/image/generator/social")
    @Headers({"authenticate:1", ACCEPT_PNG})
    @Streaming
    Single<ResponseBody> getExportReviewImage(@Path("serviceProviderId") long serviceProviderId,
                                              @Query("template") String template,
                                              @Query("font") String font,
                                              @Query("customer") String customer,
                                              @Query("rating") Integer rating,
                                              @Query("message") String message,
                                              @Query("name") String name,
                                              @Query("preview") boolean preview,
                                              @Query("url") String url);

    /**
     * Identical to getExportReviewImage except for the JPEG Accept header. The preview flag is
     * still a separate argument, so the caller sets it explicitly.
     */
    @GET("/manager/api/serviceprovider/{serviceProviderId}/image/generator/social")
    @Headers({"authenticate:1", ACCEPT_JPEG})
    @Streaming
    Single<ResponseBody> getExportReviewPreviewImage(@Path("serviceProviderId") long serviceProviderId,
                                                     @Query("template") String template,
                                                     @Query("font") String font,
                                                     @Query("customer") String customer,
                                                     @Query("rating") Integer rating,
                                                     @Query("message") String message,
                                                     @Query("name") String name,
                                                     @Query("preview") boolean preview,
                                                     @Query("url") String url);

    /**
     * Shares the booking URL and versioned headers with updateBooking but sends a
     * CreditCardRequestModel and parses Booking2Model. bookingId is a boxed Long, so a null fails
     * path substitution.
     */
    @Headers({"authenticate:1", CONTENT_TYPE_JSON_V2, ACCEPT_JSON_V2})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}")
    Single<Booking2Model> captureCard(@Path("serviceProviderId") long serviceProviderId,
                                   @Path("bookingId") Long bookingId,
                                   @Body CreditCardRequestModel creditCardRequestModel);

    /**
     * POSTs the same CreditCardRequestModel to the chargecard sub-path. It parses PaymentsModel,
     * the type getPayments and refundPayment also return.
     */
    @Headers({"authenticate:1", CONTENT_TYPE_JSON_V2, ACCEPT_JSON_V2})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}/chargecard")
    Single<PaymentsModel> chargeCard(@Path("serviceProviderId") long serviceProviderId,
                                     @Path("bookingId") Long bookingId,
                                     @Body CreditCardRequestModel creditCardRequestModel);

    /**
     * Lists a booking's payments by booking id alone, with no provider segment. The versioned
     * Accept is set and forcerefresh=true is fixed.
     */
    @GET("/manager/api/bookings/{bookingId}/payments?forcerefresh=true")
    @Headers({"authenticate:1", ACCEPT_JSON_V2})
    Single<PaymentsModel> getPayments(@Path("bookingId") long bookingId);

    /**
     * The String body is encoded by whichever converter is registered, and the versioned
     * Content-Type then overrides its media type. paymentId is a String path value, unlike the
     * numeric ids elsewhere.
     */
    @Headers({"authenticate:1", CONTENT_TYPE_JSON_V2, ACCEPT_JSON_V2})
    @POST("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}/payments/{paymentId}/refund")
    Single<PaymentsModel> refundPayment(@Path("serviceProviderId") long serviceProviderId,
                                        @Path("bookingId") long bookingId,
                                        @Path("paymentId") String paymentID,
                                        @Body String refundRequestModel);

    /**
     * Reads search categories as SearchCategoriesModel. The update below returns a different type,
     * SearchCategoriesPutModel.
     */
    @GET("/manager/api/serviceprovider/{serviceProviderId}/settings/searchcategories")
    @Headers({"authenticate:1", ACCEPT_JSON})
    Single<SearchCategoriesModel> getSearchCategories(@Path("serviceProviderId") long serviceProviderId);

    /**
     * Raw RequestBody, so the caller builds the bytes and media type. The reply is still converted
     * into SearchCategoriesPutModel.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/settings/searchcategories")
    Single<SearchCategoriesPutModel> updateSearchCategories(@Path("serviceProviderId") long serviceProviderId,
                                                            @Body RequestBody searchCategories);

    /**
     * The reply type is EmptyResponse, so the outcome a caller can act on is whether the Single
     * succeeds or fails. With the RxJava adapter, a non-2xx status arrives as an HttpException. A
     * null squareCustomerId drops the query parameter.
     */
    @Headers({"authenticate:1", ACCEPT_JSON})
    @GET("/manager/api/serviceprovider/{serviceProviderId}/bookings/{bookingId}/validatesquarecustomerid")
    Single<EmptyResponse> validateSquareCustomerId(@Path("serviceProviderId") long serviceProviderId,
                                                    @Path("bookingId") Long bookingId,
                                                    @Query("squarecustomerid") String squareCustomerId);
}
