/*
 * A paged response whose children are CustomerModel entries, plugging into PaginatedResponse
 * through getChildren, addChild and addChildrenOf so pages can be appended to one another.
 */
package com.obtarix.android.manager.models.customers;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CustomersModel extends PaginatedResponse {

    private static final String TAG = "CustomersModel";

    /**
     * Starts empty so addChild and addChildrenOf can append without a null check.
     */
    protected List<CustomerModel> customers = new ArrayList<>();

    public CustomersModel() {

    }

    public CustomersModel(Throwable t) {
        super(t);
    }

    public static CustomersModel createWithError(Throwable t) {
        return new CustomersModel(t);
    }

    public List<CustomerModel> getCustomers() {
        return customers;
    }

    @Override
    public List<? extends AbstractBaseResponse> getChildren() {
        return getCustomers();
    }

    @Override
    public void addChild(AbstractBaseResponse child) {
        // The child must be a CustomerModel, otherwise the cast throws ClassCastException.
        customers.add((CustomerModel) child);
    }

    @Override
    public void addChildrenOf(PaginatedResponse parent) {
        CustomersModel customersModel = (CustomersModel) parent;
        // parent must be a CustomersModel; its customers are appended after the current ones, e.g.
        // 20 held plus a 20-customer page gives 40 in load order.
        customers.addAll(customersModel.getCustomers());
    }

    public void setCustomers(List<CustomerModel> customers) {
        this.customers = customers;
    }

}
