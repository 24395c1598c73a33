/*
 * Declares the binding for the customer-reviews layout. It holds public final references to the
 * layout's switches, labels and guideline, plus the view model and view variables that a concrete
 * subclass must set. The static inflate and bind methods all resolve to the single layout resource
 * R.layout.view_customer_reviews. They differ only in whether a parent root and a binding
 * component are supplied, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsView;
import com.obtarix.android.manager.screens.settings.communicating.customerreviews.CustomerReviewsViewModel;

public abstract class ViewCustomerReviewsBinding extends ViewDataBinding {

    /**
     * Both variables are protected so that a concrete subclass's setters can store them. The
     * getters below return them without raising any notification.
     */
    @Bindable
    protected CustomerReviewsViewModel mViewModel;
    @Bindable
    protected CustomerReviewsView mView;
    /**
     * Each view reference is assigned exactly once, in the constructor, and is not null-checked
     * here. Switch fields are the toggles and TextView fields are the labels and picker text.
     */
    public final TextView autoPublishNewReviews;
    public final Switch autoPublishNewReviewsSwitch;
    public final Switch customerReviewsSwitch;
    public final TextView enableCustomerReviews;
    public final TextView enableReviewReminders;
    public final Guideline guideline;
    public final TextView publishCustomerReview;
    public final TextView resetCustomerNotifications;
    public final TextView reviewReminders;
    public final Switch reviewRemindersSwitch;
    public final TextView reviewRequest;
    public final TextView sendReviewRequests;
    public final TextView sendReviewRequestsPicker;
    public final TextView showCustomerDate;
    public final Switch showCustomerDateSwitch;
    public final TextView suppressIdentifiableInfo;
    public final Switch suppressIdentifiableInfoSwitch;
    public final TextView suspendReviewRequests;
    public final Switch suspendReviewRequestsSwitch;

    /**
     * A caller must pass the views in this exact parameter order. Swapping two parameters of the
     * same type would still compile but bind the wrong widgets. _localFieldCount tells the base
     * class how many observable objects the subclass tracks.
     */
    protected ViewCustomerReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView autoPublishNewReviews
        , Switch autoPublishNewReviewsSwitch
        , Switch customerReviewsSwitch
        , TextView enableCustomerReviews
        , TextView enableReviewReminders
        , Guideline guideline
        , TextView publishCustomerReview
        , TextView resetCustomerNotifications
        , TextView reviewReminders
        , Switch reviewRemindersSwitch
        , TextView reviewRequest
        , TextView sendReviewRequests
        , TextView sendReviewRequestsPicker
        , TextView showCustomerDate
        , Switch showCustomerDateSwitch
        , TextView suppressIdentifiableInfo
        , Switch suppressIdentifiableInfoSwitch
        , TextView suspendReviewRequests
        , Switch suspendReviewRequestsSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPublishNewReviews = autoPublishNewReviews;
        this.autoPublishNewReviewsSwitch = autoPublishNewReviewsSwitch;
        this.customerReviewsSwitch = customerReviewsSwitch;
        this.enableCustomerReviews = enableCustomerReviews;
        this.enableReviewReminders = enableReviewReminders;
        this.guideline = guideline;
        this.publishCustomerReview = publishCustomerReview;
        this.resetCustomerNotifications = resetCustomerNotifications;
        this.reviewReminders = reviewReminders;
        this.reviewRemindersSwitch = reviewRemindersSwitch;
        this.reviewRequest = reviewRequest;
        this.sendReviewRequests = sendReviewRequests;
        this.sendReviewRequestsPicker = sendReviewRequestsPicker;
        this.showCustomerDate = showCustomerDate;
        this.showCustomerDateSwitch = showCustomerDateSwitch;
        this.suppressIdentifiableInfo = suppressIdentifiableInfo;
        this.suppressIdentifiableInfoSwitch = suppressIdentifiableInfoSwitch;
        this.suspendReviewRequests = suspendReviewRequests;
        this.suspendReviewRequestsSwitch = suspendReviewRequestsSwitch;
    }

    /**
     * Abstract, so the concrete subclass decides how setting the view marks its flags and
     * schedules a rebind.
     */
    public abstract void setView(@Nullable CustomerReviewsView View);

    @Nullable
    public CustomerReviewsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CustomerReviewsViewModel ViewModel);

    @Nullable
    public CustomerReviewsView getView() {
        return mView;
    }

    /**
     * Uses the default component. attachToRoot follows LayoutInflater rules: when true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static ViewCustomerReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the component through to inflateInternal with the fixed layout id, so the returned
     * binding always belongs to view_customer_reviews.
     */
    @NonNull
    @Deprecated
    public static ViewCustomerReviewsBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomerReviewsBinding>inflateInternal(inflater, R.layout.view_customer_reviews, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must attach the returned root view
     * itself.
     */
    @NonNull
    public static ViewCustomerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCustomerReviewsBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewCustomerReviewsBinding>inflateInternal(inflater, R.layout.view_customer_reviews, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ViewCustomerReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCustomerReviewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the fixed layout id so the base class builds the binding for this layout from the
        // given view, then narrows the result to this type.
        return (ViewCustomerReviewsBinding)bind(component, view, R.layout.view_customer_reviews);
    }
}
