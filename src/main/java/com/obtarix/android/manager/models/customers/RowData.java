package com.obtarix.android.manager.models.customers;

/**
 * Gives a contact row's data string and whether the row is marked primary.
 */
public interface RowData {

    String getData();

    boolean isPrimary();

}
