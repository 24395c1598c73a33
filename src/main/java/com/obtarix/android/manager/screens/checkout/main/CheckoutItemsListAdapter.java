/*
 * Feeds a list of ready-made CheckoutItem rows to a list view, sorted by invoice item type.
 * setItems sorts the given list in place and refreshes the view. getView hands back the stored row
 * itself, so rows are not recycled and each position shows the same view object. Sorting puts
 * bookings first, then products, then any other type, and gift certificates last.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutItemsListAdapter extends BaseAdapter {

    private final static String TAG = CheckoutItemsListAdapter.class.getSimpleName();

    @Inject protected CrashData crashData;

    private List<CheckoutItem> checkoutItems;
    private CheckoutItemComparator checkoutItemComparator = new CheckoutItemComparator();

    public CheckoutItemsListAdapter() {
        JavaUtils.inject(this);
    }

    public void setItems(List<CheckoutItem> items) {
        this.checkoutItems = items;
        // The adapter keeps the caller's list, so the sort reorders that list too. It must not be
        // null here, even though getCount tolerates a null list.
        Collections.sort(checkoutItems, checkoutItemComparator);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return checkoutItems == null ? 0 : checkoutItems.size();
    }

    @Override
    public Object getItem(int position) {
        return checkoutItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when setItems re-sorts.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
         // convertView is ignored; the prebuilt row at that position is returned as it is.
         return (CheckoutItem)getItem(i);
    }

    public class CheckoutItemComparator implements Comparator<CheckoutItem> {
        private final String TAG = InvoiceItemComparator.class.getSimpleName();

        @Override
        public int compare(CheckoutItem checkoutItem1, CheckoutItem checkoutItem2) {

            InvoiceItemModel invoiceItemModel1 = checkoutItem1.getInvoiceItemModel();
            InvoiceItemModel invoiceItemModel2 = checkoutItem2.getInvoiceItemModel();
            
            if (invoiceItemModel1 == null || invoiceItemModel2 ==null) {
                return 0; // Items without a model are treated as equal
            }


            // Types that match ignoring case rank equal, and the stable sort keeps their incoming
            // order.
            if (invoiceItemModel1.getType().equalsIgnoreCase(invoiceItemModel2.getType())) {
                return 0;
            }

            // Example: BOOKING against PRODUCT gives -1, PRODUCT against BOOKING gives 1, PRODUCT
            // against any other type gives -1, and GIFTCERT against any different type gives 1.
            switch (invoiceItemModel1.getType().toUpperCase(Locale.ROOT)) {
                case "BOOKING": {
                    return -1;
                }
                case "GIFTCERT": {
                    return 1;
                }
                case "PRODUCT": {
                    if ("BOOKING".equalsIgnoreCase(invoiceItemModel2.getType())) {
                        return 1;
                    }
                    else {
                        return -1;
                    }
                }
            }

            // Any other type goes after BOOKING and PRODUCT and before GIFTCERT.
            String type2 = invoiceItemModel2.getType();
            // Reached only when the first type is none of the three named ones.
            if ("GIFTCERT".equalsIgnoreCase(type2)) {
                return -1;
            }
            if ("BOOKING".equalsIgnoreCase(type2) || "PRODUCT".equalsIgnoreCase(type2)) {
                return 1;
            }
            return 0;
        }
    }
}
