/*
 * Holds the editable state of one service for a data-bound details screen. Each setter stores its
 * value and calls notifyPropertyChanged so bound views refresh. initServiceDetails first resets
 * everything through clear() and then copies a ServiceModel in. initNewDetails only seeds defaults
 * for a new service: the lowest-order category and the first palette color. Category names and
 * color previews come from a ServiceDetailsViewModelCb that the owner supplies. Assigned resource
 * ids live in an AssignedIdsMap that the constructor creates.
 */
package com.obtarix.android.manager.screens.settings.services;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.organization.ServiceProviderModel;
import com.obtarix.android.manager.screens.duration.DurationViewModel;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedIdsMap;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsViewModel extends DurationViewModel {
    private static final String TAG = ServiceDetailsViewModel.class.getSimpleName();
    /**
     * The color code is stored without this marker (see setColorcode), and updateColorcodeBgnd
     * adds it back before handing the value to the callback.
     */
    public static final String HASH = "#";
    /**
     * This is the palette of color strings. Index 0 is the color initNewDetails gives a new
     * service.
     */
    public static List<String> colorCodes =
            Arrays.asList(
                    "#ffdc89",
                    "#ffbe95",
                    "#fc9a8f",
                    "#ff9dc2",
                    "#e8b0ed",
                    "#97e1ee",
                    "#90d4f7",
                    "#a6c1ff",
                    "#b9bbfb",
                    "#d4f48e",
                    "#acf2d7",
                    "#98e9b2");

    @Inject
    protected BaseUtils baseUtils;

    //
    // Model data
    //

    @Nullable private ServiceModel service;

    //
    // View Data
    //

    private long serviceId;

    @Bindable
    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
        notifyPropertyChanged(BR.serviceId);
    }

    private String name;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    private String description;

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    private long categoryid;

    public long getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(long categoryid) {
        this.categoryid = categoryid;
        serviceCategoryChanged();
    }

    /**
     * Zero or a negative id counts as "no category" and returns null without using the callback.
     * That is why clear() and the constructor can reset the category before any callback is set. A
     * positive id needs the callback to be set.
     */
    @Bindable
    public String getServiceCategoryName() {
        if (categoryid > 0) {
            return serviceDetailsViewModelCb.getCategoryNameFromId(categoryid);
        }
        return null;
    }

    private void serviceCategoryChanged() {
        notifyPropertyChanged(BR.serviceCategoryName);
    }

    private String price;

    /**
     * A null or empty price shows as "0" in the view. The stored field itself stays null or empty.
     */
    @Bindable
    public String getPrice() {
        if (JavaUtils.isEmpty(price)) {
            return "0";
        }
        return price;
    }

    /**
     * The stored text is parsed as a currency amount. A negative parse result gives null; any
     * other value is formatted back into a currency string.
     */
    public String getPriceValue() {
        float priceValue = JavaUtils.getFloatFromCurrencyString(price);
        if (priceValue < 0) {
            return null;
        }

        return JavaUtils.getCurrencyInString(priceValue);
    }

    /**
     * This stores the value without notifying. Code that must refresh the bound view goes through
     * setPriceInternal, which is what initServiceDetails and clear use.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    private void setPriceInternal(String price) {
        setPrice(price);
        notifyPropertyChanged(BR.price);
    }

    private boolean showserviceprice;

    @Bindable
    public boolean isShowserviceprice() {
        return showserviceprice;
    }

    public void setShowserviceprice(boolean showserviceprice) {
        this.showserviceprice = showserviceprice;
        notifyPropertyChanged(BR.showserviceprice);
    }

    private boolean addresscapture;

    @Bindable
    public boolean isAddresscapture() {
        return addresscapture;
    }

    /**
     * Switching address capture off also forces usecustomeraddress to false and notifies it.
     * Switching it on leaves usecustomeraddress unchanged.
     */
    public void setAddresscapture(boolean addresscapture) {
        this.addresscapture = addresscapture;
        if (!addresscapture) {
            setUsecustomeraddress(false);
        }
        notifyPropertyChanged(BR.addresscapture);
    }

    private boolean usecustomeraddress;

    @Bindable
    public boolean isUsecustomeraddress() {
        return usecustomeraddress;
    }

    public void setUsecustomeraddress(boolean usecustomeraddress) {
        this.usecustomeraddress = usecustomeraddress;
        notifyPropertyChanged(BR.usecustomeraddress);
    }

    private String colorcode;

    @Bindable
    public String getColorcode() {
        return colorcode;
    }

    /**
     * Every '#' is removed before storing, so "#ffdc89" is kept as "ffdc89". After the
     * notification, the color is pushed to the callback.
     */
    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
        if (JavaUtils.isNotEmpty(colorcode)) {
            if (colorcode.contains(HASH)) {
                this.colorcode = colorcode.replace(HASH, "");
            }
        }
        notifyPropertyChanged(BR.colorcode);
        updateColorcodeBgnd();
    }

    /**
     * A leading '#' is added back when it is missing, so "ffdc89" becomes "#ffdc89". Nothing
     * happens when the code is empty or no callback is set, which keeps clear() safe before setup.
     */
    public void updateColorcodeBgnd() {
        String colorCodeStr = getColorcode();
        if (JavaUtils.isEmpty(colorCodeStr)) {
            return;
        }
        if (!colorCodeStr.contains(HASH)) {
            colorCodeStr = HASH + colorCodeStr;
        }
        if (serviceDetailsViewModelCb != null) {
            serviceDetailsViewModelCb.updateServiceColor(colorCodeStr);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Assigned Resources
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private AssignedIdsMap serviceAssignedResources;

    /**
     * This text comes from the AssignedIdsMap. Changing the ids does not refresh it; callers must
     * call notifyAssignedResourcesCountChange.
     */
    @Bindable
    public String getAssignedResourcesCount() {
        return serviceAssignedResources.getAssignedIdsCount();
    }

    /**
     * spModel must be non-null, because its resources are read directly.
     */
    public void initAssignedResourcesList(ServiceModel serviceModel, ServiceProviderModel spModel) {
        this.serviceAssignedResources.initAssignedIdsList(serviceModel, spModel.getResources());
    }

    /**
     * The list is copied into an array of exactly its size.
     */
    public Long[] getAssignedResources() {
        List<Long> assignedResourcesList = getAssignedResourcesList();
        return assignedResourcesList.toArray(new Long[assignedResourcesList.size()]);
    }

    public List<Long> getAssignedResourcesList() {
        return serviceAssignedResources.getAssignedIdsList();
    }

    /**
     * The count shown in the view is not notified here. Follow this call with
     * notifyAssignedResourcesCountChange.
     */
    public void updateAssignedResourceIds(List<Long> updatedResourceList) {
        this.serviceAssignedResources.updateAssignedIdsList(updatedResourceList);
    }

    public void notifyAssignedResourcesCountChange() {
        notifyPropertyChanged(BR.assignedResourcesCount);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Service Details
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void initServiceDetails(ServiceModel serviceModel) {
        // Resetting first means that any field the model leaves unset, such as the category when
        // its list is empty, goes back to its default. Without it, the previous service's value
        // would remain.
        clear();
        this.service = serviceModel;

        setServiceId(serviceModel.getId());
        setName(serviceModel.getName());
        setDescription(serviceModel.getDescription());
        setShowserviceprice(serviceModel.isPublishcost());
        // Address capture is applied before the customer-address flag. A false capture clears the
        // flag, and then the model's own flag value is written last, so it is kept as stored.
        setAddresscapture(serviceModel.isRequireaddress());
        setUsecustomeraddress(serviceModel.isAtcustomeraddress());
        List<CategoryModel> categories = serviceModel.getCategories();
        if (JavaUtils.isNotEmpty(categories)) {
            // Only the first category in the model's list is used.
            setCategoryid(categories.get(0).getId());
        }
        setColorcode(serviceModel.getColorcode());
        // This goes through setPriceInternal so the bound price view is notified.
        setPriceInternal(serviceModel.getPrice());

        initCategoryId();
        initPeriodsFromService(serviceModel);
    }

    /**
     * The loop picks the category with the smallest getOrder. Because the comparison is strict, a
     * tie keeps the earlier one: orders 3, 1, 1 select the first category with order 1. An empty
     * list leaves the category unchanged. Other fields are not reset here.
     */
    public void initNewDetails(List<CategoryModel> categories) {
        CategoryModel category = null;
        for (CategoryModel categoryModel : categories) {
            if (category != null) {
                if (categoryModel.getOrder() < category.getOrder()) {
                    category = categoryModel;
                }
            } else {
                // first category
                category = categoryModel;
            }
        }

        if (category != null) {
            setCategoryid(category.getId());
        }

        // The palette entry is stored without its '#' by setColorcode.
        setColorcode(colorCodes.get(0));
    }

    /**
     * Resets the model reference and every view field to its empty default, notifying each one.
     * Assigned resources and inherited duration state are not touched.
     */
    public void clear() {
        this.service = null;
        setServiceId(0);
        setName(null);
        setDescription(null);
        setPriceInternal(null);
        setShowserviceprice(false);
        setAddresscapture(false);
        setUsecustomeraddress(false);
        setCategoryid(0);
        setColorcode(null);
    }

    public ServiceModel getService() {
        return service;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Callbacks
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private ServiceDetailsViewModelCb serviceDetailsViewModelCb;

    /**
     * The owner implements this to resolve a category id to its display name and to show a color,
     * which is passed with a leading '#'.
     */
    public interface ServiceDetailsViewModelCb {
        String getCategoryNameFromId(long categoryid);

        void updateServiceColor(String colorCodeStr);
    }

    public void setServiceDetailsViewModelCb(
            ServiceDetailsViewModelCb serviceDetailsViewModelCb) {
        this.serviceDetailsViewModelCb = serviceDetailsViewModelCb;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // LifeCycle
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public ServiceDetailsViewModel() {
        this(null);
    }

    /**
     * The order is inject, then clear, then create the map. clear() runs before any callback is
     * set, which works because the zero category and the null color both skip the callback.
     */
    public ServiceDetailsViewModel(@Nullable Bundle data) {
        super(data);
        JavaUtils.inject(this);
        clear();
        serviceAssignedResources = new AssignedIdsMap();
    }

    /**
     * This re-reads the first category from the stored service and does nothing when the service
     * is null or has no categories.
     */
    private void initCategoryId(){
        if(service != null){
            List<CategoryModel> categories = service.getCategories();
            if (JavaUtils.isNotEmpty(categories)){
                setCategoryid(categories.get(0).getId());
            }
        }
    }
}
