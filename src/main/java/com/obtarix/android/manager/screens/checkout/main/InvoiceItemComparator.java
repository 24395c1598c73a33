/*
 * Sorts booking items ahead of product items. Every other pair compares as equal, including two
 * bookings, two products and items of any other type.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.manager.models.pos.InvoiceItemModel;

import java.util.Comparator;

public class InvoiceItemComparator implements Comparator<InvoiceItemModel> {
    private static final String TAG = InvoiceItemComparator.class.getSimpleName();

    @Override
    public int compare(InvoiceItemModel obj1, InvoiceItemModel obj2) {
        if(obj1.isTypeBooking() && obj2.isTypeProduct()){
            return -1;
        }
        else if(obj1.isTypeProduct() && obj2.isTypeBooking()){
            return 1;
        }
        else{
            return 0;
        }
    }
}
