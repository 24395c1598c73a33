/*
 * Settings screen for point-of-sale gift certificates: it shows a searchable list of certificates
 * and saves their on/off setting. initArguments creates the view model, seeds the enabled flag
 * from the bundle without saving and requests the list; inflateView wires the view model into the
 * binding and registers this screen as its change listener. A flag change through the view model
 * ends in done(), which posts the setting, then either reverts the flag or confirms it and reloads
 * the list. A search bar opened from the options menu feeds typed text to the adapter's filter.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsPosGiftcertsBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.GiftCertsModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsGiftCertsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.viewhelpers.GiftCertListItemRow;

import javax.inject.Inject;

public class PosGiftCertsView extends BaseController implements Callbacks.Callback {

    private static final String TAG = PosGiftCertsView.class.getSimpleName();

    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected RequestManager requestManager;
    @BindView(R.id.searchLayout)
    protected RelativeLayout searchLayout;
    @BindView(R.id.edtSearch)
    protected EditText edtSearch;
    @BindView(R.id.searchLayoutDivider)
    protected View searchLayoutDivider;
    @BindView(R.id.txtCancel)
    protected TextView txtCancel;
    private PosGiftCertsViewModel posGiftCertsViewModel;
    /**
     * Each text change goes straight to the adapter; this dereferences posGiftCertsViewModel, so
     * initArguments must have set it before text arrives.
     */
    private JavaUtils.TextWatcherHelper textWatcherHelper = new JavaUtils.TextWatcherHelper() {

        @Override
        public void afterTextChanged(Editable s) {
            String searchString = s.toString();
            posGiftCertsViewModel.getListAdapter().setSearchString(searchString);
        }
    };

    public PosGiftCertsView() {
        this(null);
    }

    public PosGiftCertsView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        // Shares this screen's disposable container with GiftCertListItemRow through a static
        // setter.
        GiftCertListItemRow.setDisposables(getDisposables());

        txtCancel.setOnClickListener(v -> cancelSearch());
    }

    @Override
    protected void initArguments() {
        // The view model must exist before the bundle flag is written into it and before the list
        // reply reaches its adapter.
        posGiftCertsViewModel = getPosGiftCertsViewModel();
        getParamsFromBundle();
        getGiftCertsList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        initRecyclerView();
        edtSearch.addTextChangedListener(textWatcherHelper);

        return view;
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Checked on every resume, so the dialog appears again each time the screen returns while
        // payments are off.
        if(!getPosGiftCertsViewModel().isPaymentsEnabled()) {
            managerDialogs.showGiftCertPaymentsRequiredDialog();
        }
        checkDeepLinks();
    }

    @NonNull
    @Override
    protected ViewGroup inflateView(@NonNull ViewGroup container) {
        binding = ViewSettingsPosGiftcertsBinding.inflate(inflater, container, false);
        getBinding().setView(this);

        // Registered here so a flag change through setGiftcertenabled reaches done() and starts a
        // save request.
        posGiftCertsViewModel.setGiftCertsChangedListener(this);

        getBinding().setViewModel(posGiftCertsViewModel);

        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The search icon is offered only outside search mode and only when the filtered list has
        // rows; the adapter invalidates the menu after each filter pass, so this is evaluated
        // again.
        if (!getPosGiftCertsViewModel().editMode.get()) {
            if(posGiftCertsViewModel.getListAdapter().getItemCount() > 0) {
                menuInflater.inflate(R.menu.menu_search_ord, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_action_search:
                // The icon is hidden in search mode, so selecting it always opens the search bar.
                toggleSearch(!getPosGiftCertsViewModel().editMode.get());
                return true;
        }

        return false;
    }

    @NonNull
    @Override
    public GoBackResult onBackPressed() {
        // While search is open, Back closes it and reports the press as handled instead of leaving
        // the screen.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            cancelSearch();
            return new GoBackResult(true);
        }
        return super.onBackPressed();
    }

    private void checkDeepLinks() {
        if (getBundle() == null) {
            return;
        }

        String path = getBundle().getString("path");

        if (path == null) {
            return;
        }

        // A deep link into this screen reloads the setting from the server and applies it with
        // internalSetGiftcertenabled, which updates the switch without sending a save back.
        if (path.contains("settings/giftcerts")) {
            add2Disp(requestManager.getGiftCertsSettings()
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe((posSettingsGiftCertsModel) -> {
                        posGiftCertsViewModel.internalSetGiftcertenabled(posSettingsGiftCertsModel.isGiftcertenabled());
                    }, OnErrorConsumer::showError));
        }
    }

    private void cancelSearch() {
        toggleSearch(false);
    }

    private void toggleSearch(boolean editMode) {
        // Clearing the text fires the text watcher, so the adapter filter resets and every
        // certificate shows again when search closes.
        edtSearch.setText("");
        if (editMode) {
            searchLayout.setVisibility(View.VISIBLE);
            searchLayoutDivider.setVisibility(View.VISIBLE);
            getPosGiftCertsViewModel().editMode.set(true);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchLayoutDivider.setVisibility(View.GONE);
            getPosGiftCertsViewModel().editMode.set(false);
        }
        activityHelper.invalidateOptionsMenu();
    }

    private ViewSettingsPosGiftcertsBinding getBinding() {
        return (ViewSettingsPosGiftcertsBinding) binding;
    }

    private void initRecyclerView() {
        getBinding().giftCertsListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().giftCertsListView.setLayoutManager(layoutManager);
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        // Zero here; the layout is inflated through the binding in inflateView.
        return 0;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings_pos_gift_certs);
    }

    @Override
    public void done() {
        saveGiftCertsSettings();
    }

    private void getParamsFromBundle() {
        // Uses the internal setter, so seeding from the bundle records no previous state and
        // triggers no save.
        posGiftCertsViewModel.internalSetGiftcertenabled(getBundle().getBoolean("BUNDLE_PARAM_SETTINGS_GIFT_CERT_ENABLED"));
    }

    private PosGiftCertsViewModel getPosGiftCertsViewModel() {
        if (posGiftCertsViewModel == null) {
            posGiftCertsViewModel = new PosGiftCertsViewModel();
        }
        return posGiftCertsViewModel;
    }

    private void saveGiftCertsSettings() {
        // Sends isGiftcertenabled, which is false whenever payments are off even if the local flag
        // is true.
        PosSettingsGiftCertsModel giftCertsModel = new PosSettingsGiftCertsModel(posGiftCertsViewModel.isGiftcertenabled());

        add2Disp(requestManager.saveGiftCertsSettings(giftCertsModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGiftCertsSettings, new OnErrorConsumer(true) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        // A failed request restores the flag to its value from before the user's
                        // change.
                        posGiftCertsViewModel.revertGiftCertsSetting();
                    }
                }));
    }

    private void processGiftCertsSettings(@NonNull PosSettingsGiftCertsModel changedPosSettingsGiftCertsModel) {

        // An error carried inside a normal response is shown and reverts the flag the same way a
        // network failure does.
        if (OnErrorConsumer.showIfError(changedPosSettingsGiftCertsModel)) {
            posGiftCertsViewModel.revertGiftCertsSetting();
            return;
        }

        boolean giftCertsEnabled = changedPosSettingsGiftCertsModel.isGiftcertenabled();

        // Applies the value the server confirmed; setGiftcertenabled returns early when it matches
        // the local flag.
        posGiftCertsViewModel.setGiftcertenabled(giftCertsEnabled);
        displayHelper.showToast(R.string.changes_saved_successfully);
        if(!giftCertsEnabled) {
            managerDialogs.showGiftCertDisabledInfoDialog();
        }
        getGiftCertsList();
    }

    private void getGiftCertsList() {
        add2Disp(requestManager.getGiftCertsList()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGiftCertsList, new OnErrorConsumer(true) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        // A failed list load also reverts the flag to its earlier value.
                        posGiftCertsViewModel.revertGiftCertsSetting();
                    }
                }));
    }

    private void processGiftCertsList(GiftCertsModel giftCertsModel) {
        if (OnErrorConsumer.showIfError(giftCertsModel)) {
            posGiftCertsViewModel.revertGiftCertsSetting();
            return;
        }

        // The adapter sorts, filters and redraws the list it receives.
        posGiftCertsViewModel.getListAdapter().setGiftCertsList(giftCertsModel.getGiftCerts());
    }
}
