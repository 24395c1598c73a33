/*
 * Configures the specific-rights screen for reviews. The constructor passes the view and publish
 * keys to the view logic, and onViewAttached applies the review labels to the switch and radio
 * buttons.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;

import com.obtarix.android.manager.R;

public class ReviewAccessRightsView extends SpecificRightsBaseView {

    private static final String TAG = ReviewAccessRightsView.class.getSimpleName();

    public ReviewAccessRightsView() {
        this(null);
    }

    public ReviewAccessRightsView(Bundle extras) {
        super(extras);
        // Here the second, modify-position key grants publishing rather than editing.
        viewLogic.setSpecificAccessStrings("viewreviews", "publishreviews");
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        setUiTxt(R.string.review_access_rights_enable,
                R.string.review_access_rights_rdoView,
                R.string.review_access_rights_rdoModify);

    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.addl_access_review);
    }
}
