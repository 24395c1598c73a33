/*
 * Binds the discounts-list settings screen to a PosDiscountsListViewModel and a
 * PosDiscountsListView using the Android data binding library. Setters and observed view-model
 * property changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads just the view-model properties whose bits are set, and
 * pushes the results into the floating action button, the list and the empty-state views. A click
 * on btnAddDiscount reaches the view's onFabClick through mCallback73, which reads mView at click
 * time. Bit 0x80 marks a full rebind and is part of every mask, so invalidateAll refreshes
 * everything.
 */
package com.obtarix.android.manager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.obtarix.android.manager.R;

public class ViewSettingsPosDiscountsListBindingImpl extends ViewSettingsPosDiscountsListBinding implements com.obtarix.android.manager.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than through binding expressions: guideline2 goes to
        // slot 6 and discountsEmptyViewTxt to slot 7 of the bindings array that the private
        // constructor unpacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.discountsEmptyViewTxt, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility executeBindings sets from viewModel.showEmptyView alone,
     * independent of the list-empty flag that drives imageView4 and noReviewsSubTitle1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Single click listener created once in the constructor with source id 1; it forwards to
     * _internalCallbackOnClick and is attached to btnAddDiscount only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the inflated tree and fills an 8-slot array (indexes 0 to 7), which the
     * private constructor casts into typed view fields.
     */
    public ViewSettingsPosDiscountsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSettingsPosDiscountsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the view model by
        // updateRegistration and onFieldChange. Slots 4, 7, 5, 6, 1 and 2 become btnAddDiscount,
        // discountsEmptyViewTxt, discountsList, guideline2, imageView4 and noReviewsSubTitle1 in
        // the superclass.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset to null once each view has been collected into a field.
        this.btnAddDiscount.setTag(null);
        this.discountsList.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noReviewsSubTitle1.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback73 = new com.obtarix.android.manager.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the all-ones initial value of mDirtyFlags is replaced by
        // 0x80 here.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, because 0x80 alone is enough: every mask tested
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending until the next executeBindings clears it, including 0x2
     * from setView, which executeBindings never tests.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set variables by numeric id. Ids 196 and 198 route to the typed setters, and
     * any other id returns false without touching state. An object of the wrong type for either id
     * fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // view
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView) variable);
        }
        // viewModel
        else if (198 == variableId) {
            setViewModel((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only marks bit 0x2, which no branch in executeBindings tests, so a new view updates no
     * views; the click handler reads mView when the button is pressed instead.
     */
    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel ViewModel) {
        // Moves observation slot 0 to the new view model so its property-change notifications
        // arrive in onFieldChange; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new view model refreshes every
            // view-model-driven attribute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so every notification goes to onChangeViewModel; returning true makes
     * the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed field id to its own dirty bit: 0x4 for discountsListEmpty, 0x8 for
     * showEmptyView, 0x10 for itemsChecked, 0x20 for editable, 0x40 for discountsList, and 0x1 for
     * a whole-object change. Unknown ids return false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // whole view model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // viewModel.discountsListEmpty
            case 65: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // viewModel.showEmptyView
            case 166: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // viewModel.itemsChecked
            case 100: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // viewModel.editable
            case 71: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // viewModel.discountsList
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while views are being
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView view = mView;
        int colorFromResourceBtnTintVar = 0;
        java.util.List<com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListItemViewModel> viewModelDiscountsList = null;
        android.graphics.drawable.Drawable viewModelFabButtonIcon = null;
        boolean viewModelIsEditable = false;
        boolean viewModelIsItemsChecked = false;
        int viewModelAndViewModelIsDiscountsListEmptyGon3 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyView = false;
        boolean viewModelIsDiscountsListEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditableViewM = 0;
        // mView and mViewModel are each read once into locals, so the whole pass works on one pair
        // of objects.
        com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel viewModel = mViewModel;
        int viewModelAndViewModelIsDiscountsListEmptyGon3_1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyViewGone = 0;

        // 0xfd is every tracked bit except 0x2, so the view model is not read when only the view
        // changed. Each value keeps its default (false, null or 0) when viewModel is null.
        if ((dirtyFlags & 0xfdL) != 0) {


                // Mask 0x91 (0x80 | 0x10 | 0x1) covers a full rebind, a new view model or an
                // itemsChecked change. With itemsChecked true the button gets ic_delete_white
                // tinted red_dull_btn; otherwise it gets ic_add_white tinted purple, which is also
                // the result with a null view model.
                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemsChecked
                            viewModelIsItemsChecked = viewModel.isItemsChecked();
                        }
                    if((dirtyFlags & 0x91L) != 0) {
                        if(viewModelIsItemsChecked) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.itemsChecked ? @drawable/ic_delete_white : @drawable/ic_add_white
                        viewModelFabButtonIcon = AppCompatResources.getDrawable(btnAddDiscount.getContext(), viewModelIsItemsChecked ? R.drawable.ic_delete_white : R.drawable.ic_add_white);
                    // read viewModel.itemsChecked ? @color/red_dull_btn : @color/purple
                    colorFromResourceBtnTintVar = getColorFromResource(btnAddDiscount, viewModelIsItemsChecked ? R.color.red_dull_btn : R.color.purple);
                }
                // Mask 0x85 adds the discountsListEmpty bit. An empty list yields VISIBLE for the
                // empty-state image and text and GONE for the list, and a non-empty list gives the
                // reverse, so only one side is shown.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.discountsListEmpty
                            viewModelIsDiscountsListEmpty = viewModel.isDiscountsListEmpty();
                        }
                    if((dirtyFlags & 0x85L) != 0) {
                        if(viewModelIsDiscountsListEmpty) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.discountsListEmpty ? View.VISIBLE : View.GONE
                    viewModelAndViewModelIsDiscountsListEmptyGon3 = ((viewModelIsDiscountsListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.discountsListEmpty ? View.GONE : View.VISIBLE
                    viewModelAndViewModelIsDiscountsListEmptyGon3_1 = ((viewModelIsDiscountsListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0xc1 adds the discountsList bit. The list reference is only read here and
                // handed to bindList below, which receives null when there is no view model.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.discountsList
                            viewModelDiscountsList = viewModel.getDiscountsList();
                        }
                }

                        // Mask 0xa1 adds the editable bit. The button is VISIBLE only while the
                        // view model reports editable, and GONE when there is no view model.
                        if ((dirtyFlags & 0xa1L) != 0) {
                                if (viewModel != null) {
                                    // read viewModel.editable
                                    viewModelIsEditable = viewModel.isEditable();
                                }
                            if((dirtyFlags & 0xa1L) != 0) {
                                if(viewModelIsEditable) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }


                                // read viewModel.editable ? View.VISIBLE : View.GONE
                                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditableViewM = ((viewModelIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // Mask 0x89 adds the showEmptyView bit; the result drives mboundView3
                        // only.
                        if ((dirtyFlags & 0x89L) != 0) {
                                if (viewModel != null) {
                                    // read viewModel.showEmptyView
                                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyView = viewModel.getShowEmptyView();
                                }
                            if((dirtyFlags & 0x89L) != 0) {
                                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyView) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                            }


                                // read viewModel.showEmptyView ? View.VISIBLE : View.GONE
                                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
        }
        if ((dirtyFlags & 0x91L) != 0) {

                // setBackgroundTintList exists only from API 21, so older devices keep the default
                // background tint and get only the icon.
                if (getBuildSdkInt() >= 21) {
                        this.btnAddDiscount.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceBtnTintVar));
                }
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnAddDiscount, viewModelFabButtonIcon);
        }
        // The callback object never changes, so it is attached only on a full rebind (bit 0x80),
        // including the first one scheduled by the constructor.
        if ((dirtyFlags & 0x80L) != 0) {

                this.btnAddDiscount.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                this.btnAddDiscount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditableViewM);
        }
        if ((dirtyFlags & 0x85L) != 0) {

                this.discountsList.setVisibility(viewModelAndViewModelIsDiscountsListEmptyGon3_1);
                this.imageView4.setVisibility(viewModelAndViewModelIsDiscountsListEmptyGon3);
                this.noReviewsSubTitle1.setVisibility(viewModelAndViewModelIsDiscountsListEmptyGon3);
        }
        // Filling the list is delegated to the view class's static bindList, given the
        // discountsList RecyclerView and the current list.
        if ((dirtyFlags & 0xc1L) != 0) {

                com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView.bindList(this.discountsList, viewModelDiscountsList);
        }
        if ((dirtyFlags & 0x89L) != 0) {

                this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmptyViewGone);
        }
    }
    /**
     * Ignores sourceId and the clicked view, since mCallback73 is the only callback. When no
     * PosDiscountsListView has been set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView view = mView;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onFabClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
