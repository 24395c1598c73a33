/*
 * Concrete binding for the appointment lead time layout. The static block maps four view ids to
 * slots, and the constructor resolves those slots to views and hands them to
 * ViewAppointmentLeadTimeBinding. A long of dirty flags records whether a rebind is pending. Only
 * the AppointmentLeadTimeView variable is accepted, and executeBindings writes nothing into the
 * views; it only clears the flags.
 */
package com.obtarix.android.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarix.android.manager.R;

public class ViewAppointmentLeadTimeBindingImpl extends ViewAppointmentLeadTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns; index 0 holds the
        // root ConstraintLayout, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointmentMinNotice, 1);
        sViewsWithIds.put(R.id.minNoticeTime, 2);
        sViewsWithIds.put(R.id.appointmentMaxTime, 3);
        sViewsWithIds.put(R.id.maxNoticeTime, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewAppointmentLeadTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, the root plus four mapped ids, and passes the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAppointmentLeadTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass parameter order: appointmentMaxTime from slot 3,
        // appointmentMinNotice from 1, maxNoticeTime from 4, minNoticeTime from 2. The 0 is the
        // observed field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x2, which is nonzero,
                // so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 196 is recognised and routed to setView; any other id returns false and
        // changes nothing.
        if (196 == variableId) {
            setView((com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime.AppointmentLeadTimeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime.AppointmentLeadTimeView View) {
        // Only stores the reference; mDirtyFlags is not touched, so this call by itself schedules
        // no rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, consistent with the zero observed field count passed to
        // the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all dirty bits; no variable is read and no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
