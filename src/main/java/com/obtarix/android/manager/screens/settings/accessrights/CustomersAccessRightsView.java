/*
 * Adapts the specific-rights screen for customer records and adds an import permission. It uses
 * its own layout with an extra import switch and sets that switch from the view logic in
 * populateUi. It also passes the switch state, with the enable switch and radio choices, to
 * getCustomersRightsList instead of the base rights builder.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;

import com.obtarix.android.manager.R;

import java.util.List;

public class CustomersAccessRightsView extends SpecificRightsBaseView {

    private static final String TAG = CustomersAccessRightsView.class.getSimpleName();

    public CustomersAccessRightsView() {
        this(null);
    }

    public CustomersAccessRightsView(Bundle extras) {
        super(extras);
        viewLogic.setSpecificAccessStrings("viewallcustomers", "editallcustomers");
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        setUiTxt(R.string.customers_access_rights_enable,
                R.string.customers_access_rights_rdoView,
                R.string.customers_access_rights_rdoModify);

    }

    /**
     * Lives in view_customers_access_rights, which must also hold the base view's switch, label
     * and radio ids.
     */
    @BindView(R.id.switchImportEnable) protected Switch switchImportEnable;


    @Override
    protected List<String> getRightsList() {
        return viewLogic.getCustomersRightsList(switchEnable.isChecked(),
                rdoView.isChecked(),
                rdoModify.isChecked(),
                switchImportEnable.isChecked());
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.addl_access_customers);
    }

    @Override
    protected void populateUi() {
        // The base call sets the view or modify radio and its enabled state; the import switch is
        // then set on its own from the allowcustomerimport key.
        super.populateUi();
        switchImportEnable.setChecked(viewLogic.containsRights("allowcustomerimport"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_customers_access_rights;
    }

}
