/*
 * Binds the calendar settings layout, wiring one TextView to a click listener that calls
 * onStartWeekOn on the current CalendarSettingsView. The constructor locates the three views,
 * creates the listener once and forces a full bind. executeBindings attaches the listener only on
 * that full bind, because the click handler reads mView at click time rather than capturing it, so
 * setView takes effect on the next click without reattaching. The view model is stored, but
 * nothing in this class reads it.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.generated.callback.OnClickListener;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsView;
import com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsViewModel;

public class ViewSettingsCalendarBindingImpl extends ViewSettingsCalendarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback80;

    /**
     * Three slots: the root ScrollView, the LinearLayout and the clickable TextView.
     */
    public ViewSettingsCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSettingsCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the only bit that executeBindings acts on, so only this call leads to the listener
     * being attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Dispatches on the numeric id to the typed setter and returns false for unknown ids; a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 196: view, 198: viewModel
        if (196 == variableId) {
            setView((CalendarSettingsView) variable);
        }
        else if (198 == variableId) {
            setViewModel((CalendarSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, but executeBindings tests only 0x4, so that pass just
     * clears the flags. The new view is picked up on the next click.
     */
    public void setView(@Nullable CalendarSettingsView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    /**
     * Only stores the reference, with no observer registration, dirty bit or rebind.
     */
    public void setViewModel(@Nullable CalendarSettingsViewModel ViewModel) {
            this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CalendarSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) sets 0x1, which executeBindings does not test; any other id
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModel(CalendarSettingsViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so bits set during the pass survive
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarSettingsView view = mView;
        // The listener object never changes, so attaching it once on a full invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback80);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // view
        CalendarSettingsView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        // A view that is null at click time drops the click silently; neither sourceId nor the
        // clicked View is used.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {

            view.onStartWeekOn();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
