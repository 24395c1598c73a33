/*
 * Connects LocationDetailsView's widget fields to an inflated view hierarchy and releases them
 * again. The constructor looks up each id in source and assigns the typed widget to the matching
 * field; unbind clears the target reference first, then every field.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputEditText;

public class LocationDetailsView_ViewBinding implements Unbinder {
  private LocationDetailsView target;

  /**
   * Each lookup fails if the id is missing or the view has another type, and the description
   * string names the field in that error. Two fields differ from their ids: R.id.zip fills zipCode
   * and R.id.online_address_display_switch fills enable_online_address_display.
   */
  public LocationDetailsView_ViewBinding(LocationDetailsView target, View source) {
    this.target = target;

    target.enable_online_booking_switch = Utils.findRequiredViewAsType(source, R.id.enable_online_booking_switch, "field 'enable_online_booking_switch'", Switch.class);
    target.location_alias_name = Utils.findRequiredViewAsType(source, R.id.location_alias_name, "field 'location_alias_name'", TextInputEditText.class);
    target.location_code_name = Utils.findRequiredViewAsType(source, R.id.location_code_name, "field 'location_code_name'", TextInputEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextInputEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextInputEditText.class);
    target.stateProvinceName = Utils.findRequiredViewAsType(source, R.id.stateProvinceName, "field 'stateProvinceName'", TextView.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zipCode'", TextInputEditText.class);
    target.enable_online_address_display = Utils.findRequiredViewAsType(source, R.id.online_address_display_switch, "field 'enable_online_address_display'", Switch.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextInputEditText.class);
    target.display_phone_number_online_switch = Utils.findRequiredViewAsType(source, R.id.display_phone_number_online_switch, "field 'display_phone_number_online_switch'", Switch.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.operating_hours = Utils.findRequiredViewAsType(source, R.id.operating_hours, "field 'operating_hours'", RelativeLayout.class);
    target.available_staff = Utils.findRequiredViewAsType(source, R.id.available_staff, "field 'available_staff'", TextView.class);
    target.available_staff_count = Utils.findRequiredViewAsType(source, R.id.available_staff_count, "field 'available_staff_count'", TextView.class);
    target.available_staff_container = Utils.findRequiredViewAsType(source, R.id.available_staff_container, "field 'available_staff_container'", RelativeLayout.class);
    target.delete_location = Utils.findRequiredViewAsType(source, R.id.delete_location, "field 'delete_location'", Button.class);
  }

  /**
   * Only one call is allowed: the target is cleared before the fields, so a second call finds it
   * null and throws. Nulling the fields means the controller holds no widgets from the old view.
   */
  @Override
  public void unbind() {
    LocationDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enable_online_booking_switch = null;
    target.location_alias_name = null;
    target.location_code_name = null;
    target.address = null;
    target.city = null;
    target.stateProvinceName = null;
    target.zipCode = null;
    target.enable_online_address_display = null;
    target.phoneNumber = null;
    target.display_phone_number_online_switch = null;
    target.email = null;
    target.operating_hours = null;
    target.available_staff = null;
    target.available_staff_count = null;
    target.available_staff_container = null;
    target.delete_location = null;
  }
}
