/*
 * Controller for the discount settings screen, which shows discounts in a read-only mode and in an
 * edit mode switched from the options menu. Entering edit mode snapshots the list view model into
 * a backup, and pressing back while editing restores from it. Done validates each row, saves the
 * list through the request manager and loads the server's answer. Leaving the screen outside edit
 * mode returns the current discount models in a bundle. The list view model is created in
 * initArguments, filled from the incoming bundle, and rebound to the layout whenever it is
 * replaced.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsPosDiscountsListBinding;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.StatesUtil;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PosDiscountsListView extends BaseController {
  private static final String TAG = PosDiscountsListView.class.getSimpleName();

  @Inject
  protected StatesUtil statesUtil;
  @Inject
  protected RequestManager requestManager;

  private PosDiscountsListViewModel posDiscountsListViewModel;
  /**
   * Copy taken on entering edit mode and used to undo edits on back. It stays null until edit mode
   * is first entered.
   */
  private PosDiscountsListViewModel backupPosDiscountsListViewModel;

  public PosDiscountsListView() {
    this(null);
  }

  public PosDiscountsListView(Bundle bundle) {
    super(bundle);
    JavaUtils.inject(this);
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    crashData.crumb(TAG, "onCreate");
  }

  @Override
  protected void initArguments() {
    posDiscountsListViewModel = new PosDiscountsListViewModel();
    // Needs the instance created on the line before, since this fills that view model.
    getParamsFromBundle();
  }

  @Override
  protected ViewGroup inflateView(ViewGroup container) {
    binding = ViewSettingsPosDiscountsListBinding.inflate(inflater, container, false);
    ((ViewSettingsPosDiscountsListBinding) binding).setView(this);
    // Must run after binding is assigned, because setViewModelBinding casts and writes to it.
    setViewModelBinding();
    return (ViewGroup) binding.getRoot();
  }

  // Sets up the recycler view with an adapter over the given discounts
  public static void bindList(RecyclerView recyclerView, List<PosDiscountsListItemViewModel> discountsList) {
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    // Uses the view model bound to the layout that holds this recycler view.
    ViewSettingsPosDiscountsListBinding listBinding = DataBindingUtil.findBinding(recyclerView);
    // The adapter stores the given list by reference rather than copying it.
    PosDiscountsListAdapter posDiscountsListAdapter = new PosDiscountsListAdapter(discountsList, listBinding.getViewModel());
    recyclerView.setAdapter(posDiscountsListAdapter);
  }

  @Override public String getTitle() {
    return getContext().getString(R.string.settings_pos_title_discounts);
  }

  @Override
  public boolean hasOptionsMenu() {
    return true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Shows Done while editing and Edit otherwise. setEditable invalidates the menu, so this runs
    // again after each switch.
    if (posDiscountsListViewModel.isEditable()) {
      inflater.inflate(R.menu.menu_done, menu);
    } else {
      inflater.inflate(R.menu.menu_edit, menu);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_accept:
        onDone();
        return true;
      case R.id.action_edit:
        setEditable(true);
        return true;
    }
    return false;
  }

  @Override public GoBackResult onBackPressed() {
    if (posDiscountsListViewModel.isEditable()) {
      // First rounds and exits edit mode on the current model, then swaps in a fresh copy of the
      // backup. This leaves the backup itself untouched, and the restored model starts
      // non-editable.
      setEditable(false);
      posDiscountsListViewModel = new PosDiscountsListViewModel(backupPosDiscountsListViewModel);
      // The layout still holds the old view model until it is rebound here.
      setViewModelBinding();
      return new GoBackResult(true);
    }

    Bundle bundle = new Bundle();
    bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", this.getClass().getSimpleName());
    // Wraps the current discount models with Parceler under the same key that getParamsFromBundle
    // reads.
    bundle.putParcelable("BUNDLE_PARAM_SETTINGS_DISCOUNTS", Parcels.wrap(posDiscountsListViewModel.getDiscountModelsList()));
    return new GoBackResult(false, bundle);
  }

  public void onFabClick() {
    // The same button deletes when any row is checked and adds a blank row otherwise.
    // isItemsChecked is false outside edit mode, so there the button always adds a row.
    if (posDiscountsListViewModel.isItemsChecked()) {
      posDiscountsListViewModel.deleteDiscountItems();
    } else {
      addNewItem();
    }
  }

  private void addNewItem() {
    // The list view model is passed as the row's callback, so checking this row updates
    // itemsChecked.
    posDiscountsListViewModel.addItem(new PosDiscountsListItemViewModel(new PosDiscountModel(), posDiscountsListViewModel));
  }

  public void setEditable(boolean isEditable) {
    appHelper.hideKeyboard();
    posDiscountsListViewModel.notifyPropertyChanged(BR.discountsListEmpty);
    // Leaving edit mode rounds every rate to two decimals, while entering it snapshots the list
    // for undo. Both steps happen before the editable flag flips.
    if (!isEditable) {
      posDiscountsListViewModel.roundOffAllPercentages();
    } else {
      backupPosDiscountsListViewModel = new PosDiscountsListViewModel(posDiscountsListViewModel);
    }
    posDiscountsListViewModel.setEditable(isEditable);
    activityHelper.invalidateOptionsMenu();
  }

  private void getParamsFromBundle() {
    // A missing entry leaves the list empty. The stored object is cast to List<PosDiscountModel>
    // without a check.
    Object object = baseUtils.getParcelable(getBundle(), "BUNDLE_PARAM_SETTINGS_DISCOUNTS");
    if (object != null) {
      posDiscountsListViewModel.setDiscountsList((List<PosDiscountModel>) object);
    }
  }

  private void onDone() {
    List<PosDiscountsListItemViewModel> posDiscountsListItemViewModels = posDiscountsListViewModel.getDiscountsList();
    // An empty list skips validation and goes straight to saving.
    if (JavaUtils.isNotEmpty(posDiscountsListItemViewModels)) {
      for (PosDiscountsListItemViewModel posDiscountsListItemViewModel : posDiscountsListItemViewModels) {
        // Stops at the first failing row, shows a toast and saves nothing. For example, a rate of
        // 150 or -1 fails the range check, while 0 and 100 pass.
        if (JavaUtils.isEmpty(posDiscountsListItemViewModel.getName())) {
          displayHelper.showToast("Discount name cannot be empty");
          return;
        }

        float percentage = posDiscountsListItemViewModel.getDiscountRate();
        if (percentage < 0 || percentage > 100) {
          displayHelper.showToast("Discount Rate should be within 0 and 100");
          return;
        }
      }
    }
    savePosDiscounts();
  }

  private void setViewModelBinding() {
    ((ViewSettingsPosDiscountsListBinding) binding).setViewModel(posDiscountsListViewModel);
  }

  private void savePosDiscounts() {
    List<PosDiscountModel> discountModelList = posDiscountsListViewModel.getDiscountModelsList();
    add2Disp(requestManager.saveDiscountSettings(discountModelList)
        .compose(rxHelper.applySchedulers(true))
        .subscribe(this::processDiscountSettings, OnErrorConsumer::showError)
    );
  }

  private void processDiscountSettings(PosDiscountsModel posDiscountsModel) {
    // When showIfError reports an error, the screen stays in edit mode with the edits intact.
    if (OnErrorConsumer.showIfError(posDiscountsModel)) {
      return;
    }

    List<PosDiscountModel> posDiscountModels = posDiscountsModel.getPosDiscountModels();
    displayHelper.showToast(R.string.changes_saved_successfully);
    // Replaces the rows with the server's list, keeping only active models. This happens before
    // leaving edit mode, so the rounding in setEditable runs on the saved rows.
    posDiscountsListViewModel.setDiscountsList(posDiscountModels);
    setEditable(false);
  }

  @Override
  public int getLayoutRes() {
    return 0;
  }
}
