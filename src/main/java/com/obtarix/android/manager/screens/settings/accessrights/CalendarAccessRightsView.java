/*
 * Configures the shared specific-rights screen for calendar access. The constructor gives the view
 * logic its two rights keys, onViewAttached relabels the enable switch and both radio buttons
 * after the base setup, and getTitle returns the localized calendar title.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;

import com.obtarix.android.manager.R;

public class CalendarAccessRightsView extends SpecificRightsBaseView {

    private static final String TAG = CalendarAccessRightsView.class.getSimpleName();

    public CalendarAccessRightsView() {
        this(null);
    }

    public CalendarAccessRightsView(Bundle extras) {
        super(extras);
        // The keys are set at construction so they are in place before populateUi asks the view
        // logic about existing rights on resume.
        viewLogic.setSpecificAccessStrings("viewcalendar", "editcalendar");
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        setUiTxt(R.string.calendar_access_rights_enable,
                R.string.calendar_access_rights_rdoView,
                R.string.calendar_access_rights_rdoModify);

    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.addl_access_calendar);
    }
}
