/*
 * Holds a postal address with an optional numeric id and gives null-tolerant access to it. Getters
 * for the id and most text fields turn null into 0 or an empty string, and isEmpty, hasAddress and
 * equals are built on that. The copy constructor copies each field from another instance, and the
 * default constructor goes through it with null. The @Parcel annotation makes these fields the
 * ones AddressModel$$Parcelable writes and reads.
 */
package com.obtarix.android.manager.models.organization;

import androidx.room.ColumnInfo;
import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
public class AddressModel implements JavaUtils.CheckEmptiness
{
	/**
	 * Stored as null for "no id"; setId maps 0 to null, and getId maps null back to 0.
	 */
	@ColumnInfo(name = "address_id")
	protected Long id;
	protected String address1;
	protected String address2;
	protected String city;
	protected String postalcode;
	protected String state;
	protected String countrycode;


	public AddressModel()
	{
		this(null);
	}

	/**
	 * A null source leaves every field at its default after the inject call, which is the path the
	 * no-argument constructor takes.
	 */
	public AddressModel(AddressModel addressModel)
	{
		JavaUtils.inject(this);
		if (addressModel == null)
			return;

		this.id = addressModel.id;
		this.address1 = addressModel.address1;
		this.address2 = addressModel.address2;
		this.city = addressModel.city;
		this.postalcode = addressModel.postalcode;
		this.state = addressModel.state;
		this.countrycode = addressModel.countrycode;
	}

	@Override
	public boolean isEmpty()
	{
		// Uses getId, so a null id counts as 0 here.
		return getId() == 0
			&& JavaUtils.isEmpty(address1)
			&& JavaUtils.isEmpty(address2)
			&& JavaUtils.isEmpty(city)
			&& JavaUtils.isEmpty(postalcode)
			&& JavaUtils.isEmpty(state)
			&& JavaUtils.isEmpty(countrycode);
	}

	public Long getId()
	{
		return id != null ? id : 0;
	}

	public void setId(Long id)
	{
		// Storing 0 as null keeps a single representation for "no id"; for example, after
		// setId(0L), getId() returns 0.
		this.id = id == 0 ? null : id;
	}

	public String getAddress1()
	{
		return address1 != null ? address1 : "";
	}

	public void setAddress1(String address1)
	{
		this.address1 = address1;
	}

	public String getAddress2()
	{
		// Unlike the other text getters, this returns the raw field, which may be null.
		return address2;
	}

	public void setAddress2(String address2)
	{
		this.address2 = address2;
	}

	public String getCity()
	{
		return city != null ? city : "";
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getPostalcode()
	{
		return postalcode != null ? postalcode : "";
	}

	public void setPostalcode(String postalcode)
	{
		this.postalcode = postalcode;
	}

	public String getState()
	{
		return state != null ? state : "";
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getCountrycode()
	{
		return countrycode != null ? countrycode : "";
	}

	public void setCountrycode(String countrycode)
	{
		this.countrycode = countrycode;
	}

	public boolean hasAddress()
	{
		// Only address1, city, state and postal code count, so an address with just address2 or a
		// country code reports false.
		return !getAddress1().isEmpty()
			|| !getCity().isEmpty()
			|| !getState().isEmpty()
			|| !getPostalcode().isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		// Uses instanceof, so a subclass instance can compare equal to an AddressModel.
		if (!(o instanceof AddressModel))
			return false;
		AddressModel other = (AddressModel) o;
		// Null and empty text compare alike, matching hashCode.
		return getId().equals(other.getId())
			&& getAddress1().equals(other.getAddress1())
			&& (address2 != null ? address2 : "").equals(other.address2 != null ? other.address2 : "")
			&& getCity().equals(other.getCity())
			&& getPostalcode().equals(other.getPostalcode())
			&& getState().equals(other.getState())
			&& getCountrycode().equals(other.getCountrycode());
	}

	@Override
	public int hashCode()
	{
		// getId folds a null id to 0, so null and 0 ids hash alike, matching equals; the long is
		// folded into an int by xoring its high and low halves.
		long idValue = getId();
		int result = (int) (idValue ^ (idValue >>> 32));
		// A null field adds 0, and an empty string also hashes to 0, so treating null and empty
		// text as equal in equals keeps the hashes consistent.
		result = 31 * result + (address1 != null ? address1.hashCode() : 0);
		result = 31 * result + (address2 != null ? address2.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (postalcode != null ? postalcode.hashCode() : 0);
		result = 31 * result + (state != null ? state.hashCode() : 0);
		result = 31 * result + (countrycode != null ? countrycode.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return MoreObjects
			.toStringHelper(this)
			.add("id", id)
			.add("address1", address1)
			.add("address2", address2)
			.add("city", city)
			.add("postalcode", postalcode)
			.add("state", state)
			.add("countrycode", countrycode)
			.toString();
	}
}
