package com.obtarix.android.manager.viewhelpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHelper {
    /**
     * Refresh list
     */
    public static void notifyDataSetChanged (ListView listView, BaseAdapter adapter){
        adapter.notifyDataSetChanged();
        // The height is recomputed after every data change so the list is sized to its whole
        // content.
        ListViewHelper.setListViewHeightToItems(listView);
    }

    public static void setAdapter (ListView listView, BaseAdapter adapter) {
        listView.setAdapter(adapter);
        ListViewHelper.setListViewHeightToItems(listView);
    }


    /**
     * Measures every list item and sets the ListView height to the sum of
     * the item heights plus the dividers between them.
     * @param myListView
     */
    private static void setListViewHeightToItems(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            //no adapter, nothing to measure
            return;
        }
        //sum up the measured heights of all items
        int totalHeight = 0;
        for (int i = 0; i < myListAdapter.getCount(); i++) {
            // A null convertView means every item view is built fresh just for measuring.
            View listItem = myListAdapter.getView(i, null, myListView);
            // Spec 0 is UNSPECIFIED, so each item takes its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //apply the total height including dividers to the list view
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Example: 3 items of 50px and a 2px divider give 150 + 2*2 = 154. With no items, max
        // keeps the divider part at 0.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }
}
