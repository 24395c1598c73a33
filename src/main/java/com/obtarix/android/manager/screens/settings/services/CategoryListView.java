/*
 * Shows the organization's active service categories as a radio list and lets the user pick one or
 * add a new one. initUi rebuilds the buttons from OrgInfoDb and pre-checks the category whose id
 * came in the bundle; checking a button sends that id back through goBack. The add button reveals
 * a text field, and the menu's accept action validates the typed name, sends it to the server,
 * refreshes the stored organization info and then redraws the list.
 */
package com.obtarix.android.manager.screens.settings.services;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.CategoryRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CategoryListView extends BaseController implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = CategoryListView.class.getSimpleName();

    /**
     * Assigned directly by CategoryListView__MemberInjector, which needs these fields non-private.
     */
    @Inject protected RequestManager requestManager;
    @Inject protected OrgInfoDb orgInfoDb;

    @BindView(R.id.btnAdd) protected FloatingActionButton btnAdd;
    @BindView(R.id.categoryRadioGroup) protected RadioGroup categoryRadioGroup;
    @BindView(R.id.edtInput) protected EditText edtInput;


    /**
     * Categories loaded by the last initUi; addCategory checks new names against this list for
     * duplicates.
     */
    private List<CategoryModel> serviceCategories;

    /**
     * Defaults to 0 when the bundle has no entry, so nothing is pre-checked unless a category has
     * id 0.
     */
    private long selectedCategoryId;


    public CategoryListView() {
        this(null);
    }

    public CategoryListView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }


    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");

        // The button only reveals the input field; the category is saved from the menu's accept
        // action.
        btnAdd.setOnClickListener(v -> onCategoryAdd());

        initUi();
    }

    @Override
    protected void initArguments() {
        selectedCategoryId = getBundle().getLong("BUNDLE_PARAM_SELECTED_CATEGORY_ID", 0);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_category);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the accept action is handled; any other item returns false.
        switch (item.getItemId()) {
            case R.id.action_accept:
                addCategory();
                return true;
            default:
                break;
        }
        return false;
    }


    private void initUi() {
        edtInput.setVisibility(View.GONE);
        btnAdd.setVisibility(View.VISIBLE);

        edtInput.setText("");

        RadioButton selectedButton = null;

        // Old rows are removed first, so calling initUi again after an add does not duplicate
        // them.
        categoryRadioGroup.removeAllViews();
        serviceCategories = orgInfoDb.getActiveServiceCategories();
        if (JavaUtils.isNotEmpty(serviceCategories)) {
            for (CategoryModel categoryModel : serviceCategories) {
                RadioButton radioButton = createRadioButton();
                radioButton.setText(categoryModel.getValue());

                radioButton.setTag(categoryModel.getId());

                radioButton.setBackgroundResource(R.drawable.textlineborder);

                // Example: with a bundle id of 7, the button for category 7 is remembered for
                // checking; with no match nothing is checked.
                if (selectedCategoryId == categoryModel.getId()) {
                    selectedButton = radioButton;
                }

                categoryRadioGroup.addView(radioButton);
            }
        }

        // check the preselected category without triggering the listener
        categoryRadioGroup.setOnCheckedChangeListener(null);

        if (selectedButton != null) {
            // check works by view id, which RadioGroup assigns to buttons added without one.
            categoryRadioGroup.check(selectedButton.getId());
        }

        // From here on, a tap leaves the screen with the chosen id.
        categoryRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * getDimension already returns pixels, which is why the text size is set with COMPLEX_UNIT_PX.
     */
    private RadioButton createRadioButton() {
        RadioButton radioButton = new RadioButton(getContext());
        int rdimen = getResources().getDimensionPixelSize(R.dimen.main_text_height);
        RadioGroup.LayoutParams rparams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rdimen);
        rparams.setMargins(0, 3, 0, 0);
        radioButton.setLayoutParams(rparams);

        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xlargeTextSize));

        return radioButton;
    }


    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        RadioButton checkedButton = group.findViewById(checkedId);
        // The tag set in initUi holds the category id. This local shadows the field, which stays
        // unchanged because the screen closes.
        long selectedCategoryId = (long) checkedButton.getTag();

        Bundle args = new Bundle();
        args.putLong("BUNDLE_PARAM_SELECTED_CATEGORY_ID", selectedCategoryId);
        args.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
        goBack(args);
    }

    private void onCategoryAdd() {
        edtInput.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.GONE);
        edtInput.requestFocus();
        appHelper.showKeyboard(edtInput);
    }

    private void addCategory() {
        String newCategoryName = edtInput.getText().toString().trim();
        // An empty or all-blank name closes the screen without saving anything.
        if (JavaUtils.isEmpty(newCategoryName)) {
            goBack();
            return;
        }
        // Counted after trimming: a 21-character name shows the length dialog, while 20 is
        // accepted.
        if (newCategoryName.length() > 20) {
            displayHelper.displayDialog(CategoryListView.this, R.string.settings_categories_new_length);
            return;
        }

        // Case is ignored, so "hair" is rejected when "Hair" exists; only the list from the last
        // initUi is checked.
        if (JavaUtils.isNotEmpty(serviceCategories)) {
            for (CategoryModel categoryModel : serviceCategories) {
                String value = categoryModel.getValue();
                if (value.equalsIgnoreCase(newCategoryName)) {
                    displayHelper.displayDialog(CategoryListView.this, R.string.settings_categories_new_duplicate);
                    return;
                }
            }
        }

        callAddCategory(newCategoryName);
    }

    /**
     * The add request runs on the io scheduler. On success, updateOrgInfo follows so the stored
     * data holds the new category before initUi reads it again. A failure in either step becomes a
     * CategoryModel carrying the error, which processCategoryChange shows.
     */
    private void callAddCategory(final String newCategoryName) {
        CategoryRequestModel model = new CategoryRequestModel();
        model.setName(newCategoryName);

        add2Disp(requestManager.addCategory(model)
                .subscribeOn(Schedulers.io())
                .flatMap(cModel -> {
                            if (cModel.isError()) {
                                // A failed add skips the refresh and passes its error model
                                // straight on.
                                return Single.just(cModel);
                            }
                            //Update organization info
                            return orgInfoDb.updateOrgInfo().map(orgModel -> {
                                        if (orgModel.isError()) {
                                            // The add succeeded, but a failed refresh is still
                                            // reported as an error.
                                            return CategoryModel.createWithError(orgModel.getError());
                                        } else {
                                            return cModel;
                                        }
                                    }

                            );
                        }
                )
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .subscribe(this::processCategoryChange));
    }

    private void processCategoryChange(final CategoryModel model) {
        // On error the input field and typed text stay as they were.
        if (OnErrorConsumer.showIfError(model)) {
            return;
        }

        displayHelper.showToast(R.string.settings_categories_new_confirmation_msg);
        appHelper.hideKeyboard();
        // Rebuilds from the refreshed data and hides the field again, so the new category appears.
        initUi();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_category_list;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }
}
