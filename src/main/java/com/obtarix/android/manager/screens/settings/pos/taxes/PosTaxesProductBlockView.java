/*
 * Product-tax version of the shared tax block: it supplies only the block's label and the warning
 * shown when the rate is out of range.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.content.Context;
import android.util.AttributeSet;

import com.obtarix.android.manager.R;

public class PosTaxesProductBlockView extends PosTaxesBaseBlockView
{
	private static final String TAG = "PosTaxesProductBlockView";


	public PosTaxesProductBlockView(Context context) {
		this(context, null);
	}

	public PosTaxesProductBlockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosTaxesProductBlockView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * These return constant resource ids because the base constructor calls getTaxBlockLabel
	 * before this class's constructor body has run.
	 */
	@Override
	protected int getRateZeroWarningStringResId() {
		return R.string.settings_pos_tax_product_rate_zero_warning;
	}

	@Override
	protected int getTaxBlockLabel() {
		return R.string.settings_pos_taxes_product_label;
	}
}
