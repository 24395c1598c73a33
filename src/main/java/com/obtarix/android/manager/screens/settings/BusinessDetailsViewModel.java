/*
 * Holds the editable business detail fields for the settings screen and turns them into a save
 * request. initBusiness copies values out of an OrganizationModel, and the bindable getters and
 * notifying setters let data binding show and update each field. getRequestModel validates the
 * current values before building a BusinessDetailsRequestModel. Validation failures are reported
 * to the user with toasts and signalled to the caller by returning null.
 */
package com.obtarix.android.manager.screens.settings;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.organization.BusinessDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ContactModel;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;
import com.obtarix.android.manager.util.StatesUtil;

import javax.inject.Inject;

public class BusinessDetailsViewModel extends BaseObservable
{
    // region Private Static Fields
    private static final String TAG = BusinessDetailsViewModel.class.getSimpleName();
    // endregion Private Static Fields

    // region Injected Fields
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected StatesUtil statesUtil;
    @Inject
    protected DisplayHelper displayHelper;
    // endregion Injected Fields

    // region Private Fields
    private String  businessName;
    private String  website;
    private String  firstName;
    private String  lastName;
    private String  phoneNumber;
    private String  email;
    // endregion Private Fields

    public BusinessDetailsViewModel()
    {
        JavaUtils.inject(this);
    }

    // region NotifyPropertyChange Methods
    public void clear()
    {
        // Resets the fields without property-change notifications; in initBusiness the setters
        // that follow send them.
        businessName  = null;
        email         = null;
        phoneNumber   = null;
        website       = null;
        firstName     = null;
        lastName      = null;
    }
    public void initBusiness(OrganizationModel model)
    {
        // Clearing first means a missing or unsaved organization leaves every field null rather
        // than holding values from an earlier call.
        this.clear();
        // An id of 0 is treated like no organization at all, and the method returns with only the
        // cleared fields.
        if (model == null || model.getId() == 0L)
        {
            return;
        }
        ServiceProviderModel serviceProviderModel = model.getServiceprovider();
        // The service provider must be present here, whereas a missing contact only leaves the two
        // name fields null.
        ContactModel contactModel = serviceProviderModel.getContact();
        this.setBusinessName(model.getName());
        this.setWebsite(serviceProviderModel.getWebsite());
        this.setPhoneNumber(model.getPhonenumber());
        this.setEmail(model.getEmailaddress());
        if (contactModel != null)
        {
            this.setFirstName(contactModel.getFirstname());
            this.setLastName(contactModel.getLastname());
        }
    }
    @Bindable
    public String getBusinessName()
    {
        return businessName;
    }
    public void setBusinessName(String businessName)
    {
        this.businessName = businessName;
        notifyPropertyChanged(BR.businessName);
    }
    @Bindable
    public String getPhoneNumber()
    {
        return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(BR.phoneNumber);
    }
    @Bindable
    public String getWebsite()
    {
        // Whatever JavaUtils.isEmpty counts as empty is stored back as an empty string before it
        // reaches bindings or the request.
        if (JavaUtils.isEmpty(website))
        {
            website = "";
        }
        return website;
    }
    public void setWebsite(String website)
    {
        this.website = website;
        notifyPropertyChanged(BR.website);
    }
    @Bindable
    public String getFirstName()
    {
        return firstName;
    }
    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }
    @Bindable
    public String getLastName()
    {
        return lastName;
    }
    public void setLastName(String lastName)
    {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }
    @Bindable
    public String getEmail()
    {
        return email;
    }
    public void setEmail(String email)
    {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    BusinessDetailsRequestModel getRequestModel()
    {
        // The business name is the only required field; an empty one stops the request with a
        // toast.
        if (JavaUtils.isEmpty(this.getBusinessName()))
        {
            displayHelper.showToast("You must enter a business name.");
            return null;
        }

        String phoneNumber = this.getPhoneNumber();
        // The phone number is optional: an empty value skips validation, while a non-empty one
        // must pass appHelper.isValidPhoneNumber. Website, names and email are copied without
        // checks.
        if (JavaUtils.isNotEmpty(phoneNumber) && !appHelper.isValidPhoneNumber(phoneNumber))
        {
            displayHelper.showToast("Phone number is invalid.");
            return null;
        }

        // Values are read through the getters, so a blank website arrives as an empty string.
        BusinessDetailsRequestModel requestModel = new BusinessDetailsRequestModel();
        requestModel.setName(this.getBusinessName());
        requestModel.setWebsite(this.getWebsite());
        requestModel.setFirstname(this.getFirstName());
        requestModel.setLastname(this.getLastName());
        requestModel.setPhone(this.getPhoneNumber());
        requestModel.setEmail(this.getEmail());
        return requestModel;
    }
    // endregion NotifyPropertyChange Methods

}
