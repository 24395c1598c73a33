/*
 * Declares typed references to the six identified views of the export-review layout and one
 * bindable variable, an ExportReviewView, which a subclass stores through setView. The inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.view_export_review. When no component is
 * given, they fill in DataBindingUtil.getDefaultComponent().
 */
package com.obtarix.android.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.manager.R;

/**
 * Base class for layout view_export_review.
 *
 * This class (and its subclasses) holds a binding for each view
 * that has an ID in the layout.
 *
 * Views that are given a binding include:
 * <ul>
 *     <li>{@link #export export}</li>
 *     <li>{@link #fontSelection fontSelection}</li>
 *     <li>{@link #fontTitle fontTitle}</li>
 *     <li>{@link #templateImage templateImage}</li>
 *     <li>{@link #templateTitle templateTitle}</li>
 *     <li>{@link #templates templates}</li>
 * </ul>
 */
public abstract class ViewExportReviewBinding extends ViewDataBinding {

    @NonNull
    public final Button export;
    @NonNull
    public final TextView fontSelection;
    @NonNull
    public final TextView fontTitle;
    @NonNull
    public final ImageView templateImage;
    @NonNull
    public final TextView templateTitle;
    @NonNull
    public final RecyclerView templates;
    /**
     * Protected so the subclass setView can assign it; getView returns it, and it is null until
     * set.
     */
    @Bindable
    protected com.obtarix.android.manager.screens.reviews.ExportReviewView mView;

    /**
     * Views are passed in alphabetical field order. fontSelection, fontTitle and templateTitle are
     * all TextViews, so swapping them compiles but wires the wrong view.
     */
    protected ViewExportReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button export, TextView fontSelection, TextView fontTitle, ImageView templateImage, TextView templateTitle, RecyclerView templates) {
        super(_bindingComponent, _root, _localFieldCount);
        this.export = export;
        this.fontSelection = fontSelection;
        this.fontTitle = fontTitle;
        this.templateImage = templateImage;
        this.templateTitle = templateTitle;
        this.templates = templates;
    }

    /**
     * Abstract, so the subclass decides whether storing the view also schedules a rebind.
     */
    public abstract void setView(@Nullable com.obtarix.android.manager.screens.reviews.ExportReviewView view);
    @Nullable
    public com.obtarix.android.manager.screens.reviews.ExportReviewView getView() {
        return mView;
    }

    @NonNull
    public static ViewExportReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewExportReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewExportReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_export_review, root, attachToRoot, component);
    }
    @NonNull
    public static ViewExportReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewExportReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view comes back detached.
        return (ViewExportReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_export_review, null, false, component);
    }
    @NonNull
    public static ViewExportReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewExportReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_export_review layout bound to a
        // ViewExportReviewBinding subclass.
        return (ViewExportReviewBinding)bind(component, view, R.layout.view_export_review);
    }
}
