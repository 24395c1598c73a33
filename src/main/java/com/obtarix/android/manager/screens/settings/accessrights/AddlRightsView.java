/*
 * Screen listing further access-right categories, each of which opens its own detail screen
 * through viewLogic. It reuses BaseAccessRightsView for the shared viewLogic and the optional
 * switch lookup. It turns off the options menu, so this screen offers no done action and saves
 * nothing itself. On the path from AccessRightsMainView, the rights are saved before this screen
 * opens.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.manager.R;
import com.jakewharton.rxbinding2.view.RxView;

public class AddlRightsView extends BaseAccessRightsView
{
    // region Private Static Fields
    private static final String TAG = AddlRightsView.class.getSimpleName();
    // endregion Private Static Fields

    // region Butter Knife Fields
    @BindView(R.id.txtAddlAccessNote)
    protected TextView                  txtAddlAccessNote;
    @BindView(R.id.txtCalendarAccess)
    protected TextView                  txtCalendarAccess;
    @BindView(R.id.txtReviewAccess)
    protected TextView                  txtReviewAccess;
    @BindView(R.id.txtCustomersAccess)
    protected TextView                  txtCustomersAccess;
    @BindView(R.id.txtSettingsAccess)
    protected TextView                  txtSettingsAccess;
    @BindView(R.id.txtPaymentAccess)
    protected TextView                  txtPaymentAccess;
    @BindView(R.id.commsAccess)
    protected TextView                  commsAccess;
    // endregion Butter Knife Fields

    public AddlRightsView()
    {
        this(null);
    }
    public AddlRightsView(Bundle bundle)
    {
        super(bundle);
    }

    // region BaseAccessRightsView Overrides
    @Override
    protected void bindViewsToIntents()
    {
        // The base call looks up switchEnable if the layout has one; every click subscription is
        // added through add2Disp.
        super.bindViewsToIntents();
        add2Disp(RxView.clicks(txtCalendarAccess).subscribe( __-> viewLogic.gotoScreen(CalendarAccessRightsView.class)));
        add2Disp(RxView.clicks(txtReviewAccess).subscribe( __-> viewLogic.gotoScreen(ReviewAccessRightsView.class)));
        add2Disp(RxView.clicks(txtCustomersAccess).subscribe( __-> viewLogic.gotoScreen(CustomersAccessRightsView.class)));
        add2Disp(RxView.clicks(txtSettingsAccess).subscribe( __-> viewLogic.gotoScreen(SettingsAccessRightsView.class)));
        add2Disp(RxView.clicks(txtPaymentAccess).subscribe( __-> viewLogic.gotoScreen(PaymentAccessRightsView.class)));
        // The communications entry uses a dedicated viewLogic method instead of gotoScreen with a
        // class.
        add2Disp(RxView.clicks(commsAccess).subscribe( __-> viewLogic.gotoCommsAccessScreen()));
    }
    @Override
    public int getLayoutRes() { return R.layout.view_addl_rights; }
    @Override
    public String getTitle()
    {
        return this.getContext().getString(R.string.ar_main_addl);
    }
    @Override
    protected void onViewResume()
    {
        super.onViewResume();
        // The note is set from an HTML string resource on every resume.
        txtAddlAccessNote.setText(baseUtils.fromHtml(this.getResources().getText(R.string.addl_access_note)));
    }

    @Override
    public boolean hasOptionsMenu()
    {
        // Overrides the base class, which returns true, so this screen opts out of the done menu
        // the base class supplies.
        return false;
    }
    // endregion BaseAccessRightsView Overrides

}
