/*
 * Collects an invoice's status, due date, customer id and line items, each stored exactly as its
 * setter received it, with no checks.
 */
package com.obtarix.android.manager.models.pos;

import java.util.List;

/**
 * Body of the create and update invoice requests. Fields left unset are null and are not sent.
 */
public class InvoiceRequestModel {
    private static final String TAG = InvoiceRequestModel.class.getSimpleName();

    protected String status;
    protected String duedate;
    /**
     * customerid is a boxed Long, so it can stay null. setCustomerid takes a primitive long, so
     * once set it cannot be put back to null through the setter.
     */
    protected Long customerid;
    protected List<InvoiceItemModel> items;

    public InvoiceRequestModel() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public Long getCustomerid() {
        return customerid;
    }

    public void setCustomerid(long customerid) {
        this.customerid = customerid;
    }

    public List<InvoiceItemModel> getItems() {
        return items;
    }

    public void setItems(List<InvoiceItemModel> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // items is printed through the list's own toString, so each InvoiceItemModel's toString
        // decides how the line items appear.
        return TAG + "{ status = " + status + ", duedate = " + duedate + ", customerid = " + customerid +
                ", items = " + items + "}";
    }
}
