/*
 * Service-tax version of the shared tax block: it supplies only the block's label and the
 * out-of-range rate warning.
 */
package com.obtarix.android.manager.screens.settings.pos.taxes;

import android.content.Context;
import android.util.AttributeSet;

import com.obtarix.android.manager.R;

public class PosTaxesServiceBlockView extends PosTaxesBaseBlockView
{
	private static final String TAG = "PosTaxesServiceBlockView";

	public PosTaxesServiceBlockView(Context context) {
		this(context, null);
	}

	public PosTaxesServiceBlockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosTaxesServiceBlockView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Constant ids are returned because the base constructor reads the label during construction,
	 * before any field of this subclass is set.
	 */
	@Override
	protected int getRateZeroWarningStringResId() {
		return R.string.settings_pos_tax_service_rate_zero_warning;
	}

	@Override
	protected int getTaxBlockLabel() {
		return R.string.settings_pos_taxes_service_label;
	}
}
