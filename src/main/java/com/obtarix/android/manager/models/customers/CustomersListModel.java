/*
 * Holds a list of customers as BaseCustomerModel entries and offers add, remove, clear and logging
 * helpers over it. addItem wraps each CustomerModel in a new BaseCustomerModel and can first drop
 * an entry with the same id. A Parcelable wrapper carries only the list across parcels.
 */
package com.obtarix.android.manager.models.customers;

import android.util.Log;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Base model of list of customers.
 */
@Parcel
public class CustomersListModel extends AbstractBaseResponse {
    private static final String TAG = "CustomersListModel";

    /**
     * Starts as an empty list; once setBaseCustomerModels passes null, clear, size, add and print
     * throw NullPointerException.
     */
    protected List<BaseCustomerModel> baseCustomerModels = new ArrayList<>();

    //PARCELER
    public CustomersListModel() {
    }

    public CustomersListModel(Throwable t) {
        super(t);
    }

    private CustomersListModel(List<CustomerModel> customerModels) {

    }

    public static CustomersListModel createWithError(Throwable t) {
        return new CustomersListModel(t);
    }

    public void clear() {
        baseCustomerModels.clear();
    }

    public List<BaseCustomerModel> getBaseCustomerModels() {
        return baseCustomerModels;
    }

    public void setBaseCustomerModels(List<BaseCustomerModel> baseCustomerModels) {
        this.baseCustomerModels = baseCustomerModels;
    }

    /**
     * With replace set, any entry with the same id is removed first and the new one appended, so
     * an edited customer moves to the end, e.g. replacing id 5 in [5, 7] gives [7, 5].
     */
    public void addItem(CustomerModel customerModel, boolean replace) {
        BaseCustomerModel baseCustomerModel = new BaseCustomerModel(customerModel);

        if (replace) {
            removeItem(customerModel.getId());
        }

        baseCustomerModels.add(baseCustomerModel);
    }

    /**
     * Removes only the first entry whose id matches; an id not present leaves the list unchanged.
     */
    public void removeItem(long id) {
        BaseCustomerModel sortedRemove = null;
        for (BaseCustomerModel baseCustomerModel : baseCustomerModels) {
            if (baseCustomerModel.getId() == id) {
                sortedRemove = baseCustomerModel;
                break;
            }
        }
        if (sortedRemove != null) {
            baseCustomerModels.remove(sortedRemove);
        }
    }

    public int size() {
        return baseCustomerModels.size();
    }

    public void print() {
        print(baseCustomerModels);
    }

    /**
     * Logs one info line per entry at the shared tag; an empty list logs nothing.
     */
    public static void print(List<BaseCustomerModel> baseCustomerModels) {
        for (BaseCustomerModel baseCustomerModel : baseCustomerModels) {
            Log.i(TAG, baseCustomerModel.toString());
        }
    }
}
