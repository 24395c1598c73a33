/*
 * Response-typed body carrying one feature flag, read and set through its single accessor pair.
 */
package com.obtarix.android.manager.models.reviews;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class FeatureRequestModel extends AbstractBaseResponse
{
	private boolean feature;

	public boolean getFeature()
	{
		return feature;
	}

	public void setFeature(boolean feature)
	{
		this.feature = feature;
	}
}
