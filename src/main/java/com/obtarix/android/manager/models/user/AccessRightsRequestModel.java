/*
 * Response model pairing an email address with a list of access-right names, plus string constants
 * for named rights.
 */
package com.obtarix.android.manager.models.user;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AccessRightsRequestModel extends AbstractBaseResponse
{
	/**
	 * Rights are plain strings, so checking one is a string match on the list, such as
	 * accessrights.contains(VIEWREVIEWS).
	 */
	public static final String ACCESSALLSETTINGS = "accessallsettings";
	public static final String ACCESSSELFSETTINGS = "accessselfsettings";
	public static final String EDITCALENDAR = "editcalendar";
	public static final String VIEWCALENDAR = "viewcalendar";
	public static final String ACCESSALLCOMMS = "accessallcomms";
	public static final String VIEWALLCUSTOMERS = "viewallcustomers";
	public static final String EDITALLCUSTOMERS = "editallcustomers";
	public static final String EDITCUSTOMERPAYMENTINFO = "editcustomerpaymentinfo";
	public static final String VIEWCUSTOMERPAYMENTINFO = "viewcustomerpaymentinfo";
	public static final String VIEWREVIEWS = "viewreviews";
	public static final String PUBLISHREVIEWS = "publishreviews";

	public static final String ALLOWCUSTOMERIMPORT = "allowcustomerimport";

	protected String emailaddress;
	/**
	 * Has no initializer, so it stays null until set or unparceled from a non-negative count.
	 */
	protected List<String> accessrights;

	public AccessRightsRequestModel()
	{
	}

	public AccessRightsRequestModel(final Throwable error)
	{
		super(error);
	}

	/**
	 * Shortcut for the error constructor.
	 */
	public static AccessRightsRequestModel createWithError(final Throwable error)
	{
		return new AccessRightsRequestModel(error);
	}

	public String getEmailaddress()
	{
		return emailaddress;
	}

	public void setEmailaddress(String emailaddress)
	{
		this.emailaddress = emailaddress;
	}

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<String> getAccessrights()
	{
		return accessrights;
	}

	public void setAccessrights(List<String> accessrights)
	{
		this.accessrights = accessrights;
	}

	@Override
	public String toString()
	{
		// The parent's text followed by this class's helper block with the email address and
		// rights.
		return super.toString() +
				MoreObjects.toStringHelper(this)
						.add("emailaddress", emailaddress)
						.add("accessrights", accessrights)
						.toString();
	}
}
