/*
 * Base view logic for a list of assigned groups. createView runs the subclass's gotoView inside an
 * Rx chain after rxHelper's schedulers are applied. The list side then reads the service
 * provider's categories as the groups, plus the id list given at construction.
 */
package com.obtarix.android.manager.viewlogic.settings;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedGroup;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedViewLogic;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public abstract class AssignedGroupsListViewLogic extends BaseViewLogic implements IAssignedViewLogic {
    private static final String TAG = "AssignedGroupsListViewLogic";

    @Inject
    protected OrgInfoDb orgInfoDb;

    /**
     * Kept as the same reference passed in and returned by getIdsList, so any change made through
     * either side is shared.
     */
    private List<Long> idsList;

    public AssignedGroupsListViewLogic(List<Long> idsList) {
        this.idsList = idsList;
    }

    @Override
    public Single<Boolean> createView() {
        // Starts from true so that gotoView runs inside flatMap after applySchedulers. The emitted
        // value is always true.
        return Single.just(true)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(result -> {
                    gotoView();

                    return Single.just(result);
                });
    }

    @Override
    public List<? extends IAssignedGroup> getAssignedGroups() {
        // Read from orgInfoDb on every call. The field stays null until the member injector has
        // run.
        return orgInfoDb.getServiceprovider().getCategories();
    }

    @Override
    public List<Long> getIdsList() {
        return idsList;
    }



    /* <intents and navigational procedures> */
    protected abstract void gotoView();
}
