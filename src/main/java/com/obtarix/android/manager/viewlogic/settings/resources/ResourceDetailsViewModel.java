/*
 * Holds the editable, data-bound state of one resource: names, alias, email, SMS number, the two
 * notify flags, and the assigned location and service ids. initResource always clears the fields
 * and then copies them from a ResourceModel when its id is nonzero. Each setter sends a change
 * event so bound views refresh. The email and SMS setters also notify the matching toggle-enabled
 * properties, whose getters turn the notify flag off when the contact is missing or invalid. The
 * assigned-id lists are filled from the resource or the service provider and replaced by update
 * methods. Their count properties change only when the matching notify method is called.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;
import com.obtarix.android.manager.models.organization.StaffModel;
import com.obtarix.android.manager.models.user.PersonModel;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedIdsMap;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceDetailsViewModel extends BaseObservable {
    private static final String TAG = ResourceDetailsViewModel.class.getSimpleName();

    /**
     * Used by the two toggle getters to validate the email and phone number, so it must be set
     * before a binding reads them.
     */
    @Inject
    protected AppHelper appHelper;

    /**
     * Stays null after clear, and so also when initResource gets null or a resource with id 0.
     */
    private ResourceModel resource;

    private long resourceId;

    private String firstName;
    private String lastName;

    private String alias;

    private String email;
    private String sms;
    private boolean notifyEmail;
    private boolean notifySms;

    /**
     * Kept in insertion order; clear does not empty it, and the init method appends rather than
     * replaces.
     */
    private final ArrayList<Long> resourcesAssignedLocations = new ArrayList<>();
    private final AssignedIdsMap resourceAssignedServices = new AssignedIdsMap();

    /**
     * Asks JavaUtils to inject this instance's fields.
     */
    public ResourceDetailsViewModel() {
        JavaUtils.inject(this);
    }

    /**
     * Goes through the setters rather than the fields so each reset raises its change event; the
     * location and service id lists are not touched.
     */
    public void clear() {
        resource = null;

        setResourceId(0);

        setFirstName(null);
        setLastName(null);

        setAlias(null);

        setEmail(null);
        setSms(null);
        setNotifyEmail(false);
        setNotifySms(false);
    }

    /**
     * A null resource or id 0 leaves every field cleared with resourceId 0; a resource with id 42
     * is copied in and resourceId becomes 42.
     */
    public void initResource(ResourceModel resource) {
        clear();

        long resourceId = resource != null ? resource.getId() : 0;
        if (resourceId != 0) {
            initResourceDetails(resource);
        }
    }

    public ResourceModel getResource() {
        return resource;
    }

    @Bindable
    public long getResourceId() { return resourceId; }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
        notifyPropertyChanged(BR.resourceId);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() { return ((lastName == null) ? "" : lastName); }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }


    @Bindable
    public String getAlias() {
        return alias;
    }

    public void setAlias(String name) {
        this.alias = name;
        notifyPropertyChanged(BR.alias);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
        // The email toggle is derived from the email, so it is re-announced whenever the email
        // changes.
        notifyPropertyChanged(BR.emailToggleEnabled);
    }

    @Bindable
    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
        notifyPropertyChanged(BR.sms);
        notifyPropertyChanged(BR.smsToggleEnabled);
    }

    @Bindable
    public boolean isEmailToggleEnabled() {
        // Reading this property can change notifyEmail: with an empty or invalid email the getter
        // sets it to false and raises its event. For example, after setEmail("") the re-read
        // toggle returns false and the flag drops to false.
        boolean toggleEnabled = (JavaUtils.isNotEmpty( getEmail()) && appHelper.isValidEmail( getEmail()));
        if (!toggleEnabled) { // no email, then reset to false
            setNotifyEmail(false);
        }
        return toggleEnabled;
    }

    @Bindable
    public boolean isNotifyEmail() {
        return notifyEmail;
    }

    public void setNotifyEmail(boolean notifyEmail) {
        this.notifyEmail = notifyEmail;
        notifyPropertyChanged(BR.notifyEmail);
    }

    @Bindable
    public boolean isSmsToggleEnabled() {
        // Same rule as the email toggle, checked with the phone number validator; an invalid
        // number clears notifySms on read.
        boolean toggleEnabled = (JavaUtils.isNotEmpty( getSms()) && appHelper.isValidPhoneNumber( getSms()));
        if (!toggleEnabled) { // no sms number, then reset to false
            setNotifySms(false);
        }
        return toggleEnabled;
    }

    @Bindable
    public boolean isNotifySms() {
        return notifySms;
    }

    public void setNotifySms(boolean notifySms) {
        this.notifySms = notifySms;
        notifyPropertyChanged(BR.notifySms);
    }

    @Bindable
    public String getAssignedServicesCount() {
        // The count comes from AssignedIdsMap already as a String for display.
        return resourceAssignedServices.getAssignedIdsCount();
    }

    /**
     * sp must not be null because its services are read here.
     */
    public void initAssignedServicesList(ResourceModel res, ServiceProviderModel sp) {
        resourceAssignedServices.initAssignedIdsList(res, sp.getServices());
    }

    public Long[] getAssignedServices() {
        List<Long> list = getAssignedServicesList();
        return list.toArray(new Long[list.size()]);
    }

    public List<Long> getAssignedServicesList() {
        return resourceAssignedServices.getAssignedIdsList();
    }

    /**
     * Does not raise a change event; call notifyAssignedServicesCountChange afterwards so the
     * count refreshes.
     */
    public void updateAssignedServiceIds(List<Long> assignedServices) {
        resourceAssignedServices.updateAssignedIdsList(assignedServices);
    }

    public void notifyAssignedServicesCountChange() {
        notifyPropertyChanged(BR.assignedServicesCount);
    }

    @Bindable
    public String getAssignedLocationsCount() {
        // The list size is shown as text, e.g. three ids give "3".
        return Long.toString(resourcesAssignedLocations.size());
    }

    /**
     * Takes non-deleted locations from res, or from sp when res is null. For example, locations 1
     * (deleted), 2 and 3 add 2 and 3. The list is not cleared first, so repeated calls add the
     * same ids again.
     */
    void initAssignedLocationsList(ResourceModel res, ServiceProviderModel sp) {
        if (res != null) {
            for (LocationViewModel locationModel : res.getLocations()) {
                if (!locationModel.isDeleted()) {
                    resourcesAssignedLocations.add(locationModel.getId());
                }
            }
        } else {
            for (LocationViewModel locationModel : sp.getLocations()) {
                if (!locationModel.isDeleted()) {
                    resourcesAssignedLocations.add(locationModel.getId());
                }
            }
        }
    }

    long[] getAssignedLocationsList() {
        long[] array = new long[resourcesAssignedLocations.size()];
        for (int i = 0; i < resourcesAssignedLocations.size(); i++) {
            array[i] = resourcesAssignedLocations.get(i);
        }
        return array;
    }

    /**
     * Empties the list, then inserts each id at index i, which always equals the current size, so
     * the order matches the array. No count event is raised here.
     */
    void updateAssignedLocationIds(long[] assignedLocationIds) {
        resourcesAssignedLocations.clear();
        for (int i = 0; i < assignedLocationIds.length; i++) {
            resourcesAssignedLocations.add(i, assignedLocationIds[i]);
        }
    }

    void notifyAssignedLocationsCountChange() {
        notifyPropertyChanged(BR.assignedLocationsCount);
    }

    /**
     * Expects the resource to have staff with a person. Email and SMS are set only when nonempty,
     * so otherwise the null left by clear remains. The notify flags are copied last from the
     * staff.
     */
    private void initResourceDetails(ResourceModel resource) {
        this.resource = resource;

        setResourceId( resource.getId());
        StaffModel staff = resource.getStaff();
        PersonModel person = staff.getPerson();
        setFirstName( person.getFirstname());
        setLastName( person.getLastname());
        setAlias( resource.getName());

        String staffEmail = staff.getEmail();
        if (JavaUtils.isNotEmpty( staffEmail)) {
            setEmail(staffEmail);
        }

        String staffSms = staff.getSms();
        if (JavaUtils.isNotEmpty( staffSms)) {
            setSms(staffSms);
        }

        setNotifyEmail( staff.isNotifyemail());
        setNotifySms( staff.isNotifysms());
    }
}
