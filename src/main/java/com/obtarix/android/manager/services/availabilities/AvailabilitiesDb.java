/*
 * Caches availabilities in memory per resource and day and tells java.util.Observable observers
 * about changes. addAvailabilities runs getAvailabilitiesObservable on the io scheduler, which
 * replaces the affected days of that resource with a new AvailData. It then marks the object
 * changed and calls notifyObservers with LocalDate values on the UI scheduler. getAvailabilities
 * reads the cache synchronously, and all access to availDatas holds its lock.
 */
package com.obtarix.android.manager.services.availabilities;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;

@Singleton
public class AvailabilitiesDb extends Observable
{
    private static final String TAG = "AvailabilitiesDb";
    
    /**
     * Each resource and day belongs to at most one entry, because every add first strips exactly
     * the days the new entry will cover from the other entries of that resource, inside one lock.
     */
    private final List<AvailData> availDatas = Collections.synchronizedList(new ArrayList<>());
    @Inject protected CrashData mCrashData;
    private Disposable disposable;
    
    
    /**
     * Observers are notified even when the input was empty and nothing was stored, since the
     * Boolean result is never checked.
     */
    public void addAvailabilities(List<AvailabilityModel> availabilityModels, long resourceId, LocalDate fromSelectedDay, LocalDate toSelectedDay)
    {
        disposable = JavaUtils.initDisposable(disposable, getAvailabilitiesObservable(availabilityModels, resourceId, fromSelectedDay, toSelectedDay)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(aBoolean ->
                {
                    // aBoolean is true if these availabilities were added, false otherwise
                    setChanged();
                    LocalDate date = new LocalDate(fromSelectedDay);
                    if (toSelectedDay != null)
                    {
                        while (date.isBefore(toSelectedDay))
                        {
                            this.notifyObservers(date);
                            date = date.plusDays(1);
                        }
                    }
                    else
                    {
                        this.notifyObservers(date);
                    }
                }, throwable -> mCrashData.e(TAG, "addAvailabilities", throwable)));
    }
    
    
    /**
     * Returns the stored list itself, or null when no entry holds that resource and day. Iterating
     * a synchronized list requires holding its lock, hence the block.
     */
    public List<AvailabilityModel> getAvailabilities(long resourceId, LocalDate localDate)
    {
        synchronized (availDatas)
        {
            for (int i = 0; i < availDatas.size(); i++)
            {
                AvailData availData = availDatas.get(i);
                if (availData != null && availData.contains(resourceId, localDate))
                {
                    return availData.getAvailabilities();
                }
            }
        }
        
        return null;
    }
    
    
    private Single<Boolean> getAvailabilitiesObservable(final List<AvailabilityModel> availabilityModels, long resourceId, LocalDate fromSelectedDay, LocalDate toSelectedDay)
    {
        // defer postpones the work until subscription, so it runs on the scheduler chosen by the
        // caller.
        return Single.defer(() ->
        {
            // Empty input leaves the cache untouched and emits false.
            if (JavaUtils.isEmpty(availabilityModels))
            {
                return Single.just(false);
            }
            
            // drop the cached days of this resource in the date range, and entries left with no days
            synchronized (availDatas)
            {
                Iterator<AvailData> iterator = availDatas.iterator();
                while (iterator.hasNext())
                {
                    AvailData availData = iterator.next();
                    if (availData.removeIfContains(resourceId, fromSelectedDay, toSelectedDay))
                    {
                        iterator.remove();
                    }
                }
                
                // add the new availabilities
                availDatas.add(new AvailData(availabilityModels, resourceId, fromSelectedDay, toSelectedDay));
            }
            
            return Single.just(true);
        });
    }
}
