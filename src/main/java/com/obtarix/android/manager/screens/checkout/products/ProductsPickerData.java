package com.obtarix.android.manager.screens.checkout.products;

import com.obtarix.android.manager.models.pos.settings.PosProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's products, each with its picked count, and the total of amount times count that
 * ProductsPickerViewLogic computes over them.
 */
public class ProductsPickerData {
    private final static String TAG = ProductsPickerData.class.getSimpleName();

    private final List<ListItem> itemList = new ArrayList<>();
    private float totalAmount;

    public ProductsPickerData() {
    }

    public List<ListItem> getItemList() {
        return itemList;
    }

    public void addProductItem(ListItem item) {
        itemList.add(item);
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        return TAG + "{ itemList = " + itemList + ", totalAmount = " + totalAmount + "}";
    }

    /**
     * One product and how many of it are picked.
     */
    public static class ListItem {
        public PosProductModel product;
        public int count;

        public ListItem(PosProductModel product, int count) {
            this.product = product;
            this.count = count;
        }

        @Override
        public String toString() {
            return "ListItem{ product = " + product + ", count = " + count + "}";
        }
    }
}
