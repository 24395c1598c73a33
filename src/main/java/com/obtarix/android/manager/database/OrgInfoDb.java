package com.obtarix.android.manager.database;

import android.util.Log;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.base.FileDb;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.BusinessDetailsRequestModel;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provider for {@link OrganizationModel} objects sent by the server. This database caches the information
 * and other classes can depend on it for organization details.
 * The {@link #updateOrgInfo()} is the primary method for updating the cache. If any other API is modifying
 * the {@link OrganizationModel} information, {@link #updateOrgInfo(OrganizationModel)} should be called
 * with the response from that server.
 */
@Singleton
public class OrgInfoDb extends FileDb<OrganizationModel> {

    private static final String FILENAME = "nsfjmgn";

    @Inject
    protected UserDb userDb;

    @Inject
    protected TimeUtils timeUtils;

    @Inject
    protected JodaTimeUtils jodaTimeUtils;

    public OrgInfoDb() {
        super(FILENAME);
        TAG = OrgInfoDb.class.getSimpleName();
    }


    ////////////
    ////////////// GetOrganizationInfo API
    ////////////


    /**
     * Retrieves the {@link OrganizationModel} from server and stores it if valid. All other APIs which
     * feature {@link OrganizationModel} should pipe their information into the DB using {@link #updateOrgInfo(OrganizationModel)}
     * to ensure its the most up to date data.
     *
     * @return Single containing the updated {@link OrganizationModel} from the server to handle errors.
     */
    public Single<OrganizationModel> updateOrgInfo() {
        // The request is subscribed on the io scheduler, so both the network call and the flatMap
        // that stores the result run off the calling thread.
        return requestManager.getOrganizationInfo()
                .subscribeOn(Schedulers.io())
                .flatMap(this::processOrganisationInfo);
    }


    /**
     * Single method for treating the organization info as an event.
     * @param organizationModel for organization details
     */
    private Single<OrganizationModel> processOrganisationInfo(OrganizationModel organizationModel) {
        // Only a valid model is stored and processed. An invalid one is still emitted, so the
        // caller can inspect its error.
        if (organizationModel.isValid()) {
            // The model is stored before processOrgInfo runs, so anything reading
            // getOrganizationInfo() during that processing sees the new model.
            updateOrgInfo(organizationModel);
            processOrgInfo(organizationModel);
        }
        return Single.just(organizationModel);
    }


    /**
     * Method for directly overriding the stored {@link OrganizationModel}.
     * @param organizationModel Is the new {@link OrganizationModel} to replace the stored one
     */
    public void updateOrgInfo(OrganizationModel organizationModel) {
        Log.i(TAG, "updateOrgInfo:: ");
        // This replaces the cached model as given, with no validity check. It does not notify
        // observers or choose a staff or location; only processOrganisationInfo does that.
        updateDbModel(organizationModel);
    }


    @Override
    protected Class<OrganizationModel> getDbModelClass() {
        return OrganizationModel.class;
    }


    ////////////////////////////////////////////////////////////////
    ///// Accessors
    //////////////////////////////////////////////////////////////


    /**
     * API for Saving basic organization Information
     * @param businessDetailsRequestModel containing basic organization data
     */
    public Single<OrganizationModel> saveBusinessDetails(BusinessDetailsRequestModel businessDetailsRequestModel) {
        return requestManager.saveBusinessDetails(businessDetailsRequestModel)
                .subscribeOn(Schedulers.io())
                .flatMap(simpleResponse -> {
                    // An error is wrapped in an OrganizationModel, so callers get one result type
                    // for both failure and success.
                    if (simpleResponse.isError()) {
                        return Single.just(OrganizationModel.createWithError(simpleResponse.getError()));
                    }
                    // On success the full organization is fetched again, so the cache reflects the
                    // saved details rather than the simple response.
                    return updateOrgInfo();
                });
    }


    /**
     * Returns the country code from the saved organization's record.
     * If unavailable, default to United States.
     * @return The organization's country code.
     */
    public String getOrganizationCountryCode() {
        // "US" is used only when the service provider or its address is missing. If an address
        // exists with no country code, that null is returned.
        String countryCode = "US";
        AddressModel addressModel;

        ServiceProviderModel serviceprovider = getServiceprovider();
        if (serviceprovider != null) {
            addressModel = serviceprovider.getAddress();
            if (addressModel != null) {
                countryCode = addressModel.getCountrycode();
            }
        }
        return countryCode;
    }


    /**
     * Checks if a service with the given id exists.
     * It also check the deleted and hidden flag.
     * @param serviceId provided to check
     * @return boolean signalling the service exists or not.
     */
    public boolean serviceExists(long serviceId) {
        List<ServiceModel> services = this.getServices();
        // Returns false when services are null or empty.
        if (JavaUtils.isEmpty(services))
            return false;

        for (ServiceModel service : services) {
            if (service.getId() == serviceId && !service.isDeleted() && !service.isHidden()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Creates and returns the list of service ids which has not been hidden or deleted.
     * @return the list as mentioned above.
     */
    public List<Long> getActiveServicesList() {
        List<ServiceModel> services = this.getServices();
        // Returns null when there are no services, but an empty list when every service is deleted
        // or hidden.
        if (JavaUtils.isEmpty(services))
            return null;

        List<Long> serviceIdList = new ArrayList<>();
        for (ServiceModel service : services) {
            if (!service.isDeleted() && !service.isHidden()) {
                serviceIdList.add(service.getId());
            }
        }
        return serviceIdList;
    }


    /**
     * Returns the ServiceModel whose id matches the passed id.
     * @param serviceId the id to match
     * @return the service object.
     */
    public ServiceModel getServiceFromId(long serviceId) {
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        for (ServiceModel service : services) {
            // Unlike the name lookups, this matches deleted and hidden services too.
            if (service.getId() == serviceId) {
                return service;
            }
        }
        return null;
    }


    /**
     * Returns the category name for the given id.
     * @param categoryId the id to match.
     * @return the name matched.
     */
    public String getCategoryNameFromId(long categoryId) {
        // Ids of zero or below return null without reading the cache.
        if (categoryId <= 0) {
            return null;
        }
        List<CategoryModel> categories = this.getCategories();
        if (JavaUtils.isEmpty(categories))
            return null;

        for (CategoryModel category : categories) {
            if (category.getId() == categoryId) {
                return category.getValue();
            }
        }
        return null;
    }


    /**
     * Returns the first {@link ServiceModel} object from the list of services whose name matches
     * with the given parameter.
     * @param serviceName The service name to find.
     * @return Returns the first service found or if none is found, null is returned.
     */
    public ServiceModel getServiceFromName(String serviceName) {
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services)) {
            return null;
        }
        for (ServiceModel service : services) {
            if (service.getName().equals(serviceName)) {
                if (!service.isDeleted() && !service.isHidden()) {
                    return service;
                }
            }
        }
        return null;
    }


    /**
     * Provides the service name from the list of services matching to the id.
     * @param serviceId The id provided to match.
     * @return returns the service's name for the given id.
     */
    public String getServiceNameFromId(long serviceId) {
        if (serviceId <= 0) {
            return null;
        }
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        for (ServiceModel service : services) {
            if (service.getId() == serviceId) {
                return service.getName();
            }
        }
        // Returns an empty string when the id is not found, but null when the id is not positive
        // or there are no services.
        return "";
    }


    /**
     * Returns the service names and their id's mapped together in a Map.
     * @return the map desc above.
     */
    public Map<Long, String> getServicesMap() {
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        Map<Long, String> serviceMap = new HashMap<>();
        for (ServiceModel service : services) {
            // Deleted and hidden services are included. If two services share an id, the later one
            // wins.
            serviceMap.put(service.getId(), service.getName());
        }
        return serviceMap;
    }


    /**
     * Returns the id of the service which matches the name passed as parameter.
     * @param serviceName the name to match
     * @return the id of matched service.
     */
    public long getServiceIdFromName(String serviceName) {
        List<ServiceModel> services = this.getServices();
        // Returns 0 both for "no services" and for "no match". Only non-deleted, non-hidden
        // services match.
        if (JavaUtils.isEmpty(services))
            return 0;

        for (ServiceModel service : services) {
            if (service.getName().equals(serviceName)) {
                if (!service.isDeleted() && !service.isHidden()) {
                    return service.getId();
                }
            }
        }
        return 0;
    }


    /**
     * Returns the color code of the service which matches the id passed as parameter.
     * @param serviceId the id to match
     * @return the color code of matched service.
     */
    public String getServiceColorFromId(long serviceId) {
        // Matches deleted and hidden services too.
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        for (ServiceModel service : services) {
            if (service.getId() == serviceId) {
                return service.getColorcode();
            }
        }
        return null;
    }


    /**
     * Checks if a non-deleted resource with the given id exists.
     * @param resourceId id of  the resource to match to
     * @return whether the resource exists.
     */
    public boolean resourceExists(long resourceId) {
        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isEmpty(resources))
            return false;

        for (ResourceModel resource : resources) {
            if (resource.getId() == resourceId && !resource.isDeleted()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the ids of the resources assigned to the service with the given id, as strings.
     * @param serviceId the id of the service.
     * @return the list desc above.
     */
    public List<String> getResourcesForService(long serviceId) {
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        // The loop does not stop at a match, so with duplicate ids the last matching service
        // decides the result. Returns null if no service matches or the match has no resources.
        List<String> resourceLabelArray = null;
        for (ServiceModel service : services) {
            if (service.getId() == serviceId) {
                List<Long> resourceIds = service.getResources();
                if (JavaUtils.isEmpty(resourceIds))
                    return null;
                resourceLabelArray = new ArrayList<>();
                for (long resource : resourceIds) {
                    resourceLabelArray.add(String.valueOf(resource));
                }
            }
        }
        return resourceLabelArray;
    }


    /**
     * Given the list of services, returns the resource names associated to the service matching the given id.
     * @param serviceId id to match to.
     * @return the list desc above.
     */
    public List<String> getResourceNamesForService(long serviceId) {
        List<ServiceModel> services = this.getServices();
        if (JavaUtils.isEmpty(services))
            return null;
        List<String> resourceNames = null;
        for (ServiceModel service : services) {
            if (service.getId() != serviceId) continue;

            List<Long> resourceIds = service.getResources();
            if (JavaUtils.isEmpty(resourceIds))
                return null;

            // Names come out in the order of the organization's resource list, not in the order of
            // the service's resource ids. Deleted resources are skipped.
            List<Long> resourceLabelArray = new ArrayList<>(resourceIds);
            resourceNames = new ArrayList<>();
            for (ResourceModel resource : getResources()) {

                for (long resourceId : resourceLabelArray) {
                    if (resource.isDeleted()) {
                        continue;
                    }
                    if (resource.getId() == resourceId) {
                        resourceNames.add(resource.getName());
                    }
                }
            }
            // Only the first service with the id is used.
            break;
        }
        return resourceNames;
    }


    /**
     * Returns the names of non-deleted resources. When excludeResourceType is true and the user
     * cannot edit the calendar, only the signed-in user's resource is returned.
     */
    public List<String> getResourceNamesList(boolean excludeResourceType) {
        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        List<String> resourceLabels = new ArrayList<>();
        for (ResourceModel resource : resources) {
            if (!resource.isDeleted()) {
                // Note: If the resource is to be excluded, only give the currently signed in user
                if (!excludeResourceType || userDb.canEditCalendar() || resource.getId() == userDb.getSignedInUserResourceId()) {
                    resourceLabels.add(resource.getName());
                }
            }
        }
        return resourceLabels;
    }


    /**
     * Returns the resource name from the list of resources matching given id.
     * @param id by which name will be extracted.
     * @return the name mentioned above.
     */
    public String getResourceNameFromId(long id) {
        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        for (ResourceModel resource: resources) {
            if (resource.getId() == id) {
                return resource.getName();
            }
        }
        // Returns an empty string for an unknown id, but null when there are no resources. Deleted
        // resources still match.
        return "";
    }


    /**
     * Returns -1 when not found, unlike the resource and service lookups, which use 0. Only
     * non-deleted locations match, by exact name.
     */
    public long getLocationId(String locationName) {
        List<LocationViewModel> locations = getOrganizationInfo().getServiceprovider().getLocations();
        if (JavaUtils.isEmpty(locations)) {
            return -1;
        } else {
            for (LocationViewModel location : locations) {
                if (!location.isDeleted() && location.getName().equals(locationName)) {
                    return location.getId();
                }
            }
            return -1;
        }
    }

    /**
     * Deleted locations match too. updateTimeZone relies on this to resolve a stored location id.
     */
    public LocationViewModel getLocation(long locationId) {
        List<LocationViewModel> locations = getOrganizationInfo().getServiceprovider().getLocations();
        if (JavaUtils.isEmpty(locations)) {
            return null;
        } else {
            for (LocationViewModel location : locations) {
                if (location.getId() == locationId) {
                    return location;
                }
            }
            return null;
        }
    }

    /**
     * Builds a new list of non-deleted locations; the cached list is left as it is.
     */
    public List<LocationViewModel> getActiveLocations() {

        List<LocationViewModel> activeLocations = new ArrayList<>();

        List<LocationViewModel> locations = getOrganizationInfo().getServiceprovider().getLocations();
        for (LocationViewModel location : locations) {
            if (!location.isDeleted()) {
                activeLocations.add(location);
            }
        }
        return activeLocations;
    }


    /**
     * Returns the location code from the list of locations matching given id.
     * @param locationId by which code will be extracted.
     * @return the code mentioned above.
     */
    public String getResourceLocationCodeFromId(long locationId) {
        // Returns the code for any matching location, deleted or not. Returns an empty string for
        // an unknown id and null when there are no locations.
        List<LocationViewModel> locations = getOrganizationInfo().getServiceprovider().getLocations();
        if (JavaUtils.isEmpty(locations)) {
            return null;
        }
        for (LocationViewModel location: locations) {
            if (location.getId() == locationId) {
                return location.getCode();
            }
        }
        return "";
    }


    /**
     * Returns a mapping of all the resources in the system.
     * @return the map mentioned.
     */
    public Map<Long, String> getResourceMap() {
        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        Map<Long, String> resourceMap = new HashMap<>();
        for (ResourceModel resource : resources) {
            // Includes deleted resources. For duplicate ids, the later name wins.
            resourceMap.put(resource.getId(), resource.getName());
        }

        return resourceMap;
    }


    /**
     * Returns the resource id matching the given name.
     * @param resourceName by which id will be found.
     * @return the id extracted.
     */
    public long getResourceIdFromName(String resourceName) {
        List<ResourceModel> resources = this.getResources();
        // Returns 0 for "no match". Only non-deleted resources match, by exact name.
        if (JavaUtils.isEmpty(resources))
            return 0;

        for (ResourceModel resource : resources) {
            if (resource.getName().equals(resourceName)) {
                if (!resource.isDeleted()) {
                    return resource.getId();
                }
            }
        }
        return 0;
    }


    /**
     * Returns the resource matching the given id.
     * @param resourceId by which id will be found.
     * @return the resource as object.
     */
    public ResourceModel getResource(long resourceId) {
        // Ids of zero or below return null. Deleted resources are still returned.
        if (resourceId <= 0) {
            return null;
        }

        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        for (ResourceModel resource : resources) {
            if (resource.getId() == resourceId) {
                return resource;
            }
        }
        return null;
    }


    /**
     * Returns the list of services which are provided to the given resource.
     * @param resourceId to be matched for.
     * @return the list mentioned.
     */
    public List<String> getServiceNamesForResource(long resourceId) {
        OrganizationModel organizationModel = getOrganizationInfo();
        if (organizationModel == null) {
            return null;
        }

        // Only services that are neither deleted nor hidden are listed. Returns null if the
        // resource id is not found; with duplicate resource ids, the last one decides.
        List<ResourceModel> resources = organizationModel.getServiceprovider().getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        List<ServiceModel> services = organizationModel.getServiceprovider().getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        List<String> serviceNamesForResourceArray = null;
        for (ResourceModel resource : resources) {
            if (resource.getId() == resourceId) {
                List<Long> serviceIdsArray = resource.getServices();
                serviceNamesForResourceArray = new ArrayList<>();
                for (ServiceModel service : services) {
                    if (!service.isDeleted() && !service.isHidden()) {
                        if (serviceIdsArray.contains(service.getId())) {
                            serviceNamesForResourceArray.add(service.getName());
                        }
                    }
                }
            }
        }
        return serviceNamesForResourceArray;
    }


    /**
     * Creates and returns the list of service names which are neither offline nor deleted.
     * @return the list as mentioned above.
     */
    public List<String> getActiveServicesNames() {
        String serviceName;

        OrganizationModel organizationModel = getOrganizationInfo();
        if (organizationModel == null) {
            return null;
        }
        List<?> resources = organizationModel.getServiceprovider().getResources();
        if (JavaUtils.isEmpty(resources)) {
            return null;
        }
        List<ServiceModel> services = organizationModel.getServiceprovider().getServices();
        if (JavaUtils.isEmpty(services)) {
            return null;
        }

        List<String> servicesList = new ArrayList<>();
        for (ServiceModel service : services) {
            // This filters on offline rather than hidden, unlike getActiveServicesList.
            if (!service.isDeleted() && !service.isOffline()) {
                serviceName = service.getName();
                servicesList.add(serviceName);
            }
        }
        // An empty result is returned as null, so callers see null both for "no data" and for
        // "nothing active".
        if (servicesList.isEmpty()) {
            servicesList = null;
        }
        return servicesList;
    }


    /**
     * Returns the list of services assigned to the given resource.
     * @param resourceId provided to match services for.
     * @return the list mentioned.
     */
    public List<String> getServiceNamesForResourceForWaitList(long resourceId) {
        OrganizationModel organizationModel = getOrganizationInfo();
        if (organizationModel == null) {
            return null;
        }

        List<ResourceModel> resources = organizationModel.getServiceprovider().getResources();
        if (JavaUtils.isEmpty(resources))
            return null;

        List<ServiceModel> services = organizationModel.getServiceprovider().getServices();
        if (JavaUtils.isEmpty(services))
            return null;

        List<String> serviceNamesForResourceArray = null;
        for (ResourceModel resource : resources) {
            if (resource.getId() == resourceId) {
                List<Long> serviceIdsArray = resource.getServices();
                serviceNamesForResourceArray = new ArrayList<>();
                for (ServiceModel service : services) {
                    // The wait-list variant excludes offline services, where
                    // getServiceNamesForResource excludes hidden ones.
                    if (!service.isDeleted() && !service.isOffline()) {
                        if (serviceIdsArray.contains(service.getId())) {
                            serviceNamesForResourceArray.add(service.getName());
                        }
                    }
                }
            }
        }
        return serviceNamesForResourceArray;
    }


    /**
     * Retrieves the business hours for the current organization.
     * @return the list of {@link AvailabilityModel}'s retrieved from the current organization.
     */
    public List<AvailabilityModel> getBusinessHours() {
        OrganizationModel orgModel = getOrganizationInfo();
        if (orgModel == null || orgModel.getServiceprovider() == null) {
            return null;
        }

        return orgModel.getServiceprovider().getBusinesshours();
    }


    /**
     * Returns service provider object.
     * @return the {@link ServiceProviderModel} object associated with the current organization.
     */
    public ServiceProviderModel getServiceprovider() {
        OrganizationModel oi = getOrganizationInfo();
        if (oi == null) {
            return null;
        }
        return oi.getServiceprovider();
    }


    /**
     * Returns the list of services  objects.
     * @return the list of {@link ServiceModel} associated with the current organization.
     */
    protected List<ServiceModel> getServices() {
        OrganizationModel orgModel = getOrganizationInfo();
        if (orgModel == null || orgModel.getServiceprovider() == null) {
            return null;
        }

        return orgModel.getServiceprovider().getServices();
    }


    /**
     * Returns the list of services Categories objects that are active.
     * @return the list of {@link CategoryModel} associated with the current organization.
     */
    public List<CategoryModel> getActiveServiceCategories() {
        // Only categories whose type equals this exact string and that are not deleted are kept.
        return getActiveCategories("service-category");
    }


    /**
     * Returns the list of resources Categories objects that are active.
     * @return the list of {@link CategoryModel} associated with the current organization.
     */
    public List<CategoryModel> getActiveResourceCategories() {
        return getActiveCategories("resource-category");
    }


    private List<CategoryModel> getActiveCategories(String type) {

        List<CategoryModel> categories = new ArrayList<>(getCategories());

        Iterator<CategoryModel> iter = categories.iterator();

        CategoryModel category;

        while (iter.hasNext()) {
            category = iter.next();
            if (category.isDeleted() || !category.getType().equals(type)) {
                iter.remove();
            }
        }

        return categories;
    }

    /**
     * Returns only the active resources from the list of all resources.
     * @return the list of {@link ResourceModel}'s which are active.
     */
    public List<ResourceModel> getActiveResources() {
        List<ResourceModel> allResources = getResources();
        List<ResourceModel> resources = allResources == null ? new ArrayList<>() : new ArrayList<>(allResources);
        Iterator<ResourceModel> iter = resources.iterator();
        while (iter.hasNext()) {
            if (iter.next().isDeleted()) {
                iter.remove();
            }
        }

        return resources;
    }


    /**
     * Returns the id of the first resource of organization, if it is not deleted.
     * @return long value of resource.
     */
    public long getFirstActiveResourceId() {
        // Only the first resource is examined. If it is deleted, 0 is returned rather than the
        // next active resource.
        List<ResourceModel> resources = this.getResources();
        if (JavaUtils.isNotEmpty(resources)) {
            ResourceModel resourceModel = resources.get(0);
            if (!resourceModel.isDeleted()) {
                return resourceModel.getId();
            }
        }
        return 0;
    }


    public List<ResourceModel> getResources() {
        OrganizationModel orgModel = getOrganizationInfo();
        if (orgModel == null || orgModel.getServiceprovider() == null) {
            return null;
        }

        return orgModel.getServiceprovider().getResources();
    }


    /**
     * Returns the list of categories objects.
     * @return the list of {@link CategoryModel}'s related to the current organization.
     */
    protected List<CategoryModel> getCategories() {
        OrganizationModel orgModel = getOrganizationInfo();
        if (orgModel == null || orgModel.getServiceprovider() == null) {
            return null;
        }

        return orgModel.getServiceprovider().getCategories();
    }


    public OrganizationModel getOrganizationInfo() {
        return getDbModel();
    }


    ////////////////////////////////////////////////////////////////
    ///// Perform serviceProvider processing
    //////////////////////////////////////////////////////////////


    private void processOrgInfo(OrganizationModel organizationModel) {
        if (organizationModel == null) {
            return;
        }

        // Observers are notified for every stored model, even one without a service provider. This
        // happens before the current staff, location and time zone are chosen below.
        setChanged();
        notifyObservers();

        ServiceProviderModel serviceProviderModel = organizationModel.getServiceprovider();
        if (serviceProviderModel == null) {
            return;
        }

        updateCurrentStaffLocationId(serviceProviderModel);
    }

    /**
     * If the current staffId is not set, it is set to the first resource of the given list
     * that is present and not deleted in the service provider (principal login), or to the
     * logged in user's resource otherwise.
     *
     * @param resources           resource list to choose from.
     * @param serviceProviderModel serviceProvider
     */
    private void updateCurrentStaffId(List<ResourceModel> resources, ServiceProviderModel serviceProviderModel) {

        long resourceId = 0;   // first or default
        long currentStaffId = userDb.getCurrentStaffId();
        // A positive stored staff id is kept as is; zero or below counts as unset.
        if (currentStaffId > 0) {
            return;
        }

        // Resources are tried in the given order. Deletion is checked on the service provider's
        // copy of each resource, and 0 is stored if none qualifies.
        if (userDb.isPrincipal()) {    // Principal - choose the first available
            referenceLoop:
            for (ResourceModel reference : resources) {
                for (ResourceModel resource : serviceProviderModel.getResources()) {
                    if (resource.getId() == reference.getId()) {
                        if (!resource.isDeleted()) {
                            resourceId = resource.getId();
                            break referenceLoop;
                        }
                    }
                }
            }
        } else {    // non-principal login - choose as himself
            resourceId = userDb.getLoggedInUser().getResourceid();
        }

        // This is reached only when no staff id was set, and it stores 0 when no resource was
        // chosen.
        userDb.putCurrentStaffId(resourceId);
    }

    /**
     * If the current staff location is not set, chooses the primary location (principal login)
     * or the logged in user's location, stores it and updates the current staff. The time zone
     * is then updated for the current staff location.
     * @param serviceProviderModel serviceProvider
     */
    private void updateCurrentStaffLocationId(ServiceProviderModel serviceProviderModel) {

        long locationId = 0;   // first or default
        long currentStaffLocationId = userDb.getCurrentStaffLocationId();
        // An existing location is kept, but its time zone is still reapplied on every refresh.
        if (currentStaffLocationId > 0) {
            updateTimeZone(currentStaffLocationId);
            return;
        }

        if (userDb.isPrincipal()) {    // Principal - choose the first default
            for (LocationViewModel location : serviceProviderModel.getLocations()) {
                // Uses the first primary, non-deleted location. Its resources are sorted in place
                // by order first, so the lowest-order resource becomes the default staff.
                if (location.isPrimary() && !location.isDeleted()) {
                    List<ResourceModel> locationResources = location.getResources();
                    Collections.sort(locationResources, new SortResourcesByOrder());
                    locationId = location.getId();
                    updateCurrentStaffId(locationResources, serviceProviderModel);
                    break;
                }
            }
        } else {    // non-principal login - choose as his home location
            long resourceId = userDb.getLoggedInUser().getResourceid();
            for (LocationViewModel location : serviceProviderModel.getLocations()) {
                // Picks the first non-deleted location where the user's resource is present and
                // not deleted.
                if (!location.isDeleted() && isResourcePresent(location, resourceId)) {
                    locationId = location.getId();
                    updateCurrentStaffId(location.getResources(), serviceProviderModel);
                    break;
                }
            }
        }
        // When no location matched, 0 is stored and updateCurrentStaffId was never called, so the
        // staff id stays unset.
        userDb.putCurrentStaffLocationId(locationId);
        updateTimeZone(locationId);
    }


    /**
     * Updates the time zone and calendar based on the selected location's time zone
     * @param locationId selected locationId
     */
    private void updateTimeZone(long locationId) {
        LocationViewModel location = getLocation(locationId);
        if (location == null) {
            return;
        }

        String timezoneId = location.getTimeZone().getId();
        // The time zone must be stored before timeUtils.init reads it back through
        // getTimeZoneLocal().
        jodaTimeUtils.putTimeZoneLocal(timezoneId);
        timeUtils.init(jodaTimeUtils.getTimeZoneLocal());
        MaterialCalendarView.setCountryCode(timezoneId);
    }

    private boolean isResourcePresent(LocationViewModel location, Long resourceId) {
        boolean isPresent = false;
        for (ResourceModel resource : location.getResources()) {
            // A location counts only if the user's resource in it is not deleted.
            if (!resource.isDeleted() && resource.getId() == resourceId) {
                isPresent = true;
                break;
            }
        }
        return isPresent;
    }


    private static class SortResourcesByOrder implements Comparator<ResourceModel> {
        @Override
        public int compare(ResourceModel model1, ResourceModel model2) {
            // Sorts ascending by order, so the lowest order comes first.
            return model1.getOrder() - model2.getOrder();
        }
    }

}
