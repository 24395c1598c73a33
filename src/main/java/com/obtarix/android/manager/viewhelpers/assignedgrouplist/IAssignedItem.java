package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import com.obtarix.android.manager.models.organization.CategoryModel;

import java.util.List;

/**
 * An item (service or resource) that can be assigned to another, shown grouped by its categories.
 */
public interface IAssignedItem {
    long getId();

    String getName();

    boolean isDeleted();

    boolean isHidden();

    List<CategoryModel> getCategories();

    /**
     * @return the ids of the items of the other kind assigned to this one (may be null).
     */
    List<Long> getItemsIds();
}
