/*
 * Settings screen for the global service and product taxes. Each resume reads the saved settings
 * from the screen's bundle and loads them into the two tax blocks. Choosing Done validates both
 * blocks, builds a new settings model from their input and sends it through requestManager. When
 * the save succeeds, the screen goes back and hands the returned settings to the previous screen
 * under the same bundle key it reads on entry.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.models.pos.settings.PosTaxModel;
import com.obtarix.android.manager.network.RequestManager;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PosTaxesView extends BaseController
{
	private static final String TAG = "PosTaxesView";

	@Inject
	protected RequestManager requestManager;

	@BindView(R.id.posTaxesServiceBlockView) protected PosTaxesServiceBlockView posTaxesServiceBlockView;
	@BindView(R.id.posTaxesProductBlockView) protected PosTaxesProductBlockView posTaxesProductBlockView;


	public PosTaxesView() {
		this(null);
	}

	public PosTaxesView(Bundle bundle) {
		super(bundle);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_settings_pos_taxes;
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.settings_pos_title_taxes);
	}


	/*****************
	 * PROTECTED Methods
	 ***************/

	/**
	 * Read tax settings from Bundle ONLY.
	 */
	@Override
	protected void onViewResume()
	{
		super.onViewResume();

		// This runs on every resume, so the blocks are reloaded from the bundle each time. A null
		// tax only stores null and leaves that block's switches as they were.
		getParamsFromBundle();

		// Pan mode is set on resume and reset in onViewDestroy.
		baseUtils.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
	}

	@Override
	protected void onViewDestroy() {
		super.onViewDestroy();
		baseUtils.resetSoftInputMode();
	}


	/****************
	 * MENU
	 ***************/

	@Override
	public boolean hasOptionsMenu() {
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_done, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_accept:
				{
					appHelper.hideKeyboard();
					saveTaxSettings();
					break;
				}

			default:
				// Other items return false so they can be handled elsewhere.
				return false;
		}

		return true;
	}


	/***********
	 * Local Methods
	 ***********/

	private void getParamsFromBundle()
	{
		PosSettingsTaxesModel posTaxes = (PosSettingsTaxesModel) baseUtils.getParcelable(getBundle(), "BUNDLE_PARAM_SETTINGS_TAXES");
		PosTaxModel servicetax = null;
		PosTaxModel producttax = null;
		if (posTaxes != null) {
			servicetax = posTaxes.getGlobalservicetax();
			producttax = posTaxes.getGlobalproducttax();
		}

		posTaxesServiceBlockView.setTaxDefinition(servicetax);
		posTaxesProductBlockView.setTaxDefinition(producttax);
	}

	/**
	 * When the user selects the "Done" menu option, this method
	 * gets the value of the tax fields and saves them by calling the API.
	 */
	private void saveTaxSettings()
	{
		// The || stops at the first block that fails, so at most one warning toast is shown per
		// tap and the product block is not checked when the service block fails.
		if (posTaxesServiceBlockView.inputValidationFailed() || posTaxesProductBlockView.inputValidationFailed()) {
			return;
		}

		PosSettingsTaxesModel taxSettings = new PosSettingsTaxesModel();
		// A null result means both of the block's switches are off and no tax definition was
		// loaded, so that tax is sent as null.
		taxSettings.setGlobalservicetax( posTaxesServiceBlockView.getTaxDefinitionFromInput() );
		taxSettings.setGlobalproducttax( posTaxesProductBlockView.getTaxDefinitionFromInput() );

		add2Disp(requestManager.saveTaxSettings(taxSettings)

			.compose( rxHelper.applySchedulers(true) )

			.subscribe(posSettingsTaxesModel -> {
				// The save counts as successful only when showIfError reports no error.
				if (! OnErrorConsumer.showIfError(posSettingsTaxesModel)) {
					displayHelper.showToast( R.string.changes_saved_successfully );
					goBack(getBundleWithTaxModel(posSettingsTaxesModel));
				}
			}, OnErrorConsumer::showError));
	}

	private Bundle getBundleWithTaxModel( PosSettingsTaxesModel posSettingsTaxesModel )
	{
		Bundle bundle = new Bundle();

		// Tells the screen we go back to which screen it is returning from.
		bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", this.getClass().getSimpleName());

		// This is the same key that getParamsFromBundle reads, wrapped with Parcels.
		bundle.putParcelable( "BUNDLE_PARAM_SETTINGS_TAXES", Parcels.wrap(posSettingsTaxesModel));
		return bundle;
	}
}
