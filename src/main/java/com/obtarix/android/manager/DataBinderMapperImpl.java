/*
 * Maps layout resource ids and root-view tags to binding objects for 54 layouts, and maps
 * binding-variable ids to their names. getDataBinder first turns an R.layout id into a small local
 * id through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and hands both to one of
 * two switch methods, chosen from the local id. That method compares the tag with the single
 * string expected for that layout and constructs the matching binding class. getLayoutId goes the
 * other way, from a tag string to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. Every table is static, is filled once in a
 * static initializer and is only read afterwards, so all instances answer alike.
 */
package com.obtarix.android.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.databinding.ViewAdditionalRequestsBindingImpl;
import com.obtarix.android.manager.databinding.ViewAnnouncementBindingImpl;
import com.obtarix.android.manager.databinding.ViewAppointmentDetailsBindingImpl;
import com.obtarix.android.manager.databinding.ViewAppointmentLeadTimeBindingImpl;
import com.obtarix.android.manager.databinding.ViewBusinessCategoriesBindingImpl;
import com.obtarix.android.manager.databinding.ViewBusinessDescriptionBindingImpl;
import com.obtarix.android.manager.databinding.ViewBusinessSearchSettingsBindingImpl;
import com.obtarix.android.manager.databinding.ViewCustomerNotificationsBindingImpl;
import com.obtarix.android.manager.databinding.ViewCustomerRemindersBindingImpl;
import com.obtarix.android.manager.databinding.ViewCustomerReviewsBindingImpl;
import com.obtarix.android.manager.databinding.ViewCustomizeTemplateBindingImpl;
import com.obtarix.android.manager.databinding.ViewDocumentsBindingImpl;
import com.obtarix.android.manager.databinding.ViewDoubleBookingBindingImpl;
import com.obtarix.android.manager.databinding.ViewDurationBindingImpl;
import com.obtarix.android.manager.databinding.ViewEditAppointmentBindingImpl;
import com.obtarix.android.manager.databinding.ViewExportReviewBindingImpl;
import com.obtarix.android.manager.databinding.ViewFbconnectionBindingImpl;
import com.obtarix.android.manager.databinding.ViewFbigConnectionBindingImpl;
import com.obtarix.android.manager.databinding.ViewLocationDetailsBindingImpl;
import com.obtarix.android.manager.databinding.ViewOnlineCancelationBindingImpl;
import com.obtarix.android.manager.databinding.ViewProfilePhotoUploadBindingImpl;
import com.obtarix.android.manager.databinding.ViewRecurringBindingImpl;
import com.obtarix.android.manager.databinding.ViewResourceProfileBindingImpl;
import com.obtarix.android.manager.databinding.ViewReviewSettingsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSchedulingBindingImpl;
import com.obtarix.android.manager.databinding.ViewServiceBindingImpl;
import com.obtarix.android.manager.databinding.ViewServiceConfirmationAttachementBindingImpl;
import com.obtarix.android.manager.databinding.ViewServiceConfirmationMessageBindingImpl;
import com.obtarix.android.manager.databinding.ViewServicePaymentBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsAboutBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsAssignedGroupBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsAssignedItemsListItemBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsBusinessDetailsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsBusinessProfileBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsCalendarBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsCommsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsFeedbackBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsHelpSupportBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursDayViewBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursItemBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursListBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursWeekStartViewBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosDiscountItemBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosDiscountsListBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosGiftcertListItemBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosGiftcertsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsPosTipsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsResourceDetailsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsServiceDetailsBindingImpl;
import com.obtarix.android.manager.databinding.ViewSettingsWaitlistBindingImpl;
import com.obtarix.android.manager.databinding.ViewShowAppointmentBindingImpl;
import com.obtarix.android.manager.databinding.ViewSocialLinksBindingImpl;
import com.obtarix.android.manager.databinding.ViewStaffSelectionOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, whose abstract methods are overridden below. The class
 * declares no instance fields; all of its state lives in static tables, so creating several
 * instances costs nothing extra and gives identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 54 with no gaps, one per layout, in the same order as the cases in the
   * switch methods. They start at 1 because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id
   * it does not hold, and getDataBinder treats any value not above 0 as unknown. A layout given
   * local id 0 could never be bound.
   */
  private static final int LAYOUT_VIEWADDITIONALREQUESTS = 1;

  private static final int LAYOUT_VIEWANNOUNCEMENT = 2;

  private static final int LAYOUT_VIEWAPPOINTMENTDETAILS = 3;

  private static final int LAYOUT_VIEWAPPOINTMENTLEADTIME = 4;

  private static final int LAYOUT_VIEWBUSINESSCATEGORIES = 5;

  private static final int LAYOUT_VIEWBUSINESSDESCRIPTION = 6;

  private static final int LAYOUT_VIEWBUSINESSSEARCHSETTINGS = 7;

  private static final int LAYOUT_VIEWCUSTOMERNOTIFICATIONS = 8;

  private static final int LAYOUT_VIEWCUSTOMERREMINDERS = 9;

  private static final int LAYOUT_VIEWCUSTOMERREVIEWS = 10;

  private static final int LAYOUT_VIEWCUSTOMIZETEMPLATE = 11;

  private static final int LAYOUT_VIEWDOCUMENTS = 12;

  private static final int LAYOUT_VIEWDOUBLEBOOKING = 13;

  /**
   * Local id 14 is used in the worked example on getDataBinder: (14 - 1) / 50 = 0, so this layout
   * is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VIEWDURATION = 14;

  private static final int LAYOUT_VIEWEDITAPPOINTMENT = 15;

  private static final int LAYOUT_VIEWEXPORTREVIEW = 16;

  private static final int LAYOUT_VIEWFBCONNECTION = 17;

  private static final int LAYOUT_VIEWFBIGCONNECTION = 18;

  private static final int LAYOUT_VIEWLOCATIONDETAILS = 19;

  private static final int LAYOUT_VIEWONLINECANCELATION = 20;

  private static final int LAYOUT_VIEWPROFILEPHOTOUPLOAD = 21;

  private static final int LAYOUT_VIEWRECURRING = 22;

  private static final int LAYOUT_VIEWRESOURCEPROFILE = 23;

  private static final int LAYOUT_VIEWREVIEWSETTINGS = 24;

  private static final int LAYOUT_VIEWSCHEDULING = 25;

  private static final int LAYOUT_VIEWSERVICE = 26;

  /**
   * This name keeps the same spelling in the constant, the resource name, the tag string, the
   * binding class and the InnerLayoutIdLookup key. All of them must stay identical for the tag
   * comparison and the reverse lookup to agree.
   */
  private static final int LAYOUT_VIEWSERVICECONFIRMATIONATTACHEMENT = 27;

  private static final int LAYOUT_VIEWSERVICECONFIRMATIONMESSAGE = 28;

  private static final int LAYOUT_VIEWSERVICEPAYMENT = 29;

  private static final int LAYOUT_VIEWSETTINGSABOUT = 30;

  private static final int LAYOUT_VIEWSETTINGSASSIGNEDGROUP = 31;

  private static final int LAYOUT_VIEWSETTINGSASSIGNEDITEMSLISTITEM = 32;

  private static final int LAYOUT_VIEWSETTINGSBUSINESSDETAILS = 33;

  private static final int LAYOUT_VIEWSETTINGSBUSINESSPROFILE = 34;

  private static final int LAYOUT_VIEWSETTINGSCALENDAR = 35;

  private static final int LAYOUT_VIEWSETTINGSCOMMS = 36;

  private static final int LAYOUT_VIEWSETTINGSFEEDBACK = 37;

  private static final int LAYOUT_VIEWSETTINGSHELPSUPPORT = 38;

  private static final int LAYOUT_VIEWSETTINGSOPERATINGHOURSDAYVIEW = 39;

  private static final int LAYOUT_VIEWSETTINGSOPERATINGHOURSITEM = 40;

  private static final int LAYOUT_VIEWSETTINGSOPERATINGHOURSLIST = 41;

  private static final int LAYOUT_VIEWSETTINGSOPERATINGHOURSWEEKSTARTVIEW = 42;

  private static final int LAYOUT_VIEWSETTINGSPOS = 43;

  private static final int LAYOUT_VIEWSETTINGSPOSDISCOUNTITEM = 44;

  private static final int LAYOUT_VIEWSETTINGSPOSDISCOUNTSLIST = 45;

  private static final int LAYOUT_VIEWSETTINGSPOSGIFTCERTLISTITEM = 46;

  private static final int LAYOUT_VIEWSETTINGSPOSGIFTCERTS = 47;

  private static final int LAYOUT_VIEWSETTINGSPOSTIPS = 48;

  private static final int LAYOUT_VIEWSETTINGSRESOURCEDETAILS = 49;

  /**
   * Id 50 is the last id dispatched to internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_VIEWSETTINGSSERVICEDETAILS = 50;

  /**
   * Id 51 is the first id sent to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. If a
   * layout is renumbered across this boundary, its case must also move to the other switch method.
   * Otherwise getDataBinder reaches that method's final return null and the layout silently gets
   * no binding.
   */
  private static final int LAYOUT_VIEWSETTINGSWAITLIST = 51;

  private static final int LAYOUT_VIEWSHOWAPPOINTMENT = 52;

  private static final int LAYOUT_VIEWSOCIALLINKS = 53;

  /**
   * This is the highest local id. A new layout needs a new constant after this one, a put into
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in internalGetViewDataBinding1 (which takes ids 51 to 100),
   * and a tag entry in InnerLayoutIdLookup. Leaving out any one of these breaks either forward or
   * reverse lookup for it.
   */
  private static final int LAYOUT_VIEWSTAFFSELECTIONOPTIONS = 54;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The starting capacity of 54
   * equals the number of puts in the static block. get on an absent key returns 0, which
   * getDataBinder relies on to recognise a layout that does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Each put pairs one resource id with one local id. If the same resource id
    // were put twice, only the later local id would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_additional_requests, LAYOUT_VIEWADDITIONALREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_announcement, LAYOUT_VIEWANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appointment_details, LAYOUT_VIEWAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appointment_lead_time, LAYOUT_VIEWAPPOINTMENTLEADTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_business_categories, LAYOUT_VIEWBUSINESSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_business_description, LAYOUT_VIEWBUSINESSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_business_search_settings, LAYOUT_VIEWBUSINESSSEARCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_notifications, LAYOUT_VIEWCUSTOMERNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_reminders, LAYOUT_VIEWCUSTOMERREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customer_reviews, LAYOUT_VIEWCUSTOMERREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_customize_template, LAYOUT_VIEWCUSTOMIZETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_documents, LAYOUT_VIEWDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_double_booking, LAYOUT_VIEWDOUBLEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_duration, LAYOUT_VIEWDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_appointment, LAYOUT_VIEWEDITAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_export_review, LAYOUT_VIEWEXPORTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fbconnection, LAYOUT_VIEWFBCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fbig_connection, LAYOUT_VIEWFBIGCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_details, LAYOUT_VIEWLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_online_cancelation, LAYOUT_VIEWONLINECANCELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_photo_upload, LAYOUT_VIEWPROFILEPHOTOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recurring, LAYOUT_VIEWRECURRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resource_profile, LAYOUT_VIEWRESOURCEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_settings, LAYOUT_VIEWREVIEWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scheduling, LAYOUT_VIEWSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service, LAYOUT_VIEWSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_confirmation_attachement, LAYOUT_VIEWSERVICECONFIRMATIONATTACHEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_confirmation_message, LAYOUT_VIEWSERVICECONFIRMATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_service_payment, LAYOUT_VIEWSERVICEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_about, LAYOUT_VIEWSETTINGSABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_assigned_group, LAYOUT_VIEWSETTINGSASSIGNEDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_assigned_items_list_item, LAYOUT_VIEWSETTINGSASSIGNEDITEMSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_business_details, LAYOUT_VIEWSETTINGSBUSINESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_business_profile, LAYOUT_VIEWSETTINGSBUSINESSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_calendar, LAYOUT_VIEWSETTINGSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_comms, LAYOUT_VIEWSETTINGSCOMMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_feedback, LAYOUT_VIEWSETTINGSFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_help_support, LAYOUT_VIEWSETTINGSHELPSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_operating_hours_day_view, LAYOUT_VIEWSETTINGSOPERATINGHOURSDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_operating_hours_item, LAYOUT_VIEWSETTINGSOPERATINGHOURSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_operating_hours_list, LAYOUT_VIEWSETTINGSOPERATINGHOURSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_operating_hours_week_start_view, LAYOUT_VIEWSETTINGSOPERATINGHOURSWEEKSTARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos, LAYOUT_VIEWSETTINGSPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos_discount_item, LAYOUT_VIEWSETTINGSPOSDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos_discounts_list, LAYOUT_VIEWSETTINGSPOSDISCOUNTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos_giftcert_list_item, LAYOUT_VIEWSETTINGSPOSGIFTCERTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos_giftcerts, LAYOUT_VIEWSETTINGSPOSGIFTCERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_pos_tips, LAYOUT_VIEWSETTINGSPOSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_resource_details, LAYOUT_VIEWSETTINGSRESOURCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_service_details, LAYOUT_VIEWSETTINGSSERVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_waitlist, LAYOUT_VIEWSETTINGSWAITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_show_appointment, LAYOUT_VIEWSHOWAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_social_links, LAYOUT_VIEWSOCIALLINKS);
    // This is the last put. Exactly one resource id is mapped to each local id from 1 to 54, so
    // the > 0 check in getDataBinder admits exactly these 54 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_staff_selection_options, LAYOUT_VIEWSTAFFSELECTIONOPTIONS);
  }

  /**
   * Returns the binding for a layout inflated with one root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. Example: R.layout.view_duration maps to local id 14, and (14 - 1) /
   * 50 = 0 selects internalGetViewDataBinding0. That method returns a new ViewDurationBindingImpl
   * if the tag equals "layout/view_duration_0". A known layout whose root has a null tag throws
   * RuntimeException here. A wrong tag throws IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0. That skips the whole block, reaches
    // the final return null, and neither reads nor checks the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the 54, so views of unrelated
      // layouts are never inspected. The switch methods compare this same object with the layout's
      // expected string.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as an error rather than a miss, so this
      // throws instead of returning null.
      if(tag == null) {
        // A plain RuntimeException whose message names no layout, unlike the
        // IllegalArgumentException thrown by the switch methods for a tag that is present but does
        // not match.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Local ids are between 1 and 54, so methodIndex can only be 0 or 1, and (54 - 1) / 50 = 1
      // is the largest index reached. Both values have a case, so every id in the table reaches a
      // switch method. Any other index would fall through to return null.
      switch(methodIndex) {
        case 0: {
          // Only the local id is passed on, not the resource id; the switch methods match cases
          // against the LAYOUT_ constants alone.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Reached for local ids 51 to 54, the four layouts after the first fifty.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, so an unknown layout
    // yields null rather than an exception.
    return null;
  }

  /**
   * Handles local ids 1 to 50, and every case follows one rule. The tag must equal one exact
   * string, and the comparison calls equals on the literal, so a tag that is not a String fails to
   * match instead of throwing. A mismatch throws IllegalArgumentException that names the layout
   * and the tag received. A match constructs a new binding from component and view on every call;
   * nothing is cached or reused.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId has already passed the > 0 test and the division by 50 in getDataBinder, so only
    // ids 1 to 50 arrive here in practice.
    switch(internalId) {
      // Example: a root view tagged "layout/view_additional_requests_0" yields a new
      // ViewAdditionalRequestsBindingImpl. A tag from any other layout, such as
      // "layout/view_announcement_0", throws with that tag in the message, even though that tag is
      // valid for local id 2.
      case  LAYOUT_VIEWADDITIONALREQUESTS: {
        if ("layout/view_additional_requests_0".equals(tag)) {
          return new ViewAdditionalRequestsBindingImpl(component, view);
        }
        // The throw sits inside the case, so a wrong tag for a known id never reaches the return
        // null at the end of the method; callers get null only for ids with no case.
        throw new IllegalArgumentException("The tag for view_additional_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANNOUNCEMENT: {
        if ("layout/view_announcement_0".equals(tag)) {
          return new ViewAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPOINTMENTDETAILS: {
        if ("layout/view_appointment_details_0".equals(tag)) {
          return new ViewAppointmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_appointment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAPPOINTMENTLEADTIME: {
        if ("layout/view_appointment_lead_time_0".equals(tag)) {
          return new ViewAppointmentLeadTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_appointment_lead_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBUSINESSCATEGORIES: {
        if ("layout/view_business_categories_0".equals(tag)) {
          return new ViewBusinessCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_business_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBUSINESSDESCRIPTION: {
        if ("layout/view_business_description_0".equals(tag)) {
          return new ViewBusinessDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_business_description is invalid. Received: " + tag);
      }
      // As in every case, the expected tag is the layout resource name with "layout/" in front and
      // "_0" after. Renaming the layout file means changing this string, the InnerLayoutIdLookup
      // key and the error text together.
      case  LAYOUT_VIEWBUSINESSSEARCHSETTINGS: {
        if ("layout/view_business_search_settings_0".equals(tag)) {
          return new ViewBusinessSearchSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_business_search_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMERNOTIFICATIONS: {
        if ("layout/view_customer_notifications_0".equals(tag)) {
          return new ViewCustomerNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMERREMINDERS: {
        if ("layout/view_customer_reminders_0".equals(tag)) {
          return new ViewCustomerRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMERREVIEWS: {
        if ("layout/view_customer_reviews_0".equals(tag)) {
          return new ViewCustomerReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customer_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMIZETEMPLATE: {
        if ("layout/view_customize_template_0".equals(tag)) {
          return new ViewCustomizeTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_customize_template is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDOCUMENTS: {
        if ("layout/view_documents_0".equals(tag)) {
          return new ViewDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDOUBLEBOOKING: {
        if ("layout/view_double_booking_0".equals(tag)) {
          return new ViewDoubleBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_double_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDURATION: {
        if ("layout/view_duration_0".equals(tag)) {
          return new ViewDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITAPPOINTMENT: {
        if ("layout/view_edit_appointment_0".equals(tag)) {
          return new ViewEditAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPORTREVIEW: {
        if ("layout/view_export_review_0".equals(tag)) {
          return new ViewExportReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_export_review is invalid. Received: " + tag);
      }
      // The component given to getDataBinder is passed straight to the binding constructor, with
      // no null check or substitution in this method.
      case  LAYOUT_VIEWFBCONNECTION: {
        if ("layout/view_fbconnection_0".equals(tag)) {
          return new ViewFbconnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fbconnection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFBIGCONNECTION: {
        if ("layout/view_fbig_connection_0".equals(tag)) {
          return new ViewFbigConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fbig_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOCATIONDETAILS: {
        if ("layout/view_location_details_0".equals(tag)) {
          return new ViewLocationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_location_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONLINECANCELATION: {
        if ("layout/view_online_cancelation_0".equals(tag)) {
          return new ViewOnlineCancelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_online_cancelation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEPHOTOUPLOAD: {
        if ("layout/view_profile_photo_upload_0".equals(tag)) {
          return new ViewProfilePhotoUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_photo_upload is invalid. Received: " + tag);
      }
      // A view whose tag belongs to this layout but whose resource id was mapped to another local
      // id would throw here, because each case accepts only its own tag string.
      case  LAYOUT_VIEWRECURRING: {
        if ("layout/view_recurring_0".equals(tag)) {
          return new ViewRecurringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recurring is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRESOURCEPROFILE: {
        if ("layout/view_resource_profile_0".equals(tag)) {
          return new ViewResourceProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREVIEWSETTINGS: {
        if ("layout/view_review_settings_0".equals(tag)) {
          return new ViewReviewSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_review_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULING: {
        if ("layout/view_scheduling_0".equals(tag)) {
          return new ViewSchedulingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scheduling is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSERVICE: {
        if ("layout/view_service_0".equals(tag)) {
          return new ViewServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSERVICECONFIRMATIONATTACHEMENT: {
        if ("layout/view_service_confirmation_attachement_0".equals(tag)) {
          return new ViewServiceConfirmationAttachementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service_confirmation_attachement is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSERVICECONFIRMATIONMESSAGE: {
        if ("layout/view_service_confirmation_message_0".equals(tag)) {
          return new ViewServiceConfirmationMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service_confirmation_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSERVICEPAYMENT: {
        if ("layout/view_service_payment_0".equals(tag)) {
          return new ViewServicePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_service_payment is invalid. Received: " + tag);
      }
      // Local id 30 is the first of the view_settings layouts. The cases keep the same order as
      // the constants, but a switch matches by value, so reordering the cases would not change
      // which one runs.
      case  LAYOUT_VIEWSETTINGSABOUT: {
        if ("layout/view_settings_about_0".equals(tag)) {
          return new ViewSettingsAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_about is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSASSIGNEDGROUP: {
        if ("layout/view_settings_assigned_group_0".equals(tag)) {
          return new ViewSettingsAssignedGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_assigned_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSASSIGNEDITEMSLISTITEM: {
        if ("layout/view_settings_assigned_items_list_item_0".equals(tag)) {
          return new ViewSettingsAssignedItemsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_assigned_items_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSBUSINESSDETAILS: {
        if ("layout/view_settings_business_details_0".equals(tag)) {
          return new ViewSettingsBusinessDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_business_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSBUSINESSPROFILE: {
        if ("layout/view_settings_business_profile_0".equals(tag)) {
          return new ViewSettingsBusinessProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_business_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSCALENDAR: {
        if ("layout/view_settings_calendar_0".equals(tag)) {
          return new ViewSettingsCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSCOMMS: {
        if ("layout/view_settings_comms_0".equals(tag)) {
          return new ViewSettingsCommsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_comms is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSFEEDBACK: {
        if ("layout/view_settings_feedback_0".equals(tag)) {
          return new ViewSettingsFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSHELPSUPPORT: {
        if ("layout/view_settings_help_support_0".equals(tag)) {
          return new ViewSettingsHelpSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_help_support is invalid. Received: " + tag);
      }
      // Four layouts share the view_settings_operating_hours prefix, and each has its own tag
      // string. A tag for the list layout arriving with the day-view layout's local id throws
      // instead of building the wrong binding class.
      case  LAYOUT_VIEWSETTINGSOPERATINGHOURSDAYVIEW: {
        if ("layout/view_settings_operating_hours_day_view_0".equals(tag)) {
          return new ViewSettingsOperatingHoursDayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_operating_hours_day_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSOPERATINGHOURSITEM: {
        if ("layout/view_settings_operating_hours_item_0".equals(tag)) {
          return new ViewSettingsOperatingHoursItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_operating_hours_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSOPERATINGHOURSLIST: {
        if ("layout/view_settings_operating_hours_list_0".equals(tag)) {
          return new ViewSettingsOperatingHoursListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_operating_hours_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSOPERATINGHOURSWEEKSTARTVIEW: {
        if ("layout/view_settings_operating_hours_week_start_view_0".equals(tag)) {
          return new ViewSettingsOperatingHoursWeekStartViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_operating_hours_week_start_view is invalid. Received: " + tag);
      }
      // The view_settings_pos group runs from local id 43 to 48, with each id paired with its own
      // tag string and binding class.
      case  LAYOUT_VIEWSETTINGSPOS: {
        if ("layout/view_settings_pos_0".equals(tag)) {
          return new ViewSettingsPosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSPOSDISCOUNTITEM: {
        if ("layout/view_settings_pos_discount_item_0".equals(tag)) {
          return new ViewSettingsPosDiscountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos_discount_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSPOSDISCOUNTSLIST: {
        if ("layout/view_settings_pos_discounts_list_0".equals(tag)) {
          return new ViewSettingsPosDiscountsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos_discounts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSPOSGIFTCERTLISTITEM: {
        if ("layout/view_settings_pos_giftcert_list_item_0".equals(tag)) {
          return new ViewSettingsPosGiftcertListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos_giftcert_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSPOSGIFTCERTS: {
        if ("layout/view_settings_pos_giftcerts_0".equals(tag)) {
          return new ViewSettingsPosGiftcertsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos_giftcerts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSPOSTIPS: {
        if ("layout/view_settings_pos_tips_0".equals(tag)) {
          return new ViewSettingsPosTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_pos_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSRESOURCEDETAILS: {
        if ("layout/view_settings_resource_details_0".equals(tag)) {
          return new ViewSettingsResourceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_resource_details is invalid. Received: " + tag);
      }
      // Local id 50 is the last case in this method; ids 51 and above go to
      // internalGetViewDataBinding1.
      case  LAYOUT_VIEWSETTINGSSERVICEDETAILS: {
        if ("layout/view_settings_service_details_0".equals(tag)) {
          return new ViewSettingsServiceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_service_details is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case. getDataBinder's range arithmetic does not
    // produce such an id for any entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles local ids 51 to 100, of which only 51 to 54 exist. Its cases apply the same exact tag
   * comparison, and the same IllegalArgumentException on a mismatch, as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 arrives here because (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_VIEWSETTINGSWAITLIST: {
        if ("layout/view_settings_waitlist_0".equals(tag)) {
          return new ViewSettingsWaitlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_waitlist is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWAPPOINTMENT: {
        if ("layout/view_show_appointment_0".equals(tag)) {
          return new ViewShowAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_show_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALLINKS: {
        if ("layout/view_social_links_0".equals(tag)) {
          return new ViewSocialLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_links is invalid. Received: " + tag);
      }
      // Id 54 is the highest local id. A layout given id 55 would need its case added to this
      // switch, since (55 - 1) / 50 = 1.
      case  LAYOUT_VIEWSTAFFSELECTIONOPTIONS: {
        if ("layout/view_staff_selection_options_0".equals(tag)) {
          return new ViewStaffSelectionOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_staff_selection_options is invalid. Received: " + tag);
      }
    }
    // As in the first switch method, this is reached only for an id with no case.
    return null;
  }

  /**
   * Overload for a binding whose root is an array of views. It returns null for a null or empty
   * array, and for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP. For a layout that is in the
   * table, it reads only the first view's tag and throws RuntimeException if that tag is null.
   * Otherwise it still returns null, because no case here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup, and the same rule that 0 means unknown, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; no other element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so every input that passes the checks above gets
    // null.
    return null;
  }

  /**
   * Does the reverse of the tag check, turning a tag string into its R.layout resource id, or 0
   * when the tag is null or not listed. Example: "layout/view_social_links_0" returns
   * R.layout.view_social_links. "layout/view_social_links" without the suffix returns 0, because
   * HashMap lookup needs the exact key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. That is the same answer the map lookup would give, because no
    // key in InnerLayoutIdLookup is null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initializer, so that table is
    // built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry directly would throw
    // NullPointerException. A miss becomes 0, the same value getDataBinder's lookup uses for
    // unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, or null for any id outside 0 to 209, since
   * SparseArray.get gives null for an absent key. Example: 0 returns "_all", 198 returns
   * "viewModel", and 210 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the name table is filled the first time this line touches
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two other mappers: the androidx base adapters DataBinderMapperImpl and the
   * DataBinderMapperImpl of the base package. A new list holding two new mapper instances is built
   * on every call, and none of this class's tables are shared with them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obtarix.android.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by integer id for convertBrIdToString. As a static nested class,
   * it is initialised on first access rather than together with the outer class, so code that
   * never converts ids never builds this table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 210 matches ids 0 through 209, all of which are put below. The ids are
     * dense, so every id in that range has a name. These ids are a separate numbering from the
     * local layout ids, even though both start near zero.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(210);

    static {
      // Id 0 maps to "_all", the only name here with a leading underscore. The names that follow
      // are sorted by character code, with the id rising by one each time, so capitals come before
      // lower case: addressLayoutVisible (3) comes before addresscapture (4).
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address1");
      sKeys.put(3, "addressLayoutVisible");
      sKeys.put(4, "addresscapture");
      sKeys.put(5, "alias");
      sKeys.put(6, "allSettingsAvailable");
      sKeys.put(7, "allowedOnClosedDates");
      sKeys.put(8, "announcementDescription");
      sKeys.put(9, "announcementEnabled");
      sKeys.put(10, "announcementEnd");
      sKeys.put(11, "announcementStart");
      sKeys.put(12, "announcementTitle");
      sKeys.put(13, "assignedLocationsCount");
      sKeys.put(14, "assignedResourcesCount");
      sKeys.put(15, "assignedServicesCount");
      sKeys.put(16, "autoPublishNewReviewsEnabled");
      sKeys.put(17, "availableduration");
      sKeys.put(18, "balance");
      sKeys.put(19, "bookingChannelOrOffer");
      sKeys.put(20, "bookingStatus");
      sKeys.put(21, "bufferText");
      sKeys.put(22, "bufferpostduration");
      sKeys.put(23, "businessName");
      sKeys.put(24, "buttonEnabled");
      sKeys.put(25, "buttonText");
      sKeys.put(26, "cancelButtonVisible");
      sKeys.put(27, "cancelled");
      sKeys.put(28, "cardStatus");
      sKeys.put(29, "cardText");
      sKeys.put(30, "cert");
      sKeys.put(31, "checked");
      sKeys.put(32, "city");
      sKeys.put(33, "colorcode");
      sKeys.put(34, "confirmationId");
      sKeys.put(35, "costStatus");
      sKeys.put(36, "ctaButtonEnabled");
      sKeys.put(37, "ctaButtonMessage");
      sKeys.put(38, "ctaUrl");
      sKeys.put(39, "customerEmail");
      sKeys.put(40, "customerLocLayoutVisible");
      sKeys.put(41, "customerName");
      sKeys.put(42, "customerPresent");
      sKeys.put(43, "customerRemindersEmailCommunications");
      sKeys.put(44, "customerRemindersEmailCommunicationsEnabled");
      sKeys.put(45, "customerRemindersEmailCommunicationsUnsubscribed");
      sKeys.put(46, "customerRemindersEnabled");
      sKeys.put(47, "customerRemindersSmsCommunications");
      sKeys.put(48, "customerRemindersSmsCommunicationsEnabled");
      sKeys.put(49, "customerRemindersSmsCommunicationsUnsubscribed");
      sKeys.put(50, "customerReviewsEnabled");
      sKeys.put(51, "customerSpecialRequest");
      sKeys.put(52, "dailyDate");
      sKeys.put(53, "dailyInterval");
      sKeys.put(54, "dailyRepeatTimes");
      sKeys.put(55, "dailyRepeatType");
      sKeys.put(56, "dailyRepeatTypePosition");
      sKeys.put(57, "dateLabel");
      sKeys.put(58, "dateTimeInStr");
      sKeys.put(59, "day");
      sKeys.put(60, "dayName");
      sKeys.put(61, "description");
      sKeys.put(62, "discountRate");
      sKeys.put(63, "discountRateAsString");
      sKeys.put(64, "discountsList");
      sKeys.put(65, "discountsListEmpty");
      sKeys.put(66, "duration");
      sKeys.put(67, "durationLabel");
      sKeys.put(68, "durationText");
      sKeys.put(69, "editAccess");
      sKeys.put(70, "editMode");
      sKeys.put(71, "editable");
      sKeys.put(72, "email");
      sKeys.put(73, "emailHeader");
      sKeys.put(74, "emailIcon");
      sKeys.put(75, "emailIconAvailable");
      sKeys.put(76, "emailId");
      sKeys.put(77, "emailNotifications");
      sKeys.put(78, "emailRemindersEnabled");
      sKeys.put(79, "emailSubject");
      sKeys.put(80, "emailToggleEnabled");
      sKeys.put(81, "emailVisible");
      sKeys.put(82, "enableTips");
      sKeys.put(83, "errorsLayoutVisible");
      sKeys.put(84, "errorsText");
      sKeys.put(85, "firstChecked");
      sKeys.put(86, "firstName");
      sKeys.put(87, "firstSpecificDate");
      sKeys.put(88, "fromTime");
      sKeys.put(89, "giftcertenabled");
      sKeys.put(90, "globalCustomerRemindersEmailCommunicationsEnabled");
      sKeys.put(91, "globalCustomerRemindersSmsCommunicationsEnabled");
      sKeys.put(92, "globalMarketingEmailCommunicationsEnabled");
      sKeys.put(93, "globalReviewRequestsEmailCommunicationsEnabled");
      sKeys.put(94, "groupSectionText");
      sKeys.put(95, "hasPayments");
      sKeys.put(96, "hoursStr");
      sKeys.put(97, "inactivePreferencesTextVisibility");
      sKeys.put(98, "invoiceNumber");
      sKeys.put(99, "isConflicting");
      sKeys.put(100, "itemsChecked");
      sKeys.put(101, "lastName");
      sKeys.put(102, "listAdapter");
      // The name is stored exactly as written. convertBrIdToString returns the string unchanged
      // and never expands or normalises it.
      sKeys.put(103, "lmb");
      sKeys.put(104, "localIssueDate");
      sKeys.put(105, "location1Available");
      sKeys.put(106, "location1Selected");
      sKeys.put(107, "location2Available");
      sKeys.put(108, "location2Selected");
      sKeys.put(109, "location3Available");
      sKeys.put(110, "location3Selected");
      sKeys.put(111, "locationLabel");
      sKeys.put(112, "marketingEmailCommunications");
      sKeys.put(113, "marketingEmailCommunicationsEnabled");
      sKeys.put(114, "marketingEmailCommunicationsUnsubscribed");
      sKeys.put(115, "monthlyDate");
      sKeys.put(116, "monthlyDayText");
      sKeys.put(117, "monthlyInterval");
      sKeys.put(118, "monthlyRepeatTimes");
      sKeys.put(119, "monthlyRepeatType");
      sKeys.put(120, "monthlyRepeatTypePosition");
      sKeys.put(121, "monthlyWeekDayOn");
      sKeys.put(122, "monthlyWeekDayText");
      sKeys.put(123, "name");
      sKeys.put(124, "noShowCount");
      sKeys.put(125, "noShowCountText");
      sKeys.put(126, "notifyEmail");
      sKeys.put(127, "notifySms");
      sKeys.put(128, "numberOfConflicts");
      sKeys.put(129, "openForBusiness");
      sKeys.put(130, "operatingHoursList");
      sKeys.put(131, "paidText");
      sKeys.put(132, "paymentCompleted");
      sKeys.put(133, "paymentStarted");
      sKeys.put(134, "paymentsEnabled");
      sKeys.put(135, "paymentsIndicator");
      sKeys.put(136, "period");
      sKeys.put(137, "periodPosition");
      sKeys.put(138, "phone");
      sKeys.put(139, "phoneNumber");
      sKeys.put(140, "phoneVisible");
      sKeys.put(141, "postalCode");
      sKeys.put(142, "postalCodeHint");
      sKeys.put(143, "postalCodeInputType");
      sKeys.put(144, "price");
      sKeys.put(145, "recurring");
      sKeys.put(146, "recurringText");
      sKeys.put(147, "reminderLeadTime");
      sKeys.put(148, "resendButtonVisible");
      sKeys.put(149, "resetButtonStatus");
      sKeys.put(150, "resourceId");
      sKeys.put(151, "revenue");
      sKeys.put(152, "revenueEditable");
      sKeys.put(153, "revenueEnabled");
      sKeys.put(154, "revenueText");
      sKeys.put(155, "reviewRemindersEnabled");
      // Id 198 is the "viewModel" name from the convertBrIdToString example.
      sKeys.put(156, "reviewRequestFrequency");
      sKeys.put(157, "reviewRequestsEmailCommunications");
      sKeys.put(158, "reviewRequestsEmailCommunicationsEnabled");
      sKeys.put(159, "reviewRequestsEmailCommunicationsUnsubscribed");
      sKeys.put(160, "secondduration");
      sKeys.put(161, "sectionHeading");
      sKeys.put(162, "serviceCategoryName");
      sKeys.put(163, "serviceId");
      sKeys.put(164, "serviceName");
      sKeys.put(165, "showCustomerDateEnabled");
      sKeys.put(166, "showEmptyView");
      sKeys.put(167, "showserviceprice");
      sKeys.put(168, "sms");
      sKeys.put(169, "smsRemindersEnabled");
      sKeys.put(170, "smsToggleEnabled");
      sKeys.put(171, "spMemo");
      sKeys.put(172, "split");
      sKeys.put(173, "staffItemTitle");
      sKeys.put(174, "staffName");
      sKeys.put(175, "staffPrefIndicatorVisible");
      sKeys.put(176, "startOfWeekNameOne");
      sKeys.put(177, "startOfWeekNameTwo");
      sKeys.put(178, "stateAndZipCode");
      sKeys.put(179, "stateProvinceHint");
      sKeys.put(180, "stateProvinceLabel");
      sKeys.put(181, "stateProvinceName");
      sKeys.put(182, "statusIcon");
      sKeys.put(183, "statusText");
      sKeys.put(184, "statusTextTextColor");
      sKeys.put(185, "statusTextVisible");
      sKeys.put(186, "suppressIdentifiableInfoEnabled");
      sKeys.put(187, "suspendReviewRequestEnabledState");
      sKeys.put(188, "suspendReviewRequestsEnabled");
      sKeys.put(189, "textNotifications");
      sKeys.put(190, "timeAgoLabel");
      sKeys.put(191, "timeLabel");
      sKeys.put(192, "uptoTime");
      sKeys.put(193, "usecustomeraddress");
      sKeys.put(194, "value");
      sKeys.put(195, "versionInfo");
      sKeys.put(196, "view");
      sKeys.put(197, "viewLogic");
      sKeys.put(198, "viewModel");
      sKeys.put(199, "viewModelParent");
      sKeys.put(200, "visibilityDebug");
      sKeys.put(201, "visibilityStaff");
      sKeys.put(202, "visible");
      sKeys.put(203, "waitlistSetting");
      sKeys.put(204, "website");
      sKeys.put(205, "weeklyDate");
      sKeys.put(206, "weeklyInterval");
      sKeys.put(207, "weeklyRepeatTimes");
      sKeys.put(208, "weeklyRepeatType");
      // Id 209 is the last entry and the upper bound of the id range that convertBrIdToString can
      // resolve.
      sKeys.put(209, "weeklyRepeatTypePosition");
    }
  }

  /**
   * Maps each expected root tag string to its R.layout resource id for getLayoutId. It covers the
   * same 54 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Its keys are the same strings the switch methods
   * compare against, so a renamed layout must be changed in all three places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity given is only a sizing hint for the HashMap; all 54 entries are stored whatever
     * the value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Example: getLayoutId("layout/view_additional_requests_0") returns
      // R.layout.view_additional_requests, and passing that id to getDataBinder gives local id 1.
      // The qualified R here and the unqualified R used in INTERNAL_LAYOUT_ID_LOOKUP name the same
      // class.
      sKeys.put("layout/view_additional_requests_0", com.obtarix.android.manager.R.layout.view_additional_requests);
      sKeys.put("layout/view_announcement_0", com.obtarix.android.manager.R.layout.view_announcement);
      sKeys.put("layout/view_appointment_details_0", com.obtarix.android.manager.R.layout.view_appointment_details);
      sKeys.put("layout/view_appointment_lead_time_0", com.obtarix.android.manager.R.layout.view_appointment_lead_time);
      sKeys.put("layout/view_business_categories_0", com.obtarix.android.manager.R.layout.view_business_categories);
      sKeys.put("layout/view_business_description_0", com.obtarix.android.manager.R.layout.view_business_description);
      sKeys.put("layout/view_business_search_settings_0", com.obtarix.android.manager.R.layout.view_business_search_settings);
      sKeys.put("layout/view_customer_notifications_0", com.obtarix.android.manager.R.layout.view_customer_notifications);
      sKeys.put("layout/view_customer_reminders_0", com.obtarix.android.manager.R.layout.view_customer_reminders);
      sKeys.put("layout/view_customer_reviews_0", com.obtarix.android.manager.R.layout.view_customer_reviews);
      sKeys.put("layout/view_customize_template_0", com.obtarix.android.manager.R.layout.view_customize_template);
      sKeys.put("layout/view_documents_0", com.obtarix.android.manager.R.layout.view_documents);
      sKeys.put("layout/view_double_booking_0", com.obtarix.android.manager.R.layout.view_double_booking);
      sKeys.put("layout/view_duration_0", com.obtarix.android.manager.R.layout.view_duration);
      sKeys.put("layout/view_edit_appointment_0", com.obtarix.android.manager.R.layout.view_edit_appointment);
      sKeys.put("layout/view_export_review_0", com.obtarix.android.manager.R.layout.view_export_review);
      sKeys.put("layout/view_fbconnection_0", com.obtarix.android.manager.R.layout.view_fbconnection);
      sKeys.put("layout/view_fbig_connection_0", com.obtarix.android.manager.R.layout.view_fbig_connection);
      sKeys.put("layout/view_location_details_0", com.obtarix.android.manager.R.layout.view_location_details);
      sKeys.put("layout/view_online_cancelation_0", com.obtarix.android.manager.R.layout.view_online_cancelation);
      sKeys.put("layout/view_profile_photo_upload_0", com.obtarix.android.manager.R.layout.view_profile_photo_upload);
      sKeys.put("layout/view_recurring_0", com.obtarix.android.manager.R.layout.view_recurring);
      sKeys.put("layout/view_resource_profile_0", com.obtarix.android.manager.R.layout.view_resource_profile);
      sKeys.put("layout/view_review_settings_0", com.obtarix.android.manager.R.layout.view_review_settings);
      sKeys.put("layout/view_scheduling_0", com.obtarix.android.manager.R.layout.view_scheduling);
      sKeys.put("layout/view_service_0", com.obtarix.android.manager.R.layout.view_service);
      sKeys.put("layout/view_service_confirmation_attachement_0", com.obtarix.android.manager.R.layout.view_service_confirmation_attachement);
      sKeys.put("layout/view_service_confirmation_message_0", com.obtarix.android.manager.R.layout.view_service_confirmation_message);
      sKeys.put("layout/view_service_payment_0", com.obtarix.android.manager.R.layout.view_service_payment);
      sKeys.put("layout/view_settings_about_0", com.obtarix.android.manager.R.layout.view_settings_about);
      sKeys.put("layout/view_settings_assigned_group_0", com.obtarix.android.manager.R.layout.view_settings_assigned_group);
      sKeys.put("layout/view_settings_assigned_items_list_item_0", com.obtarix.android.manager.R.layout.view_settings_assigned_items_list_item);
      sKeys.put("layout/view_settings_business_details_0", com.obtarix.android.manager.R.layout.view_settings_business_details);
      sKeys.put("layout/view_settings_business_profile_0", com.obtarix.android.manager.R.layout.view_settings_business_profile);
      sKeys.put("layout/view_settings_calendar_0", com.obtarix.android.manager.R.layout.view_settings_calendar);
      sKeys.put("layout/view_settings_comms_0", com.obtarix.android.manager.R.layout.view_settings_comms);
      sKeys.put("layout/view_settings_feedback_0", com.obtarix.android.manager.R.layout.view_settings_feedback);
      sKeys.put("layout/view_settings_help_support_0", com.obtarix.android.manager.R.layout.view_settings_help_support);
      sKeys.put("layout/view_settings_operating_hours_day_view_0", com.obtarix.android.manager.R.layout.view_settings_operating_hours_day_view);
      sKeys.put("layout/view_settings_operating_hours_item_0", com.obtarix.android.manager.R.layout.view_settings_operating_hours_item);
      sKeys.put("layout/view_settings_operating_hours_list_0", com.obtarix.android.manager.R.layout.view_settings_operating_hours_list);
      sKeys.put("layout/view_settings_operating_hours_week_start_view_0", com.obtarix.android.manager.R.layout.view_settings_operating_hours_week_start_view);
      sKeys.put("layout/view_settings_pos_0", com.obtarix.android.manager.R.layout.view_settings_pos);
      sKeys.put("layout/view_settings_pos_discount_item_0", com.obtarix.android.manager.R.layout.view_settings_pos_discount_item);
      sKeys.put("layout/view_settings_pos_discounts_list_0", com.obtarix.android.manager.R.layout.view_settings_pos_discounts_list);
      sKeys.put("layout/view_settings_pos_giftcert_list_item_0", com.obtarix.android.manager.R.layout.view_settings_pos_giftcert_list_item);
      sKeys.put("layout/view_settings_pos_giftcerts_0", com.obtarix.android.manager.R.layout.view_settings_pos_giftcerts);
      sKeys.put("layout/view_settings_pos_tips_0", com.obtarix.android.manager.R.layout.view_settings_pos_tips);
      sKeys.put("layout/view_settings_resource_details_0", com.obtarix.android.manager.R.layout.view_settings_resource_details);
      sKeys.put("layout/view_settings_service_details_0", com.obtarix.android.manager.R.layout.view_settings_service_details);
      sKeys.put("layout/view_settings_waitlist_0", com.obtarix.android.manager.R.layout.view_settings_waitlist);
      sKeys.put("layout/view_show_appointment_0", com.obtarix.android.manager.R.layout.view_show_appointment);
      sKeys.put("layout/view_social_links_0", com.obtarix.android.manager.R.layout.view_social_links);
      // This is the last of the 54 entries, matching local id 54. A key added here without a
      // matching put in INTERNAL_LAYOUT_ID_LOOKUP would resolve in getLayoutId, but getDataBinder
      // would return null for it.
      sKeys.put("layout/view_staff_selection_options_0", com.obtarix.android.manager.R.layout.view_staff_selection_options);
    }
  }
}
