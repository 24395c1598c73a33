/*
 * Observable check state of one item row, tied to its group. setChecked is the user path and tells
 * the group to recount its own box, while setCheckedFromGroup is the group's path and does not
 * call the group back, so a group toggle does not recurse.
 */
package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.manager.BR;

/**
 * One item row of an assigned group: the item, whether it is assigned, and whether its checkbox
 * shows.
 */
public class AssignedItemViewModel extends BaseObservable {
    private final IAssignedItem assignedItem;
    private final AssignedGroupViewModel group;
    private boolean checked;
    /**
     * Whether the checkbox shows; fixed at construction.
     */
    private boolean visible;

    public AssignedItemViewModel(AssignedGroupViewModel group, IAssignedItem assignedItem, boolean checked, boolean visible) {
        this.group = group;
        this.assignedItem = assignedItem;
        this.checked = checked;
        this.visible = visible;
    }

    @Bindable
    public IAssignedItem getAssignedItem() {
        return assignedItem;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * A user toggle also updates the group's own checkbox.
     */
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so a data-binding echo neither notifies nor touches
        // the group.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
        // Called after the field changes, so the group's recount sees the new value.
        group.onItemCheckedChanged();
    }

    void setCheckedFromGroup(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }
}
