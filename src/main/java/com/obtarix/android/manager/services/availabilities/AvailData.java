/*
 * Holds one batch of availabilities for a resource together with the days it covers.
 * AvailabilitiesDb calls removeIfContains when a newer batch covers some of those days, and calls
 * contains to find the batch for a given day.
 */
package com.obtarix.android.manager.services.availabilities;

import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;

public class AvailData
{
    private final List<LocalDate> localDates;
    private final List<AvailabilityModel> availabilities;
    private final long resourceId;
    
    
    /**
     * The range is half-open: from the 3rd to the 5th stores the 3rd and 4th. A null end stores
     * only the start day, and an end equal to the start stores no days.
     */
    AvailData(List<AvailabilityModel> availabilityModels, long resourceId, LocalDate fromSelectedDay, LocalDate toSelectedDay)
    {
        localDates = new ArrayList<>();
        this.resourceId = resourceId;
        
        LocalDate date = fromSelectedDay;
        if (toSelectedDay == null)
        {
            // no end day: only a single day to store
            localDates.add(new LocalDate(date));
        }
        while (toSelectedDay != null && date.isBefore(toSelectedDay))
        {
            localDates.add(new LocalDate(date));
            date = date.plusDays(1);
        }
        
        // drop availabilities whose purpose has a negative priority
        Iterator<AvailabilityModel> iterator = availabilityModels.iterator();
        while (iterator.hasNext())
        {
            AvailabilityModel availability = iterator.next();
            // Entries are removed from the caller's list in place, so that list must be
            // modifiable, and the same list object is kept as availabilities.
            int priority = AvailabilityModel.calcPriority((int)availability.getPurpose().getId());
            if (priority < 0)
            {
                iterator.remove();
            }
        }
        availabilities = availabilityModels;
    }
    
    
    /**
     * Returns true only for this resource once no days are left. For example, stored days 3 and 4
     * minus the range 4 to 6 leave day 3 and return false.
     */
    boolean removeIfContains(long resourceId, LocalDate fromSelectedDay, LocalDate toSelectedDay)
    {
        if (resourceId != this.resourceId)
        {
            return false;
        }
    
        if (toSelectedDay == null)
        {
            // no end day: only a single day to remove
            localDates.remove(fromSelectedDay);
        }
        else
        {
            LocalDate date = fromSelectedDay;
            while (date.isBefore(toSelectedDay))
            {
                localDates.remove(date);
                date = date.plusDays(1);
            }
        }
        
        return localDates.isEmpty();
    }
    
    
    boolean contains(long resourceId, LocalDate selectedDay)
    {
        return resourceId == this.resourceId && localDates.contains(selectedDay);
    }
    
    
    public List<AvailabilityModel> getAvailabilities()
    {
        return availabilities;
    }
}
