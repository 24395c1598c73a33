/*
 * Shows the states or provinces of one country as a selectable list and hands the chosen one back
 * to the previous screen. initArguments reads the country code and any current state code from the
 * bundle, and onViewAttached relies on both. That method loads the country's state names through
 * StatesUtil, turns the current code into a name so it can be marked, and attaches a
 * StateListAdapter with this class as its click listener. A click turns the chosen name back into
 * a code and returns it through goBack.
 */
package com.obtarix.android.manager.screens.misc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.util.StatesUtil;
import com.obtarix.android.manager.viewhelpers.StateListAdapter;

import java.util.List;

import javax.inject.Inject;

public class StateListView extends BaseController implements AdapterView.OnItemClickListener {
    private static final String TAG = StateListView.class.getSimpleName();
    private List<String> statesList;
    private String stateProvinceCode; /* Currently selected state/province code */
    private String stateProvinceName; /* Can be obtained from the code */
    private String countryCode;

    @Inject
    protected StatesUtil statesUtil;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    public StateListView() {
        this(null);
    }

    public StateListView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_state_list;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        LinearLayoutManager layoutManager = new LinearLayoutManager(appHelper.getAppContext());
        recyclerView.setLayoutManager(layoutManager);

        // statesList is kept in a field because onItemClick looks up the clicked position in this
        // same list.
        statesList = statesUtil.getStates(countryCode);
        // The name lookup runs only when a code was supplied. Without one, the adapter gets the
        // previous stateProvinceName, which is null on the first attach.
        if (JavaUtils.isNotEmpty(stateProvinceCode)) {
            stateProvinceName = statesUtil.getStateFromCode(countryCode, stateProvinceCode);
        }
        StateListAdapter adapter = new StateListAdapter(statesList, stateProvinceName);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getBundle();
        stateProvinceCode = bundle.getString("BUNDLE_PARAM_STATE");
        countryCode = bundle.getString("BUNDLE_PARAM_COUNTRY");
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.select_state);
    }

    /*
     Item list has been clicked()
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the same list that was given to the adapter. The code is then derived
        // from the clicked name instead of being stored per row.
        stateProvinceName = statesList.get(position);
        stateProvinceCode = statesUtil.getCodeFromState(countryCode, stateProvinceName);
        Bundle response = new Bundle();
        // The code goes back under the same key that initArguments reads. This class's simple name
        // under BUNDLE_PARAM_RETURN_FROM_SCREEN tells the receiving screen which screen produced
        // the result.
        response.putString("BUNDLE_PARAM_STATE", stateProvinceCode);
        response.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", StateListView.class.getSimpleName());
        goBack(response);
    }
}
