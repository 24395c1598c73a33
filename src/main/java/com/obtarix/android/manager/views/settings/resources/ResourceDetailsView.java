/*
 * Screen for a resource's details that hands its state and saving to a ResourceDetailsViewLogic.
 * It inflates a data-binding layout tied to that logic and its view model, and loads the staff
 * photo with Glide. On resume it reloads the staff profile when a resource is set. When the view
 * is restored, the bundle may carry a returned result and a ResourceProfileModel, and both are
 * passed to the logic. The done action hides the keyboard and asks the logic to save.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsResourceDetailsBinding;
import com.obtarix.android.manager.models.resource.ResourceProfileModel;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic;

public class ResourceDetailsView extends BaseController {

    public ResourceDetailsView(BaseViewLogic viewLogic){
        super(viewLogic);
    }

    /**
     * Casts the base field, so the constructor must receive a ResourceDetailsViewLogic or this
     * call throws ClassCastException.
     */
    private ResourceDetailsViewLogic viewLogic(){ return (ResourceDetailsViewLogic) viewLogic; }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        viewLogic().checkReturnResult(getBundle());
        ResourceProfileModel profileModel = getBundle().getParcelable("ResourceProfileModel");
        // If the bundle holds no profile, the logic keeps its current profile and the photo stays
        // as it is.
        if(profileModel!=null){
            updateProfilePhoto(profileModel.getPhotourl());
            viewLogic().setResourceProfileModel(profileModel);
        }
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        // The layout comes from the binding class here rather than from getLayoutRes.
        binding = ViewSettingsResourceDetailsBinding.inflate(inflater, container, false);
        ((ViewSettingsResourceDetailsBinding) binding).setViewLogic(viewLogic());
        ((ViewSettingsResourceDetailsBinding) binding).setViewModel(viewLogic().getResourceDetailsViewModel());
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_accept) {
            appHelper.hideKeyboard();
            viewLogic().saveResourceDetails();
            return true;
        }

        return false;
    }

    @Override public boolean hasOptionsMenu() { return true; }

    @Override public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        // The profile is fetched only when the view model already holds a resource. Otherwise
        // nothing is requested.
        if (viewLogic().getResourceDetailsViewModel().getResource() != null) {
            add2Disp(viewLogic().getStaffProfile()
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(staffProfileModel -> {
                        // An error result shows its message and leaves both the photo and the
                        // stored profile unchanged.
                        if (staffProfileModel.isError()) {
                            OnErrorConsumer.showError(staffProfileModel.getError());
                        } else {
                            updateProfilePhoto(staffProfileModel.getPhotourl());
                            viewLogic().setResourceProfileModel(staffProfileModel);
                        }
                    }));
        }
    }

    /**
     * Memory and disk caching are both turned off, so each call downloads the photo again and a
     * changed image at the same URL still shows. The placeholder is shown while it loads.
     */
    private void updateProfilePhoto(String photoUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.staff_photo_placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).load(photoUrl).apply(options)
                .into(((ViewSettingsResourceDetailsBinding) binding).staffPhoto);
    }
}
