/*
 * Keeps a local product cache in LocalDb in step with the server reached through RequestManager,
 * and returns each operation as an RxJava Single whose work is subscribed on the io scheduler.
 * Reads look in the database first and call the server only when the cached data is invalid, the
 * list is empty, or force is set. Every server response, whether from a read or from add, edit or
 * delete, passes through updateProductToDb or updateProductsToDb, which write only valid results
 * and hand the model back. Failed local reads become fallback values or error models, so
 * subscribers get a result instead of an error.
 */
package com.obtarix.android.manager.services;

import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.LocalDb;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;
import com.obtarix.android.manager.network.RequestManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductService
{
    private static final String TAG = "ProductService";

    @Inject protected LocalDb mLocalDb;
    @Inject protected RxHelper mRxHelper;
    @Inject protected CrashData mCrashData;
    @Inject protected AppHelper mAppHelper;
    @Inject protected RequestManager mRequestManager;
    @Inject protected BookingService mBookingService;


    /**
     * Returns the cached product unless it reports isInvalid or force is true, in which case the
     * server copy is fetched and stored. Server errors are not caught here and reach the
     * subscriber.
     */
    public Single<PosProductModel> getProduct(String productKey, boolean force)
    {
        return getProduct(productKey)
                .subscribeOn(Schedulers.io())
                .flatMap(localProduct ->
                {
                    if (localProduct.isInvalid() || force)
                    {
                        return mRequestManager.getProduct(productKey)
                                .subscribeOn(Schedulers.io())
                                .flatMap(this::updateProductToDb);
                    }

                    return Single.just(localProduct);
                });
    }


    /**
     * Any error while reading the table yields false after a breadcrumb, so callers never receive
     * an error from this check.
     */
    public Single<Boolean> hasProducts()
    {
        return Single.fromCallable(() -> JavaUtils.isNotEmpty(mLocalDb.getProducts()))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    mCrashData.crumb(TAG, "hasProducts() returned null");
                    return false;
                });
    }

    /**
     * fromCallable signals a NullPointerException when LocalDb returns null, so a missing product
     * reaches mRxHelper.onErrReturn like any other database error, and the result is cast back to
     * PosProductModel.
     */
    private Single<PosProductModel> getProduct(String modelId)
    {
        return Single.fromCallable(() -> mLocalDb.getProduct(modelId))
                .onErrorReturn(throwable -> (PosProductModel) mRxHelper.onErrReturn(throwable, PosProductModel.class, "getProduct::"))
                .subscribeOn(Schedulers.io());
    }


    /**
     * A failed local read and a failed server call both become an error model through
     * createWithError rather than an error signal.
     */
    public Single<PosProductsModel> getProducts(boolean force)
    {
        return Single.fromCallable(() -> new PosProductsModel(mLocalDb.getProducts()))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(PosProductsModel::createWithError)
                .flatMap(products ->
                {
                    // An empty table counts as stale, so the server is asked even without force.
                    if (products.isInvalid() || products.isEmpty() || force)
                    {
                        return mRequestManager.getProducts()
                                .subscribeOn(Schedulers.io())
                                .onErrorReturn(PosProductsModel::createWithError)
                                .flatMap(this::updateProductsToDb);
                    }

                    return Single.just(products);
                });
    }


    /**
     * Models that report isInvalid, such as error models, pass through without touching the
     * database, so the previous cache is kept. Otherwise the list is stored and the original
     * model, not the stored list, is emitted.
     */
    private Single<PosProductsModel> updateProductsToDb(PosProductsModel products)
    {
        if (products.isInvalid())
        {
            return Single.just(products);
        }

        return updateProductsToDb(products.getProducts())
                .subscribeOn(Schedulers.io())
                .flatMap(products1 -> Single.just(products));
    }


    private Single<List<PosProductModel>> updateProductsToDb(List<PosProductModel> products)
    {
        // An empty list leaves the table as it is, so an empty response never wipes the cache.
        if (JavaUtils.isEmpty(products))
        {
            return Single.just(new ArrayList<>());
        }

        return Single.fromCallable(() ->
        {
            // Clearing before inserting makes the list a full replacement rather than a merge, so
            // products the server no longer sends disappear locally.
            mLocalDb.localDao().nukeProductsTable();
            mLocalDb.insertProducts(products);
            return products;
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Null becomes a fresh PosProductModel and invalid models are returned without being written.
     * Valid ones are inserted and emitted unchanged.
     */
    private Single<PosProductModel> updateProductToDb(PosProductModel product)
    {
        if (product == null)
        {
            return Single.just(new PosProductModel());
        }

        if (product.isInvalid())
        {
            return Single.just(product);
        }

        return Single.fromCallable(() ->
        {
            mLocalDb.insert(product);
            return product;
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Maps a barcode lookup to a view state on the computation scheduler. The error check runs
     * first, so a model that is both an error and null shows the error rather than the
     * unknown-barcode dialog.
     */
    public Single<? extends BaseViewState> addProductFromBarcode(String barcodeString)
    {
        return getProductFromBarcode(barcodeString)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(posProductModel ->
                {
                    if (posProductModel.isError())
                    {
                        return Single.just(new BaseViewState.ErrorState(posProductModel.getError()));
                    }

                    if (posProductModel.isNull())
                    {
                        return Single.just(new BaseViewState.ShowUserDialog(mAppHelper.getString(R.string.product_unknown_barcode_title), mAppHelper.getString(R.string.product_unknown_barcode_msg), true));
                    }

                    return Single.just(new BaseViewState.GenericViewState(posProductModel));
                });
    }


    private Single<PosProductModel> getProductFromBarcode(String barcodeStr)
    {
        return Single.fromCallable(() -> mLocalDb.getProductFromBarcode(barcodeStr))
                .onErrorReturn(throwable -> (PosProductModel) mRxHelper.onErrReturn(throwable, PosProductModel.class, "getProductFromBarcode::"))
                .subscribeOn(Schedulers.io());
    }


    /**
     * An unknown id makes getBarcode throw on a null product, and any such error yields an empty
     * string after a breadcrumb.
     */
    public Single<String> getBarcodeForProduct(String modelId)
    {
        return Single.fromCallable(() -> mLocalDb.getProduct(modelId).getBarcode())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    mCrashData.crumb(TAG, "getBarcodeForProduct() returned null");
                    return "";
                });
    }


    /**
     * Stops at the first product with a non-empty barcode. An empty table gives false.
     */
    public Single<Boolean> anyProductHasBarcode()
    {
        return Single.fromCallable(() ->
        {
            for (PosProductModel product : mLocalDb.getProducts())
            {
                if (JavaUtils.isNotEmpty(product.getBarcode()))
                {
                    return true;
                }
            }

            return false;
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    mCrashData.crumb(TAG, "anyProductHasBarcode() returned null");
                    return false;
                });
    }


    /**
     * The server is called first and only its response is written locally, so a failed request
     * leaves the cache unchanged and the error reaches the subscriber.
     */
    public Single<PosProductModel> addProduct(PosProductModel request)
    {
        return mRequestManager.addProduct(request)
                .subscribeOn(Schedulers.io())
                .flatMap(this::updateProductToDb);
    }


    public Single<PosProductModel> editProduct(PosProductModel request, String id)
    {
        return mRequestManager.editProduct(request, id)
                .subscribeOn(Schedulers.io())
                .flatMap(this::updateProductToDb);
    }


    public Single<PosProductModel> deleteProduct(String id)
    {
        return mRequestManager.deleteProduct(id)
                .subscribeOn(Schedulers.io())
                .flatMap(this::updateProductToDb);
    }
}
