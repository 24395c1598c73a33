/*
 * Observable state of one group row and its item rows, kept in step both ways. setChecked pushes
 * the value to every item through setCheckedFromGroup, and an item's own toggle calls back
 * onItemCheckedChanged, which recounts whether all items are checked. Only package code adds
 * items, and addItem sets the group's state without notifying, since it runs while the list is
 * built.
 */
package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.manager.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * One group (category) of the assigned-groups list with its items. Checking the group checks all
 * its items; the group is checked while all of its items are.
 */
public class AssignedGroupViewModel extends BaseObservable {
    private final String name;
    private final String groupSectionText;
    /**
     * Whether the group's checkbox shows; AssignedGroupList passes its selectable flag here.
     */
    private final boolean visible;
    private boolean checked;
    private final List<AssignedItemViewModel> items = new ArrayList<>();

    public AssignedGroupViewModel(String name, String groupSectionText, boolean visible) {
        this.name = name;
        this.groupSectionText = groupSectionText;
        this.visible = visible;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getGroupSectionText() {
        return groupSectionText;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // setCheckedFromGroup does not call back into the group, so there is no loop and no
        // recount per item.
        for (AssignedItemViewModel item : items) {
            item.setCheckedFromGroup(checked);
        }
        notifyPropertyChanged(BR.checked);
    }

    public List<AssignedItemViewModel> getItems() {
        return items;
    }

    void addItem(AssignedItemViewModel item) {
        items.add(item);
        checked = isAllItemsChecked();
    }

    void onItemCheckedChanged() {
        boolean allChecked = isAllItemsChecked();
        if (checked != allChecked) {
            checked = allChecked;
            notifyPropertyChanged(BR.checked);
        }
    }

    private boolean isAllItemsChecked() {
        // An empty group is never reported as all checked.
        if (items.isEmpty()) {
            return false;
        }
        for (AssignedItemViewModel item : items) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }
}
