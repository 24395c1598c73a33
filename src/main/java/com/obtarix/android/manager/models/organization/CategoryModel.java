/*
 * Carries one category read from a server response, or an error result: the Throwable constructor
 * and createWithError pass the error to the AbstractBaseResponse constructor. The id, value, type
 * and deleted getters also implement IAssignedGroup, so assigned-group list code can use a
 * category directly, while order is reachable only through this class.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedGroup;

/**
 * One service or resource category of the service provider. The type is "service-category" or
 * "resource-category"; value is the name shown.
 */
public class CategoryModel extends AbstractBaseResponse implements IAssignedGroup {
    private long id;
    private String value;
    private String type;
    private int order;
    private boolean deleted;

    public CategoryModel() {
    }

    public CategoryModel(Throwable error) {
        super(error);
    }

    /**
     * Wraps a failure in a CategoryModel so that callers expecting a category get the error in the
     * same type. Its other fields keep their defaults: id 0, value and type null, order 0, deleted
     * false.
     */
    public static CategoryModel createWithError(Throwable error) {
        return new CategoryModel(error);
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        return "CategoryModel{" +
                "id=" + id +
                ", value='" + value + '\'' +
                ", type='" + type + '\'' +
                ", order=" + order +
                ", deleted=" + deleted +
                '}';
    }
}
