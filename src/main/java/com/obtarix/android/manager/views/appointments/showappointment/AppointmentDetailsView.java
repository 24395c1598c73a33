/*
 * One page of the appointment pager, built by ShowAppointmentView for each booking. It is a
 * RelativeLayout that inflates the appointment details layout, binds it to the
 * AppointmentDetailsViewLogic it is given and to that logic's view model, and forwards button and
 * menu actions to that logic. The host calls onViewResume when the pager instantiates the page,
 * onViewRestore on restore and exitViews on teardown. Resume and restore subscribe to the logic's
 * streams, and each emission recomputes whether the card-on-file section is shown. Those
 * subscriptions share one CompositeDisposable until exitViews disposes it.
 */
package com.obtarix.android.manager.views.appointments.showappointment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.ScreenVisibility;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewAppointmentDetailsBinding;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AppointmentDetailsView extends RelativeLayout implements ScreenVisibility {

    // <editor-fold defaultstate="collapsed" desc="Variables">

    @Inject protected RxHelper rxHelper;
    /**
     * Supplies the service provider's payments provider for the card-on-file rule.
     */
    @Inject protected OrgInfoDb orgInfoDb;

    private ViewAppointmentDetailsBinding binding;
    private AppointmentDetailsViewLogic viewLogic;
    /**
     * Holds the resume and restore subscriptions; exitViews replaces it with whatever disposeAll
     * returns.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructors">

    private AppointmentDetailsView(Context context){
        this(context, null, null, null);
    }

    AppointmentDetailsView(Context context, AppointmentDetailsViewLogic.ApptDetailsViewContainer container, AppointmentDetailsViewLogic viewLogic){
        this(context, null, container, viewLogic);
    }

    AppointmentDetailsView(Context context, AttributeSet attrs, AppointmentDetailsViewLogic.ApptDetailsViewContainer container, AppointmentDetailsViewLogic viewLogic){
        this(context, attrs, 0, container, viewLogic);
    }

    /**
     * The order matters: fields are injected, then the logic is stored and given its container,
     * and only then does inflateView bind the layout to that logic. viewLogic must be non-null,
     * since setContainer is called on it directly.
     */
    AppointmentDetailsView(Context context, AttributeSet attrs, int defStyleAttr, AppointmentDetailsViewLogic.ApptDetailsViewContainer container, AppointmentDetailsViewLogic viewLogic){
        super(context, attrs, defStyleAttr);
        JavaUtils.inject(this);
        this.viewLogic = viewLogic;
        viewLogic.setContainer(container);
        inflateView();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Exiting and init">

    void exitViews() {
        // Subscriptions are disposed before the logic is destroyed and nulled. Otherwise a late
        // callback would reach updateCardOnFileVisibility with a null viewLogic.
        disposables = JavaUtils.disposeAll(disposables);
        // After this, every method that reads viewLogic would fail, so exitViews must be the last
        // call made on a page.
        viewLogic.destroy();
        viewLogic = null;
    }

    private void inflateView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot set to true makes the layout a child of this RelativeLayout.
        binding = ViewAppointmentDetailsBinding.inflate(inflater, AppointmentDetailsView.this, true);
        binding.setViewLogic(viewLogic());
        binding.setViewModel(viewLogic().getViewModel());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="onViewResume and onViewRestore">

    public void onViewResume() {
        // Every emission from the logic's resume stream recomputes card-on-file visibility; the
        // emitted value itself is ignored.
        disposables.add(viewLogic().onViewResume()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(e -> updateCardOnFileVisibility())
        );

    }

    void onViewRestore(Bundle bundle) {
        disposables.add(viewLogic().onViewRestore(bundle)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(response ->{
                    // After a restore the page scrolls back to the top, then refreshes the
                    // card-on-file section.
                    scrollToTop();
                    updateCardOnFileVisibility();
                })
        );
    }

    /**
     * getRecurringText must be non-null, since equals is called on it. The square comparison
     * ignores case, so "Square" also hides the section. An empty provider hides it as well.
     */
    private void updateCardOnFileVisibility() {

        //we show cardonfile button only if recurring = None, appointment is not paid, a payment provider is set and it is not square

        if (viewLogic.getViewModel().getRecurringText().equals("None")
            && !viewLogic.getViewModel().getPaymentCompleted()
            && !JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())
                && !"square".equalsIgnoreCase(orgInfoDb.getServiceprovider().getPaymentsprovider())) {

            binding.cardOnFileLayout.setVisibility(View.VISIBLE);
        }
        else {
            binding.cardOnFileLayout.setVisibility(View.GONE);
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public methods">

    private AppointmentDetailsViewLogic viewLogic(){
        return viewLogic;
    }

    void onMainButtonClick(String buttonText) {
        viewLogic().onMainButtonClick(buttonText);
    }

    void onEditMenuClick() {
        viewLogic().onEditMenuClick();
    }

    /**
     * ShowAppointmentView uses this to decide whether to inflate the edit menu for the current
     * page.
     */
    public boolean hasEditAccess() {
        return viewLogic().getEditAccess();
    }

    private void scrollToTop() {
        binding.scrollView.fullScroll(View.FOCUS_UP);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public getters">

    public String getMainButtonText() {
        // The host copies this text and the enabled flag below into the screen's single shared
        // main button.
        return viewLogic().getButtonText();
    }

    public boolean getMainButtonTextEnableStatus() {
        return viewLogic().isButtonEnabled();
    }

    @Override
    public boolean isScreenVisible() {
        // Always reports visible, without checking any window or attachment state.
        return true;
    }

    // </editor-fold>
}
