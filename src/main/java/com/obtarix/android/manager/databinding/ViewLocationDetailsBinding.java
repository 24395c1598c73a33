/*
 * Exposes the twenty-one views of the view_location_details layout as final, typed fields, which
 * callers read and write directly. The binding declares no bindable property and no setter, so all
 * content moves through these view fields. The static inflate and bind overloads each hand
 * R.layout.view_location_details to ViewDataBinding. The concrete subclass supplies the views
 * through the protected constructor.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ViewLocationDetailsBinding extends ViewDataBinding {
    /**
     * Text fields such as this one are TextInputEditText, so their content is read and written
     * through the usual EditText text methods on the field.
     */
    @NonNull
    public final TextInputEditText address;

    @NonNull
    public final TextView availableStaff;

    @NonNull
    public final RelativeLayout availableStaffContainer;

    @NonNull
    public final TextView availableStaffCount;

    @NonNull
    public final TextInputEditText city;

    @NonNull
    public final Button deleteLocation;

    /**
     * The row and its switch, displayPhoneNumberOnlineSwitch, are separate fields, and this
     * binding wires no behaviour between them; enableOnlineBooking and its switch follow the same
     * pattern.
     */
    @NonNull
    public final RelativeLayout displayPhoneNumberOnline;

    /**
     * The framework android.widget.Switch, not an AppCompat switch, so the view with this id must
     * be that class or the subclass cast fails.
     */
    @NonNull
    public final Switch displayPhoneNumberOnlineSwitch;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final RelativeLayout enableOnlineBooking;

    @NonNull
    public final Switch enableOnlineBookingSwitch;

    /**
     * Typed as the project class CenteredTextInputLayout, which the view with this id must be;
     * locationAliasName is a separate field for its text input.
     */
    @NonNull
    public final CenteredTextInputLayout locationAlias;

    @NonNull
    public final TextInputEditText locationAliasName;

    @NonNull
    public final CenteredTextInputLayout locationCode;

    @NonNull
    public final TextInputEditText locationCodeName;

    /**
     * Unlike the other two switches, this one has no matching row field in this binding.
     */
    @NonNull
    public final Switch onlineAddressDisplaySwitch;

    @NonNull
    public final RelativeLayout operatingHours;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final TextView stateProvinceLabel;

    @NonNull
    public final TextView stateProvinceName;

    @NonNull
    public final TextInputEditText zip;

    /**
     * The parameters run in alphabetical order of field name, which differs from the slot order
     * that the subclass uses. Calls must match this order exactly, since many parameters share a
     * type and a swapped pair would still compile.
     */
    protected ViewLocationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText address, TextView availableStaff, RelativeLayout availableStaffContainer,
        TextView availableStaffCount, TextInputEditText city, Button deleteLocation,
        RelativeLayout displayPhoneNumberOnline, Switch displayPhoneNumberOnlineSwitch,
        TextInputEditText email, RelativeLayout enableOnlineBooking, Switch enableOnlineBookingSwitch,
        CenteredTextInputLayout locationAlias, TextInputEditText locationAliasName,
        CenteredTextInputLayout locationCode, TextInputEditText locationCodeName,
        Switch onlineAddressDisplaySwitch, RelativeLayout operatingHours, TextInputEditText phoneNumber,
        TextView stateProvinceLabel, TextView stateProvinceName, TextInputEditText zip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.availableStaff = availableStaff;
        this.availableStaffContainer = availableStaffContainer;
        this.availableStaffCount = availableStaffCount;
        this.city = city;
        this.deleteLocation = deleteLocation;
        this.displayPhoneNumberOnline = displayPhoneNumberOnline;
        this.displayPhoneNumberOnlineSwitch = displayPhoneNumberOnlineSwitch;
        this.email = email;
        this.enableOnlineBooking = enableOnlineBooking;
        this.enableOnlineBookingSwitch = enableOnlineBookingSwitch;
        this.locationAlias = locationAlias;
        this.locationAliasName = locationAliasName;
        this.locationCode = locationCode;
        this.locationCodeName = locationCodeName;
        this.onlineAddressDisplaySwitch = onlineAddressDisplaySwitch;
        this.operatingHours = operatingHours;
        this.phoneNumber = phoneNumber;
        this.stateProvinceLabel = stateProvinceLabel;
        this.stateProvinceName = stateProvinceName;
        this.zip = zip;
    }

    @NonNull
    public static ViewLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; when attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id view_location_details so the base class builds the binding for this
        // layout.
        return ViewDataBinding.<ViewLocationDetailsBinding>inflateInternal(inflater, R.layout.view_location_details, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // root view itself.
        return ViewDataBinding.<ViewLocationDetailsBinding>inflateInternal(inflater, R.layout.view_location_details, null, false, component);
    }

    public static ViewLocationDetailsBinding bind(@NonNull View view) {
        // Delegates with the default component to the overload that looks up the binding by layout
        // id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLocationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a root view of view_location_details and casts it to this type.
        return (ViewLocationDetailsBinding)bind(component, view, R.layout.view_location_details);
    }
}
