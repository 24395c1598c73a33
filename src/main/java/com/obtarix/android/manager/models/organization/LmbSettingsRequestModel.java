/*
 * Carries the enabled flag, discount and time window of the settings, and is the base that
 * LmbSettingsModel extends with more fields. Besides plain accessors, it folds these three fields
 * into equals, hashCode and toString after the parent's. createWithError builds an instance that
 * carries only an error.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
public class LmbSettingsRequestModel extends AbstractBaseResponse
{
	/**
	 * The window values are ISO-8601 durations of 24, 48 and 72 hours; setWindow does not check
	 * its argument against them.
	 */
	public static final String WINDOW_LMB_24H = "PT24H";
	public static final String WINDOW_LMB_48H = "PT48H";
	public static final String WINDOW_LMB_72H = "PT72H";

	/**
	 * These three fields are the ones LmbSettingsRequestModel$$Parcelable writes and reads.
	 */
	protected boolean enabled;
	protected int discount;
	protected String window;

	public LmbSettingsRequestModel()
	{
	}

	public LmbSettingsRequestModel(Throwable error)
	{
		super(error);
	}

	public static LmbSettingsRequestModel createWithError(Throwable error)
	{
		return new LmbSettingsRequestModel(error);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getDiscount()
	{
		return discount;
	}

	public void setDiscount(int discount)
	{
		// Stored as given, with no range check.
		this.discount = discount;
	}

	public String getWindow()
	{
		return window;
	}

	public void setWindow(String window)
	{
		this.window = window;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// The getClass check keeps a subclass instance from comparing equal to an instance of this
		// class.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		LmbSettingsRequestModel that = (LmbSettingsRequestModel) o;

		if (enabled != that.enabled)
			return false;
		if (discount != that.discount)
			return false;
		return window != null? window.equals(that.window): that.window == null;
	}

	@Override
	public int hashCode()
	{
		int result = super.hashCode();
		// true adds 1 and false adds 0 before discount and the window's hash are mixed in; a null
		// window adds 0.
		result = 31 * result + (enabled ? 1 : 0);
		result = 31 * result + discount;
		result = 31 * result + (window != null ? window.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return super.toString() + MoreObjects
			.toStringHelper(this)
			.add("enabled", enabled)
			.add("discount", discount)
			.add("window", window)
			.toString();
	}
}
