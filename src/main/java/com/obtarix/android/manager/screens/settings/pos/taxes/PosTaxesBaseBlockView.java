package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.settings.PosTaxModel;

import javax.inject.Inject;

/**
 * One block of the tax settings screen: two switches acting as a radio pair, and a rate field that
 * is editable only while one of them is on. Subclasses supply the title and the warning text.
 */
public abstract class PosTaxesBaseBlockView extends LinearLayout implements CompoundButton.OnCheckedChangeListener
{
	private static final String TAG = "PosTaxesBaseBlockView";

	@Inject
	protected DisplayHelper displayHelper;

	@BindView(R.id.txtTaxBlockLabel) protected TextView txtTaxBlockLabel;
	@BindView(R.id.switchInclude) protected Switch switchInclude;
	@BindView(R.id.switchExclude) protected Switch switchExclude;
	@BindView(R.id.edtTaxRate) protected EditText edtTaxRate;
	@BindView(R.id.taxRateLabel)
	protected TextView taxRateLabel;

	/**
	 * The model last passed to setTaxDefinition. getTaxDefinitionFromInput updates this same
	 * object in place rather than a copy.
	 */
	private PosTaxModel taxDefinition;

	public PosTaxesBaseBlockView(Context context) {
		this(context, null);
	}

	public PosTaxesBaseBlockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosTaxesBaseBlockView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		JavaUtils.inject(this);


		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_settings_pos_tax_block, this, true);

		// Must follow inflate, because binding looks the views up in the layout just attached to
		// this view. The label and listeners below need these bound fields.
		ButterKnife.bind(this);

		txtTaxBlockLabel.setText(getTaxBlockLabel());
		switchInclude.setOnCheckedChangeListener(this);
		switchExclude.setOnCheckedChangeListener(this);
	}

	/**
	 * This method takes the tax definition set through setTaxDefinition (or a new one),
	 * updates the fields (rate and pricemode) and then returns it.
	 *
	 * If there is no tax definition yet and switchInclude and switchExclude are both OFF,
	 * the tax block is disabled. In this case, null is returned.
	 */
	public PosTaxModel getTaxDefinitionFromInput()
	{
		// With a stored definition, turning both switches off still returns it, with a null price
		// mode and its last amount kept.
		PosTaxModel taxDefinition = this.taxDefinition;
		if (taxDefinition == null) {
			if (!isEitherSwitchOn()) {
				return null;
			}
			taxDefinition = new PosTaxModel();
		}

		if (isEitherSwitchOn()) {
			// The rate is read only while a switch is on, so a turned-off block does not overwrite
			// the stored amount.
			taxDefinition.setAmount(JavaUtils.getFloatFromCurrencyString(edtTaxRate.getText().toString()));
		}

		if (switchInclude.isChecked()) {
			taxDefinition.setPricemode("PRICE_INCLUDES_TAX");
		} else if (switchExclude.isChecked()) {
			taxDefinition.setPricemode("PRICE_EXCLUDES_TAX");
		} else {
			taxDefinition.setPricemode(null);
		}

		return taxDefinition;
	}

	/**
	 * This is called when the switches "switchExclude" and "switchInclude"
	 * are cliked.
	 *
	 * Since these 2 switches must work as a radio button, it automatically
	 * turns off the other switch.
	 *
	 * It also enables the "edtTaxRate" EditText and its label when either switch
	 * is on. When both are off and the field is empty, the default rate is filled in.
	 */
	@Override
	public void onCheckedChanged(CompoundButton btnSwitch, boolean isChecked)
	{
		if (btnSwitch.getId() == R.id.switchInclude) {
			// Setting a switch to the state it already has does not fire the listener, so the call
			// made when the other switch is turned off below ends without looping.
			switchInclude.setChecked(isChecked);

			if (isChecked) {
				switchExclude.setChecked(false);
			}

		} else if (btnSwitch.getId() == R.id.switchExclude) {
			switchExclude.setChecked(isChecked);

			if (isChecked) {
				switchInclude.setChecked(false);
			}
		}

		boolean enable = isEitherSwitchOn();
		edtTaxRate.setEnabled(enable);
		taxRateLabel.setEnabled(enable);

		// The default is filled in only when the block is turned off with an empty field, so a
		// typed rate is never replaced.
		if (!enable && JavaUtils.isEmpty(edtTaxRate.getText().toString())) {
			edtTaxRate.setText(getResources().getString(R.string.settings_pos_tax_default_rate));
		}
	}

	/**
	 * Initializes the "switchInclude", "switchExclude" and "edtTaxRate" according to the
	 * provided value.
	 *
	 * @param taxDef   PosTax object. This can also be NULL.
	 */
	public void setTaxDefinition(PosTaxModel taxDef)
	{
		this.taxDefinition = taxDef;
		if (taxDef != null) {
			// A null model leaves both switches and the rate field as they are.
			switchInclude.setChecked(taxDef.includesTax());
			switchExclude.setChecked(taxDefinition.excludesTax());
			edtTaxRate.setText(JavaUtils.getCurrencyInString(taxDefinition.getAmount().floatValue()));
		}
	}

	/**
	 * If switchInclude and switchExclude are both OFF, this means the tax block
	 * has been disabled. In this case, false is returned.
	 * If either "Include" or "Exclude" is ON, the value of the "edtTaxRate"
	 * EditText is checked to make sure it's above zero and below 100. If it is not, a
	 * warning is displayed to the user and true is returned.
	 */
	public boolean inputValidationFailed()
	{
		if (!isEitherSwitchOn()) {
			return false;
		}

		float taxRate = JavaUtils.getFloatFromCurrencyString( edtTaxRate.getText().toString() );

		// Both limits are exclusive: 0 and 100 fail, 8.25 passes.
		if (taxRate <= 0 || taxRate >= 100) {
			displayHelper.showToast(getRateZeroWarningStringResId());
			return true;
		}

		return false;
	}

	/************
	 * PRIVATE Methods
	 ************/

	private boolean isEitherSwitchOn() {
		return switchInclude.isChecked() || switchExclude.isChecked();
	}


	/************
	 * PROTECTED ABSTRACT Methods
	 ************/

	/**
	 * Returns the string resource ID of the warning shown to the user
	 * when the tax rate is not above zero and below 100.
	 */
	protected abstract int getRateZeroWarningStringResId();

	/**
	 * Returns the string resource ID shown as the block's title.
	 */
	protected abstract int getTaxBlockLabel();
}
