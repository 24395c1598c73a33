/*
 * Holds a location's name, code, contact details, booking and display flags, id, deleted flag,
 * address, time zone, resources, services and business hours, and moves itself across an Android
 * Parcel directly. writeToParcel emits the name, code, phone, email, the four booking and display
 * flags, the id, the deleted flag and the business-hours list. The Parcel constructor reads them
 * back in the same order, and CREATOR routes createFromParcel to that constructor. A copy
 * constructor duplicates another location, putting the address and the three lists into new
 * objects.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.ArrayList;
import java.util.List;

public class LocationViewModel
	extends AbstractBaseResponse
	implements Parcelable
{
	private String name;
	private String code;
	private String phonenumber;
	private String emailaddress;
	private boolean bookable;
	private boolean primary;
	private boolean displayphone;
	private boolean displaystreet;
	private long id;
	private boolean deleted;

	private AddressModel address;
	private TimezoneModel timezone;
	private List<ResourceModel> resources;
	private List<ServiceModel> services;
	private List<AvailabilityModel> businesshours;

	public LocationViewModel()
	{
		super();
	}

	public LocationViewModel(Throwable error)
	{
		super(error);
	}

	/**
	 * A null source leaves the defaults set by super(). Otherwise the address gets its own
	 * AddressModel, while the time zone is shared by reference.
	 */
	public LocationViewModel(LocationViewModel locationModel)
	{
		super();
		if (locationModel == null) return;
		name = locationModel.name;
		code = locationModel.code;
		phonenumber = locationModel.phonenumber;
		emailaddress = locationModel.emailaddress;
		// AddressModel's copy constructor returns early on null, so a source without an address
		// still yields an empty, non-null AddressModel here.
		address = new AddressModel(locationModel.address);
		bookable = locationModel.bookable;
		primary = locationModel.primary;
		displayphone = locationModel.displayphone;
		displaystreet = locationModel.displaystreet;
		id = locationModel.id;
		deleted = locationModel.deleted;
		timezone = locationModel.timezone;
		// The lists are new ArrayLists holding the same element objects, so adding or removing
		// entries doesn't touch the source, but editing an element does.
		businesshours = new ArrayList<>(locationModel.businesshours);
		resources = new ArrayList<>(locationModel.resources);
		services = new ArrayList<>(locationModel.services);
	}

	public static LocationViewModel createWithError(Throwable error)
	{
		return new LocationViewModel(error);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public AddressModel getAddress()
	{
		return address;
	}

	public void setAddress(AddressModel address)
	{
		this.address = address;
	}

	public String getPhonenumber()
	{
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber)
	{
		this.phonenumber = phonenumber;
	}

	public String getEmailaddress()
	{
		return emailaddress;
	}

	public void setEmailaddress(String emailaddress)
	{
		this.emailaddress = emailaddress;
	}

	public boolean isBookable()
	{
		return bookable;
	}

	public void setBookable(boolean bookable)
	{
		this.bookable = bookable;
	}

	public boolean isPrimary()
	{
		return primary;
	}

	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}

	public boolean isDisplayphone()
	{
		return displayphone;
	}

	public void setDisplayphone(boolean displayphone)
	{
		this.displayphone = displayphone;
	}

	public boolean isDisplaystreet()
	{
		return displaystreet;
	}

	public void setDisplaystreet(boolean displaystreet)
	{
		this.displaystreet = displaystreet;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public TimezoneModel getTimeZone()
	{
		return timezone;
	}

	public void setTimeZone(TimezoneModel timeZone)
	{
		this.timezone = timeZone;
	}

	public List<ResourceModel> getResources()
	{
		return resources;
	}

	public void setResources(List<ResourceModel> resources)
	{
		this.resources = resources;
	}

	public List<ServiceModel> getServices()
	{
		return services;
	}

	public void setServices(List<ServiceModel> services)
	{
		this.services = services;
	}

	public boolean isDeleted()
	{
		return deleted;
	}

	public void setDeleted(boolean deleted)
	{
		this.deleted = deleted;
	}

	public List<AvailabilityModel> getBusinessHours()
	{
		return businesshours;
	}

	public void setBusinessHours(List<AvailabilityModel> businesshours)
	{
		this.businesshours = businesshours;
	}



	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeString(this.phonenumber);
		dest.writeString(this.emailaddress);
		// Booleans go as single bytes, 1 or 0, and the reader treats any non-zero byte as true.
		dest.writeByte(this.bookable ? (byte) 1 : (byte) 0);
		dest.writeByte(this.primary ? (byte) 1 : (byte) 0);
		dest.writeByte(this.displayphone ? (byte) 1 : (byte) 0);
		dest.writeByte(this.displaystreet ? (byte) 1 : (byte) 0);
		dest.writeLong(this.id);
		dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
		// writeTypedList writes a length, -1 for a null list, then each element through its own
		// writeToParcel; createTypedArrayList turns -1 back into null.
		dest.writeTypedList(this.businesshours);
	}

	@Override
	public int describeContents()
	{
		// 0 reports that there are no file descriptors among the contents.
		return 0;
	}

	public static final Parcelable.Creator<LocationViewModel> CREATOR = new Parcelable.Creator<LocationViewModel>()
	{
		@Override
		public LocationViewModel createFromParcel(Parcel source)
		{
			// Hands the parcel to the protected constructor, which must read in writeToParcel's
			// order.
			return new LocationViewModel(source);
		}

		@Override
		public LocationViewModel[] newArray(int size)
		{
			return new LocationViewModel[size];
		}
	};

	/**
	 * The implicit super() runs first. Each read must match writeToParcel's order; for example,
	 * the id is the long right after the fourth flag byte and before the deleted byte.
	 */
	protected LocationViewModel(Parcel in)
	{
		this.name = in.readString();
		this.code = in.readString();
		this.phonenumber = in.readString();
		this.emailaddress = in.readString();
		this.bookable = in.readByte() != 0;
		this.primary = in.readByte() != 0;
		this.displayphone = in.readByte() != 0;
		this.displaystreet = in.readByte() != 0;
		this.id = in.readLong();
		this.deleted = in.readByte() != 0;
		// Rebuilds each element with AvailabilityModel.CREATOR, pairing with writeTypedList in
		// writeToParcel.
		this.businesshours = in.createTypedArrayList(AvailabilityModel.CREATOR);
	}
}
