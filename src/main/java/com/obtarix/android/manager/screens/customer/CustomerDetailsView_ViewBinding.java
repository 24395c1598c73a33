/*
 * Wires 38 views onto the fields of a CustomerDetailsView and detaches them again on unbind. The
 * constructor resolves every field from one source view by resource id. unbind nulls exactly the
 * same 38 fields in the same order, so a field added to one list must be added to the other. The
 * binding keeps the target until unbind, which may run once.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CustomerDetailsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null the binding is spent.
   */
  private CustomerDetailsView target;

  /**
   * source must contain every id below. findRequiredViewAsType throws, naming the field from its
   * description string, when an id is missing or the view found is not of the requested class.
   */
  public CustomerDetailsView_ViewBinding(CustomerDetailsView target, View source) {
    this.target = target;

    // The eight TextViews from here to zipText are found anywhere in the tree under source. An id
    // nested inside one of the layouts bound further down is still found by these lookups.
    target.customerNameText = Utils.findRequiredViewAsType(source, R.id.customerNameText, "field 'customerNameText'", TextView.class);
    target.noShowText = Utils.findRequiredViewAsType(source, R.id.noShowText, "field 'noShowText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.address1Text = Utils.findRequiredViewAsType(source, R.id.address1Text, "field 'address1Text'", TextView.class);
    target.address2Text = Utils.findRequiredViewAsType(source, R.id.address2Text, "field 'address2Text'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    target.zipText = Utils.findRequiredViewAsType(source, R.id.zipText, "field 'zipText'", TextView.class);
    // Three ImageViews are bound here. If the XML gives one of these ids to another widget type,
    // the failure comes at bind time rather than at first use.
    target.emailImage = Utils.findRequiredViewAsType(source, R.id.emailImage, "field 'emailImage'", ImageView.class);
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phoneImage, "field 'phoneImage'", ImageView.class);
    target.placeImage = Utils.findRequiredViewAsType(source, R.id.placeImage, "field 'placeImage'", ImageView.class);
    // Four TextViews hold the upcoming and previous labels and counts. Their two ProgressBars are
    // bound near the end of the constructor.
    target.upcomingAppText = Utils.findRequiredViewAsType(source, R.id.upcomingAppText, "field 'upcomingAppText'", TextView.class);
    target.previousAppText = Utils.findRequiredViewAsType(source, R.id.previousAppText, "field 'previousAppText'", TextView.class);
    target.upcomingCountText = Utils.findRequiredViewAsType(source, R.id.upcomingCountText, "field 'upcomingCountText'", TextView.class);
    target.previousCountText = Utils.findRequiredViewAsType(source, R.id.previousCountText, "field 'previousCountText'", TextView.class);
    // The nine ids from here to prevAppLayout are bound as LinearLayout, and reviewRequestLayout
    // below is the tenth. Declaring any of them as another ViewGroup type in the XML fails the
    // type check.
    target.customerEmailLayout = Utils.findRequiredViewAsType(source, R.id.customerEmailLayout, "field 'customerEmailLayout'", LinearLayout.class);
    target.customerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.customerPhoneLayout, "field 'customerPhoneLayout'", LinearLayout.class);
    target.customerLocLayout = Utils.findRequiredViewAsType(source, R.id.customerLocLayout, "field 'customerLocLayout'", LinearLayout.class);
    target.showMoreEmailsOuterLayout = Utils.findRequiredViewAsType(source, R.id.showMoreEmailsOuterLayout, "field 'showMoreEmailsOuterLayout'", LinearLayout.class);
    target.showMorePhonesOuterLayout = Utils.findRequiredViewAsType(source, R.id.showMorePhonesOuterLayout, "field 'showMorePhonesOuterLayout'", LinearLayout.class);
    target.moreEmailsLayout = Utils.findRequiredViewAsType(source, R.id.moreEmailsLayout, "field 'moreEmailsLayout'", LinearLayout.class);
    target.morePhonesLayout = Utils.findRequiredViewAsType(source, R.id.morePhonesLayout, "field 'morePhonesLayout'", LinearLayout.class);
    target.nextAppLayout = Utils.findRequiredViewAsType(source, R.id.nextAppLayout, "field 'nextAppLayout'", LinearLayout.class);
    target.prevAppLayout = Utils.findRequiredViewAsType(source, R.id.prevAppLayout, "field 'prevAppLayout'", LinearLayout.class);
    // The next and previous appointment rows mirror each other in the same order: a service
    // TextView, an icon ImageView, then a date TextView.
    target.nextAppointServiceText = Utils.findRequiredViewAsType(source, R.id.nextAppointServiceText, "field 'nextAppointServiceText'", TextView.class);
    target.lmbIconImageNextAppt = Utils.findRequiredViewAsType(source, R.id.lmbIconImageNextAppt, "field 'lmbIconImageNextAppt'", ImageView.class);
    target.nextAppointDateText = Utils.findRequiredViewAsType(source, R.id.nextAppointDateText, "field 'nextAppointDateText'", TextView.class);
    target.prevAppointServiceText = Utils.findRequiredViewAsType(source, R.id.prevAppointServiceText, "field 'prevAppointServiceText'", TextView.class);
    target.lmbIconImagePrevAppt = Utils.findRequiredViewAsType(source, R.id.lmbIconImagePrevAppt, "field 'lmbIconImagePrevAppt'", ImageView.class);
    target.prevAppointDateText = Utils.findRequiredViewAsType(source, R.id.prevAppointDateText, "field 'prevAppointDateText'", TextView.class);
    // notesLayout is the only RelativeLayout bound here and reviewRequestButton the only Button,
    // so both ids must keep exactly those types in the layout.
    target.notesCounterText = Utils.findRequiredViewAsType(source, R.id.notesCounterText, "field 'notesCounterText'", TextView.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notesLayout, "field 'notesLayout'", RelativeLayout.class);
    target.reviewRequestButton = Utils.findRequiredViewAsType(source, R.id.reviewRequestButton, "field 'reviewRequestButton'", Button.class);
    target.reviewRequestLayout = Utils.findRequiredViewAsType(source, R.id.reviewRequestLayout, "field 'reviewRequestLayout'", LinearLayout.class);
    target.lastSentText = Utils.findRequiredViewAsType(source, R.id.lastSentText, "field 'lastSentText'", TextView.class);
    // There are two ProgressBars, one for the upcoming count and one for the previous count.
    target.upcomingProgressBar = Utils.findRequiredViewAsType(source, R.id.upcomingProgressBar, "field 'upcomingProgressBar'", ProgressBar.class);
    target.previousProgressBar = Utils.findRequiredViewAsType(source, R.id.previousProgressBar, "field 'previousProgressBar'", ProgressBar.class);
    // The last lookup binds customerNotifications as a plain TextView; any TextView subclass also
    // passes the type check.
    target.customerNotifications = Utils.findRequiredViewAsType(source, R.id.customerNotifications, "field 'customerNotifications'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerDetailsView target = this.target;
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a repeat call throws here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the target no longer refers to any bound view. Its code must not use these
    // fields until a new binding sets them again.
    target.customerNameText = null;
    target.noShowText = null;
    target.emailText = null;
    target.phoneText = null;
    target.address1Text = null;
    target.address2Text = null;
    target.stateText = null;
    target.zipText = null;
    target.emailImage = null;
    target.phoneImage = null;
    target.placeImage = null;
    target.upcomingAppText = null;
    target.previousAppText = null;
    target.upcomingCountText = null;
    target.previousCountText = null;
    target.customerEmailLayout = null;
    target.customerPhoneLayout = null;
    target.customerLocLayout = null;
    target.showMoreEmailsOuterLayout = null;
    target.showMorePhonesOuterLayout = null;
    target.moreEmailsLayout = null;
    target.morePhonesLayout = null;
    target.nextAppLayout = null;
    target.prevAppLayout = null;
    target.nextAppointServiceText = null;
    target.lmbIconImageNextAppt = null;
    target.nextAppointDateText = null;
    target.prevAppointServiceText = null;
    target.lmbIconImagePrevAppt = null;
    target.prevAppointDateText = null;
    target.notesCounterText = null;
    target.notesLayout = null;
    target.reviewRequestButton = null;
    target.reviewRequestLayout = null;
    target.lastSentText = null;
    target.upcomingProgressBar = null;
    target.previousProgressBar = null;
    target.customerNotifications = null;
  }
}
