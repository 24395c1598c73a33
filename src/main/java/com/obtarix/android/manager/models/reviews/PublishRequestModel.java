/*
 * Response-typed body carrying one publish flag, read and set through its single accessor pair.
 */
package com.obtarix.android.manager.models.reviews;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class PublishRequestModel extends AbstractBaseResponse
{
	private boolean publish;

	public boolean getPublish()
	{
		return publish;
	}

	public void setPublish(boolean publish)
	{
		this.publish = publish;
	}
}
