/*
 * Settings screen listing the active POS products. On each resume it creates a new adapter,
 * attaches it to the RecyclerView and calls refresh, which fetches products on an IO thread and
 * passes them to initUi on the UI scheduler. initUi hands the model to the adapter and shows
 * either the list or the empty view. The floating button opens PosProductView without a key to
 * create a product, rows open it with a key through the adapter, and coming back reloads when
 * isRefreshRequired reports it.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;
import com.obtarix.android.manager.services.ProductService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PosProductsListView extends BaseController {
    private static final String TAG = PosProductsListView.class.getSimpleName();
    @Inject
    protected ProductService productService;

    @BindView(R.id.emptyView)
    protected RelativeLayout emptyView;
    @BindView(R.id.productsList)
    protected RecyclerView productsList;
    @BindView(R.id.btnAddProduct)
    protected FloatingActionButton btnAddProduct;

    private PosProductsListAdapter posProductsListAdapter;

    public PosProductsListView() {
        this(null);
    }

    public PosProductsListView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    /**
     * This method binds views to intents.
     */
    @Override
    protected void bindViewsToIntents(){
        super.bindViewsToIntents();
        add2Disp(RxView.clicks(btnAddProduct).subscribe(clearBackground -> onFabClick()));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // A new adapter on each resume means rows from an earlier visit are dropped until the
        // reload arrives.
        posProductsListAdapter = new PosProductsListAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        productsList.setLayoutManager(mLayoutManager);
        productsList.setAdapter(posProductsListAdapter);
        refresh();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        // Reloads only when a refresh is flagged, for example after PosProductView saves or
        // deletes and calls goBackAndRefresh.
        if (isRefreshRequired()) {
            refresh();
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.settings_pos_title_products);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_pos_products_list;
    }

    @Override
    public void refresh() {
        // Fetched on an IO thread; results and errors are delivered on the UI scheduler, so initUi
        // can update views.
        add2Disp(productService.getProducts(false)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::initUi, OnErrorConsumer::showError));
    }

    private void initUi(PosProductsModel posProductsModel) {
        // A null model also yields null here, which leads to the empty view.
        List<PosProductModel> productsList = posProductsListAdapter.setProductsList(posProductsModel);
        if (JavaUtils.isEmpty(productsList)) {
            emptyView.setVisibility(View.VISIBLE);
            this.productsList.setVisibility(View.GONE);
            return;
        }

        emptyView.setVisibility(View.GONE);
        this.productsList.setVisibility(View.VISIBLE);
    }

    private void onFabClick() {
        // No bundle is passed, so PosProductView starts without a product key and creates a new
        // product.
        goForward(PosProductView.class);
    }
}
