/*
 * Keeps the full list of gift certificates plus a filtered list that backs a RecyclerView. A new
 * list is sorted newest issue day first, then filtered by the current search text against each
 * code and email. Each filter pass rebuilds the filtered list, redraws every row and asks the
 * activity to rebuild its options menu. Each bound row gets a fresh PosGiftCertItemViewModel set
 * on its data binding.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.GiftCertModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class PosGiftCertsListAdapter extends RecyclerView.Adapter<PosGiftCertsListAdapter.MyViewHolder> {

    private static final String TAG = PosGiftCertsListAdapter.class.getSimpleName();
    @Inject
    protected TimeUtils timeUtils;
    @Inject
    protected ActivityHelper activityHelper;

    /**
     * List as last given to setGiftCertsList; row positions index filteredList, not this one.
     */
    private List<GiftCertModel> giftCertsList = new ArrayList<>();
    private List<GiftCertModel> filteredList = new ArrayList<>();
    /**
     * Empty at start, so every certificate matches until text is typed.
     */
    private String searchString = "";

    /**
     * Sorts by issue day descending: when o1 was issued on an earlier day than o2 it returns 1, so
     * o1 goes after o2. Same-day entries compare equal and keep their input order because
     * Collections.sort is stable.
     */
    private Comparator<GiftCertModel> comparator = new Comparator<GiftCertModel>() {
        @Override
        public int compare(GiftCertModel o1, GiftCertModel o2) {
            LocalDate date1 = timeUtils.IsoToLocalDate(o1.getLocalissuedate());
            LocalDate date2 = timeUtils.IsoToLocalDate(o2.getLocalissuedate());

            if (date1.isBefore(date2)) {
                return 1;
            } else if (date1.isAfter(date2)) {
                return -1;
            }
            return 0;
        }
    };

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_settings_pos_giftcert_list_item,
                parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder::position: " + position);
        if (JavaUtils.isEmpty(filteredList)) {
            return;
        }

        GiftCertModel giftCertModel = filteredList.get(position);
        PosGiftCertItemViewModel viewModel = new PosGiftCertItemViewModel(giftCertModel);
        holder.bind(viewModel);
    }

    @Override
    public int getItemCount() {
        if (filteredList == null) {
            return 0;
        }

        Log.i(TAG, "getItemCount::" + filteredList.size());
        return filteredList.size();
    }

    public List<GiftCertModel> getGiftCertsList() {
        return giftCertsList;
    }

    /**
     * A null list empties the held list; a non-null one is kept by reference and sorted in place,
     * so the caller's list takes on the newest-first order.
     */
    void setGiftCertsList(List<GiftCertModel> giftCertsList) {
        if(giftCertsList != null) {
            this.giftCertsList = giftCertsList;
        } else {
            this.giftCertsList.clear();
        }
        Collections.sort(this.giftCertsList, comparator);
        filter();
    }

    void setSearchString(String searchString) {
        if(searchString == null) {
            searchString = "";
        }
        // Changing only letter case, such as "ab" to "AB", skips the refilter; the older casing is
        // kept, which does not matter because matching uppercases both sides.
        if(this.searchString.equalsIgnoreCase(searchString)) {
            return;
        }
        this.searchString = searchString;
        filter();
    }

    private void filter() {
        // Rebuilt from scratch each pass, so entries hidden by a narrower search return when the
        // search widens.
        filteredList.clear();
        for(GiftCertModel giftCert : giftCertsList) {
            if(!isIncludedOnFilter(giftCert)) {
                continue;
            }
            filteredList.add(new GiftCertModel(giftCert));
        }
        // Invalidating the menu lets the screen show or hide its search action, which depends on
        // the item count.
        notifyDataSetChanged();
        activityHelper.invalidateOptionsMenu();
    }

    private boolean isIncludedOnFilter(GiftCertModel giftCert) {
        // Both sides are uppercased, so search "ab" matches code "XAB12"; the email is checked
        // only when the code does not match.
        if(JavaUtils.isEmpty(searchString)) {
            return true;
        }
        String upperSearchString = searchString.toUpperCase();

        boolean includedOnFilter;
        includedOnFilter  = giftCert.getCode().toUpperCase().contains(upperSearchString);
        includedOnFilter = includedOnFilter || giftCert.getEmail().toUpperCase().contains(upperSearchString);

        return includedOnFilter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PosGiftCertItemViewModel viewModel) {
            // 198 is the generated data binding id of the layout's view model variable
            binding.setVariable(198, viewModel);
            binding.executePendingBindings();
        }
    }
}
