/*
 * Declares typed, final references to every identified view of the appointment-editing layout,
 * plus the two bindable variables the layout reads: an EditAppointmentViewModel and an
 * EditAppointmentView. A subclass fills the references through the protected constructor and
 * implements setViewModel and setView, which store into mViewModel and mView. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_edit_appointment. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for layout view_edit_appointment.
 *
 * This class (and its subclasses) holds a binding for each view
 * that has an ID in the layout.
 *
 * Views that are given a binding include:
 * <ul>
 *     <li>{@link #address address}</li>
 *     <li>{@link #addressLayout addressLayout}</li>
 *     <li>{@link #bufferText bufferText}</li>
 *     <li>{@link #bufferTextLabel bufferTextLabel}</li>
 *     <li>{@link #cancelAppointmentButton cancelAppointmentButton}</li>
 *     <li>{@link #city city}</li>
 *     <li>{@link #customerName customerName}</li>
 *     <li>{@link #customerNameLabel customerNameLabel}</li>
 *     <li>{@link #doubleBookingBanner doubleBookingBanner}</li>
 *     <li>{@link #durationLabel durationLabel}</li>
 *     <li>{@link #durationText durationText}</li>
 *     <li>{@link #errorsButton errorsButton}</li>
 *     <li>{@link #errorsLayout errorsLayout}</li>
 *     <li>{@link #errorsText errorsText}</li>
 *     <li>{@link #linearLayout linearLayout}</li>
 *     <li>{@link #postalCode postalCode}</li>
 *     <li>{@link #postalCodeCenteredTextInputLayout postalCodeCenteredTextInputLayout}</li>
 *     <li>{@link #postalCodeInputLayout postalCodeInputLayout}</li>
 *     <li>{@link #recurring recurring}</li>
 *     <li>{@link #recurringLabel recurringLabel}</li>
 *     <li>{@link #revenue revenue}</li>
 *     <li>{@link #scrollView scrollView}</li>
 *     <li>{@link #serviceName serviceName}</li>
 *     <li>{@link #spMemo spMemo}</li>
 *     <li>{@link #staffName staffName}</li>
 *     <li>{@link #startTime startTime}</li>
 *     <li>{@link #startTimeLabel startTimeLabel}</li>
 *     <li>{@link #stateProvinceLabel stateProvinceLabel}</li>
 *     <li>{@link #stateProvinceName stateProvinceName}</li>
 * </ul>
 */
public abstract class ViewEditAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText address;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView bufferText;
    @NonNull
    public final TextView bufferTextLabel;
    @NonNull
    public final Button cancelAppointmentButton;
    @NonNull
    public final TextInputEditText city;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView customerNameLabel;
    @NonNull
    public final TextView doubleBookingBanner;
    @NonNull
    public final TextView durationLabel;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView errorsButton;
    @NonNull
    public final LinearLayout errorsLayout;
    @NonNull
    public final TextView errorsText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextInputEditText postalCode;
    /**
     * Typed as the custom CenteredTextInputLayout, so callers can use its own methods without a
     * cast; it is a separate view from postalCodeInputLayout.
     */
    @NonNull
    public final CenteredTextInputLayout postalCodeCenteredTextInputLayout;
    @NonNull
    public final TextInputLayout postalCodeInputLayout;
    @NonNull
    public final TextView recurring;
    @NonNull
    public final TextView recurringLabel;
    /**
     * Typed as CurrencyEditText rather than a plain text field, so its own methods are available
     * directly.
     */
    @NonNull
    public final CurrencyEditText revenue;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView serviceName;
    @NonNull
    public final TextInputEditText spMemo;
    @NonNull
    public final TextView staffName;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView startTimeLabel;
    @NonNull
    public final TextView stateProvinceLabel;
    @NonNull
    public final TextView stateProvinceName;
    @Bindable
    protected com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel mViewModel;
    @Bindable
    protected com.obtarix.android.manager.screens.appointments.EditAppointmentView mView;

    /**
     * Parameters arrive in the same alphabetical order as the fields. Several share a type
     * (TextView, LinearLayout, TextInputEditText), so a subclass that swaps two of them still
     * compiles but wires the wrong view. _localFieldCount tells ViewDataBinding how many
     * observable locals the subclass will register.
     */
    protected ViewEditAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText address, LinearLayout addressLayout, TextView bufferText, TextView bufferTextLabel, Button cancelAppointmentButton, TextInputEditText city, TextView customerName, TextView customerNameLabel, TextView doubleBookingBanner, TextView durationLabel, TextView durationText, ImageView errorsButton, LinearLayout errorsLayout, TextView errorsText, LinearLayout linearLayout, TextInputEditText postalCode, CenteredTextInputLayout postalCodeCenteredTextInputLayout, TextInputLayout postalCodeInputLayout, TextView recurring, TextView recurringLabel, CurrencyEditText revenue, ScrollView scrollView, TextView serviceName, TextInputEditText spMemo, TextView staffName, TextView startTime, TextView startTimeLabel, TextView stateProvinceLabel, TextView stateProvinceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressLayout = addressLayout;
        this.bufferText = bufferText;
        this.bufferTextLabel = bufferTextLabel;
        this.cancelAppointmentButton = cancelAppointmentButton;
        this.city = city;
        this.customerName = customerName;
        this.customerNameLabel = customerNameLabel;
        this.doubleBookingBanner = doubleBookingBanner;
        this.durationLabel = durationLabel;
        this.durationText = durationText;
        this.errorsButton = errorsButton;
        this.errorsLayout = errorsLayout;
        this.errorsText = errorsText;
        this.linearLayout = linearLayout;
        this.postalCode = postalCode;
        this.postalCodeCenteredTextInputLayout = postalCodeCenteredTextInputLayout;
        this.postalCodeInputLayout = postalCodeInputLayout;
        this.recurring = recurring;
        this.recurringLabel = recurringLabel;
        this.revenue = revenue;
        this.scrollView = scrollView;
        this.serviceName = serviceName;
        this.spMemo = spMemo;
        this.staffName = staffName;
        this.startTime = startTime;
        this.startTimeLabel = startTimeLabel;
        this.stateProvinceLabel = stateProvinceLabel;
        this.stateProvinceName = stateProvinceName;
    }

    /**
     * Abstract, so the subclass decides how a new view model is stored, observed and scheduled for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel viewModel);
    @Nullable
    public com.obtarix.android.manager.screens.appointments.EditAppointmentViewModel getViewModel() {
        // Returns whatever the subclass setter last stored, or null before any view model is set.
        return mViewModel;
    }

    /**
     * Abstract like setViewModel; the subclass decides whether setting the view triggers a rebind.
     */
    public abstract void setView(@Nullable com.obtarix.android.manager.screens.appointments.EditAppointmentView view);
    @Nullable
    public com.obtarix.android.manager.screens.appointments.EditAppointmentView getView() {
        return mView;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static ViewEditAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding produced for this layout is a ViewEditAppointmentBinding
        // subclass.
        return (ViewEditAppointmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_appointment, root, attachToRoot, component);
    }
    @NonNull
    public static ViewEditAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root view is detached.
        return (ViewEditAppointmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_appointment, null, false, component);
    }
    @NonNull
    public static ViewEditAppointmentBinding bind(@NonNull View view) {
        // view is expected to be the root view of an inflated view_edit_appointment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEditAppointmentBinding)bind(component, view, R.layout.view_edit_appointment);
    }
}
