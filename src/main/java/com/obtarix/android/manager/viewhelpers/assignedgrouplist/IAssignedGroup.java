package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

/**
 * A group (category) the assigned items are listed under.
 */
public interface IAssignedGroup {
    long getId();

    String getValue();

    String getType();

    boolean isDeleted();
}
