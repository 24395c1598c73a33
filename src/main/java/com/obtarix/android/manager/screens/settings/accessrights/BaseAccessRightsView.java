/*
 * Shared base for the access-rights screens. It holds the injected AccessRightsViewLogic, hands
 * the controller's bundle to it in initArguments, wires an optional enable switch and shows a done
 * item in the options menu. Subclasses customise the email, the rights list, how enabling is shown
 * and what done does. By default done saves the email and rights through viewLogic and navigates
 * back from the save callback.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.settings.accessrights.AccessRightsViewLogic;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseAccessRightsView extends BaseController implements CompoundButton.OnCheckedChangeListener
{
    // region Private Static Fields
    private static final String TAG = BaseAccessRightsView.class.getSimpleName();
    // endregion Private Static Fields

    // region Injected Fields
    @Inject
    protected AccessRightsViewLogic viewLogic;
    // endregion Injected Fields

    // region View Fields
    protected Switch                    switchEnable;
    // endregion View Fields

    public BaseAccessRightsView()
    {
        this(null);
    }
    public BaseAccessRightsView(Bundle args)
    {
        super(args);
    }

    // region BaseController Overrides
    @Override
    protected void bindViewsToIntents()
    {
        // The switch is optional: screens whose layout lacks R.id.switchEnable get null here, and
        // showEnabled checks for that.
        switchEnable = (Switch) this.findViewById(R.id.switchEnable);
        if (switchEnable != null)
        {
            switchEnable.setOnCheckedChangeListener(this);
        }
    }
    @Override
    protected void initArguments()
    {
        viewLogic.initArguments(this.getBundle());
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_done, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_accept :
                this.onDoneClick();
                return true;
            default:
                return false;
        }
    }
    @Override
    public boolean hasOptionsMenu()
    {
        return true;
    }
    // endregion BaseController Overrides

    // region CompoundButton.OnCheckedChangeListener Implementation
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Both user taps and programmatic setChecked calls that change the state arrive here and
        // go through the overridable showEnabled.
        this.showEnabled(isChecked);
    }
    // endregion CompoundButton.OnCheckedChangeListener Implementation

    // region Inner-class Specialization Methods
    protected String getEmailAddress() { return viewLogic.getEmailAddress(); }
    protected List<String> getRightsList()
    {
        return viewLogic.getRightsList();
    }
    protected void showEnabled(boolean isChecked)
    {
        if (switchEnable != null)
        {
            // Setting the state the switch already has does not call the listener again, so this
            // does not loop back into onCheckedChanged.
            switchEnable.setChecked(isChecked);
        }
    }
    /* Package */ void saveAccessRights(Callbacks.Callback onRightsSaved)
    {
        // Email and rights come from the overridable getters, so subclasses decide what is sent;
        // onRightsSaved is passed to viewLogic, which decides when it runs.
        viewLogic.saveAccessRights(this.getEmailAddress(), this.getRightsList(), onRightsSaved);
    }
    /* Package */ void onDoneClick()
    {
        this.saveAccessRights(() -> this.goBack());
    }
    // endregion Inner-class Specialization Methods
}
