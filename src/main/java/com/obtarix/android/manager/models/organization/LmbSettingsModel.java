/*
 * Extends the request-side settings with a minimum lead time in minutes and three link strings. It
 * adds these fields to equals, hashCode and toString on top of the parent's results. Instances are
 * either empty, built through the no-argument constructor, or carry an error through
 * createWithError, which passes it up to AbstractBaseResponse.
 */
package com.obtarix.android.manager.models.organization;

import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
public class LmbSettingsModel extends LmbSettingsRequestModel
{
	protected int spminleadtimemins;
	protected String fblink;
	protected String emaillink;
	protected String twitterlink;

	public LmbSettingsModel()
	{
		super();
	}

	public LmbSettingsModel(Throwable error)
	{
		super(error);
	}

	/**
	 * Returns a new instance whose only set state is the error handed to the parent; the settings
	 * fields keep their defaults of 0, null and false.
	 */
	public static LmbSettingsModel createWithError(Throwable error)
	{
		return new LmbSettingsModel(error);
	}

	public int getSpminleadtimemins()
	{
		return spminleadtimemins;
	}

	public void setSpminleadtimemins(int spminleadtimemins)
	{
		this.spminleadtimemins = spminleadtimemins;
	}

	public String getFblink()
	{
		return fblink;
	}

	public void setFblink(String fblink)
	{
		this.fblink = fblink;
	}

	public String getTwitterlink()
	{
		return twitterlink;
	}

	public void setTwitterlink(String twitterlink)
	{
		this.twitterlink = twitterlink;
	}

	public String getEmaillink()
	{
		return emaillink;
	}

	public void setEmaillink(String emaillink)
	{
		this.emaillink = emaillink;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// The getClass comparison means an LmbSettingsRequestModel never equals an
		// LmbSettingsModel, even when the shared fields match.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		LmbSettingsModel settings = (LmbSettingsModel) o;

		// The lead time is compared by value, and each link is compared with null treated as equal
		// only to null.
		if (spminleadtimemins != settings.spminleadtimemins)
			return false;
		if (fblink != null? !fblink.equals(settings.fblink): settings.fblink != null)
			return false;
		if (twitterlink != null? !twitterlink.equals(settings.twitterlink): settings.twitterlink != null)
			return false;
		return emaillink != null? emaillink.equals(settings.emaillink): settings.emaillink == null;
	}

	@Override
	public int hashCode()
	{
		// Starts from the parent's hash so the inherited fields, which super.equals compares, also
		// feed the hash.
		int result = super.hashCode();
		result = 31 * result + spminleadtimemins;
		result = 31 * result + (fblink != null ? fblink.hashCode() : 0);
		result = 31 * result + (twitterlink != null ? twitterlink.hashCode() : 0);
		result = 31 * result + (emaillink != null ? emaillink.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		// The parent's string and this helper's output are concatenated, so two bracketed blocks
		// appear one after the other.
		return super.toString() + MoreObjects
			.toStringHelper(this)
			.add("spminleadtimemins", spminleadtimemins)
			.add("fblink", fblink)
			.add("twitterlink", twitterlink)
			.add("emaillink", emaillink)
			.toString();
	}
}
