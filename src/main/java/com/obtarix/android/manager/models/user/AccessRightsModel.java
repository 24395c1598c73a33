/*
 * Access-rights record that adds a numeric user id to the email address and right names of its
 * parent.
 */
package com.obtarix.android.manager.models.user;

import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
public class AccessRightsModel extends AccessRightsRequestModel
{
	protected long userid;

	public AccessRightsModel()
	{
	}

	public AccessRightsModel(final Throwable error)
	{
		super(error);
	}

	public static AccessRightsModel createWithError(final Throwable error)
	{
		return new AccessRightsModel(error);
	}

	public long getUserid()
	{
		return userid;
	}

	public void setUserid(long userid)
	{
		this.userid = userid;
	}

	@Override
	public String toString()
	{
		// Joins the parent's text with a second helper block that holds only userid.
		return super.toString() +
				MoreObjects.toStringHelper(this)
						.add("userid", userid)
						.toString();
	}
}
