/*
 * Base type for the resource details settings binding. It holds a public final reference to each
 * named view in the layout, plus the two bindable variables viewModel and viewLogic, and offers
 * static factories that inflate or bind R.layout.view_settings_resource_details. The subclass
 * finds the views, passes them to the constructor in parameter order and implements the two
 * setters. Overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewSettingsResourceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView assignedLocations;
    @NonNull
    public final TextView assignedLocationsCount;
    @NonNull
    public final Button btnDeleteStaff;
    /**
     * chkHeadingNotifEmail and chkHeadingNotifSms are CheckBox views. Each shares its suffix with
     * a RelativeLayout field and a TextView field further down.
     */
    @NonNull
    public final CheckBox chkHeadingNotifEmail;
    @NonNull
    public final CheckBox chkHeadingNotifSms;
    /**
     * The five edt fields are TextInputEditText views. Each name suffix also appears on a
     * CenteredTextInputLayout field with the layout prefix and a TextInputLayout field with the
     * lbl prefix.
     */
    @NonNull
    public final TextInputEditText edtAlias;
    @NonNull
    public final TextInputEditText edtEmail;
    @NonNull
    public final TextInputEditText edtFirstName;
    @NonNull
    public final TextInputEditText edtLastName;
    @NonNull
    public final TextInputEditText edtPhone;
    @NonNull
    public final CenteredTextInputLayout layoutAlias;
    /**
     * layoutAssignedServices, like layoutStaffProfile and the two layoutHeadingNotif fields, is a
     * RelativeLayout, not a CenteredTextInputLayout, despite the shared prefix.
     */
    @NonNull
    public final RelativeLayout layoutAssignedServices;
    @NonNull
    public final CenteredTextInputLayout layoutEmail;
    @NonNull
    public final CenteredTextInputLayout layoutFirstName;
    @NonNull
    public final RelativeLayout layoutHeadingNotifEmail;
    @NonNull
    public final RelativeLayout layoutHeadingNotifSms;
    @NonNull
    public final CenteredTextInputLayout layoutLastName;
    @NonNull
    public final CenteredTextInputLayout layoutPhone;
    @NonNull
    public final RelativeLayout layoutStaffProfile;
    @NonNull
    public final TextInputLayout lblAlias;
    @NonNull
    public final TextInputLayout lblEmail;
    @NonNull
    public final TextInputLayout lblFirstName;
    /**
     * lblHeadingNotifEmail and lblHeadingNotifSms are plain TextViews, unlike the other lbl
     * fields, which are TextInputLayouts.
     */
    @NonNull
    public final TextView lblHeadingNotifEmail;
    @NonNull
    public final TextView lblHeadingNotifSms;
    @NonNull
    public final TextInputLayout lblLastName;
    @NonNull
    public final TextInputLayout lblPhone;
    @NonNull
    public final TextView staffHours;
    /**
     * staffPhoto is the only ImageView; the other text-holding fields without a layout, lbl, edt
     * or chk prefix are TextViews.
     */
    @NonNull
    public final ImageView staffPhoto;
    @NonNull
    public final TextView txtAccessRights;
    @NonNull
    public final TextView txtAssignedServices;
    @NonNull
    public final TextView txtAssignedServicesCount;
    @NonNull
    public final TextView txtAwayDates;
    @NonNull
    public final TextView txtHeadingAccessRights;
    @NonNull
    public final TextView txtHeadingAwayDates;
    @NonNull
    public final TextView txtHeadingLocations;
    @NonNull
    public final TextView txtHeadingNotifications;
    /**
     * Both bindable variables are written only through the abstract setters and read back by the
     * getters; each is null until its setter runs.
     */
    @Bindable
    protected ResourceDetailsViewModel mViewModel;
    @Bindable
    protected ResourceDetailsViewLogic mViewLogic;

    /**
     * Views are matched to fields by position alone, so the order of these parameters must match
     * the order in which the subclass passes views. Swapping two parameters of the same type would
     * still compile but wire the wrong view.
     */
    protected ViewSettingsResourceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView assignedLocations
        , TextView assignedLocationsCount
        , Button btnDeleteStaff
        , CheckBox chkHeadingNotifEmail
        , CheckBox chkHeadingNotifSms
        , TextInputEditText edtAlias
        , TextInputEditText edtEmail
        , TextInputEditText edtFirstName
        , TextInputEditText edtLastName
        , TextInputEditText edtPhone
        , CenteredTextInputLayout layoutAlias
        , RelativeLayout layoutAssignedServices
        , CenteredTextInputLayout layoutEmail
        , CenteredTextInputLayout layoutFirstName
        , RelativeLayout layoutHeadingNotifEmail
        , RelativeLayout layoutHeadingNotifSms
        , CenteredTextInputLayout layoutLastName
        , CenteredTextInputLayout layoutPhone
        , RelativeLayout layoutStaffProfile
        , TextInputLayout lblAlias
        , TextInputLayout lblEmail
        , TextInputLayout lblFirstName
        , TextView lblHeadingNotifEmail
        , TextView lblHeadingNotifSms
        , TextInputLayout lblLastName
        , TextInputLayout lblPhone
        , TextView staffHours
        , ImageView staffPhoto
        , TextView txtAccessRights
        , TextView txtAssignedServices
        , TextView txtAssignedServicesCount
        , TextView txtAwayDates
        , TextView txtHeadingAccessRights
        , TextView txtHeadingAwayDates
        , TextView txtHeadingLocations
        , TextView txtHeadingNotifications
    ) {
        // _localFieldCount sizes the runtime's table of observed objects for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.assignedLocations = assignedLocations;
        this.assignedLocationsCount = assignedLocationsCount;
        this.btnDeleteStaff = btnDeleteStaff;
        this.chkHeadingNotifEmail = chkHeadingNotifEmail;
        this.chkHeadingNotifSms = chkHeadingNotifSms;
        this.edtAlias = edtAlias;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtPhone = edtPhone;
        this.layoutAlias = layoutAlias;
        this.layoutAssignedServices = layoutAssignedServices;
        this.layoutEmail = layoutEmail;
        this.layoutFirstName = layoutFirstName;
        this.layoutHeadingNotifEmail = layoutHeadingNotifEmail;
        this.layoutHeadingNotifSms = layoutHeadingNotifSms;
        this.layoutLastName = layoutLastName;
        this.layoutPhone = layoutPhone;
        this.layoutStaffProfile = layoutStaffProfile;
        this.lblAlias = lblAlias;
        this.lblEmail = lblEmail;
        this.lblFirstName = lblFirstName;
        this.lblHeadingNotifEmail = lblHeadingNotifEmail;
        this.lblHeadingNotifSms = lblHeadingNotifSms;
        this.lblLastName = lblLastName;
        this.lblPhone = lblPhone;
        this.staffHours = staffHours;
        this.staffPhoto = staffPhoto;
        this.txtAccessRights = txtAccessRights;
        this.txtAssignedServices = txtAssignedServices;
        this.txtAssignedServicesCount = txtAssignedServicesCount;
        this.txtAwayDates = txtAwayDates;
        this.txtHeadingAccessRights = txtHeadingAccessRights;
        this.txtHeadingAwayDates = txtHeadingAwayDates;
        this.txtHeadingLocations = txtHeadingLocations;
        this.txtHeadingNotifications = txtHeadingNotifications;
    }
    /**
     * Implemented by the subclass; this class only holds mViewModel and returns it from
     * getViewModel.
     */
    public abstract void setViewModel(@Nullable ResourceDetailsViewModel ViewModel);
    @Nullable
    public ResourceDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewLogic(@Nullable ResourceDetailsViewLogic ViewLogic);
    @Nullable
    public ResourceDetailsViewLogic getViewLogic() {
        // Returns mViewLogic directly, which stays null until something assigns it.
        return mViewLogic;
    }
    @NonNull
    public static ViewSettingsResourceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsResourceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot false,
        // root only supplies layout parameters.
        return ViewDataBinding.<ViewSettingsResourceDetailsBinding>inflateInternal(inflater, R.layout.view_settings_resource_details, root, attachToRoot, component);
    }
    @NonNull
    public static ViewSettingsResourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsResourceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the returned root view has no parent and the caller
        // must add it.
        return ViewDataBinding.<ViewSettingsResourceDetailsBinding>inflateInternal(inflater, R.layout.view_settings_resource_details, null, false, component);
    }
    public static ViewSettingsResourceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsResourceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of creating a new one, and casts the
        // result to this type.
        return (ViewSettingsResourceDetailsBinding)bind(component, view, R.layout.view_settings_resource_details);
    }
}
