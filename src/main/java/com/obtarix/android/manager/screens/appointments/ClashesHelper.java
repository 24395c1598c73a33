/*
 * Error consumer for booking requests that turns a server rejection into either a clash dialog
 * plus a conflicts banner, or a toast. accept() hides progress and, for an HttpException2 with a
 * body, parses that body with Gson into ReturnedFailedBookingModel. If the first reason contains
 * "clashes", it shows a dialog and stores a new ConflictsDetails on the EditAppointmentViewModel.
 * initConflictsView() then sets the banner's visibility, colour and count text from that model.
 * Other failures go to OnErrorConsumer.accept, which also supplies the inherited appHelper,
 * crashData and displayHelper.
 */
package com.obtarix.android.manager.screens.appointments;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obtarix.android.base.network.HttpException2;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.ReturnedFailedBookingModel;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ClashesHelper extends OnErrorConsumer
{
    // ******************************************************************************
    // STATIC VARIABLES
    // ******************************************************************************
    private static final String TAG = ClashesHelper.class.getSimpleName();

    // Dependency Injection
    @Inject protected ManagerDialogs managerDialogs;

    // Variables
    private View errorsLayout;
    /**
     * Shared with the edit screen: the conflicts details and banner state live on this view model,
     * not in this helper.
     */
    private EditAppointmentViewModel editAppointmentViewModel;


    // ******************************************************************************-
    // CONSTRUCTORS
    // ******************************************************************************
    ClashesHelper(EditAppointmentViewModel editAppointmentViewModel, View errorsLayout)
    {
        super(true);
        this.editAppointmentViewModel = editAppointmentViewModel;
        this.errorsLayout = errorsLayout;
        // Runs after the fields are assigned and fills managerDialogs along with the fields
        // inherited from OnErrorConsumer.
        JavaUtils.inject(this);
    }


    // ******************************************************************************-
    // PUBLIC - INITIALIZATION
    // ******************************************************************************
    void initConflictsView()
    {
        // Stays 0 when there are no conflicts details, and the banner is then hidden.
        int itemsCount = 0;
        int textColourRes;
        int layoutVisibility;
        // Only entries of the CONFLICT kind are counted for the banner.
        int clashState = ConflictsDetails.CONFLICT;

        Context context = appHelper.getAppContext();
        ConflictsDetails conflictsDetails = editAppointmentViewModel.getConflictsDetails();

        // The count is assigned inside the condition; short-circuiting means getSize is never
        // called on a null details object.
        if (conflictsDetails != null && (itemsCount = conflictsDetails.getSize(clashState)) > 0)
        {
            // The colour comes from isConflictExist, not from the count, so a positive count with
            // isConflictExist false gives a green banner.
            textColourRes = conflictsDetails.isConflictExist() ? R.color.red : R.color.green;
            layoutVisibility = View.VISIBLE;

            // Initialize
            editAppointmentViewModel.setErrorsLayoutVisible(layoutVisibility);
            // Suffix passed as the second format argument of conflicts_count, for example a count
            // of 1 gives "" and a count of 3 gives "s".
            String pluralizeIt = itemsCount == 1 ? "" : "s";
            errorsLayout.setBackgroundColor(ContextCompat.getColor(context, textColourRes));
            editAppointmentViewModel.setErrorsText(context.getString(R.string.conflicts_count, itemsCount, pluralizeIt));
        } else {
            // Hidden when there are no details or zero CONFLICT entries.
            editAppointmentViewModel.setErrorsLayoutVisible(View.GONE);
        }
    }


    // ******************************************************************************
    // PRIVATE - PROCESSING & VALIDATION
    // ******************************************************************************
    private void processClashes(final ReturnedFailedBookingModel returnedFailedBookingModel)
    {
        // Initialize
        final ConflictsDetails conflictsDetails = new ConflictsDetails();
        // A fresh ConflictsDetails is built on each clash and replaces any previous one on the
        // view model.
        conflictsDetails.setConflicts(returnedFailedBookingModel);
        editAppointmentViewModel.setConflictsDetails(conflictsDetails);

        // Set Text to errors TextView if conflicts exist
        initConflictsView();
    }


    // ******************************************************************************
    // PRIVATE - PROCESSING & VALIDATION
    // ******************************************************************************
    private ReturnedFailedBookingModel getFailedBookingResponse(String returnedFailedBookingStr)
    {
        // Validate
        Gson gson = new Gson();
        ReturnedFailedBookingModel returnedFailedBookingModel = null;

        try {
            // Malformed JSON throws; the exception is logged and the method returns null, so the
            // caller treats it like a body with no usable reason.
            returnedFailedBookingModel = gson.fromJson(returnedFailedBookingStr, ReturnedFailedBookingModel.class);
        } catch (Exception e) {
            crashData.e(TAG, "getFailedBookingResponse", e);
        }

        return returnedFailedBookingModel;
    }


    // ******************************************************************************
    // INTERFACE -> Consumer
    // ******************************************************************************
    @Override
    public void accept(Throwable cause)
    {
        // Hidden first so that every exit path, including the early return, clears the progress
        // indicator.
        appHelper.hideProgress();
        ReturnedFailedBookingModel returnedFailedBookingModel = null;

        if (cause instanceof HttpException2)
        {
            HttpException2 httpEx2 = (HttpException2) cause;
            String responseStr = httpEx2.getResponseStr();

            if (responseStr != null)
            {
                // Parses and stores the model in one step; on a null result, control falls through
                // to logging.
                if ((returnedFailedBookingModel = getFailedBookingResponse(responseStr)) != null)
                {
                    String reasonDesc = returnedFailedBookingModel.getFirstReasonDesc();

                    if (reasonDesc != null)
                    {
                        // Case-sensitive substring test: only a first reason containing "clashes"
                        // opens the dialog and updates the conflicts banner.
                        if (reasonDesc.contains("clashes"))
                        {
                            managerDialogs.displayDialog(reasonDesc);
                            processClashes(returnedFailedBookingModel);
                        } else {
                            displayHelper.showToast(reasonDesc);
                        }
                        // Skips super.accept, so generic error handling does not run on top of the
                        // dialog or toast.
                        return;
                    }
                }

                // Reached when the body exists but could not be parsed or had no first reason; the
                // cause is logged and then nulled, so the superclass receives null instead of the
                // exception.
                crashData.e(TAG, TAG + " ERROR ACCEPT", cause);
                cause = null;
            }
        }

        // Non-HttpException2 errors, and HTTP errors without a response body, reach the superclass
        // with the original cause.
        super.accept(cause);
    }

}
