/*
 * Fetches paginated results through a caller-supplied sourceCall as an RxJava Observable.
 * getPageAndNext requests a page; if the response reports more, it requests page 1 again with the
 * reported total as the page size and emits only that final response. get starts at page 1,
 * subscribes on the io scheduler and re-emits each item unchanged.
 */
package com.obtarix.android.manager.models.base;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/*
 *   Recursive Paginated Results
 *
 */
public class PaginatedService<T extends PaginatedResponse> {
    public static final String PAGINATED_LIST_TYPE_FULL = "full";
    public static final String PAGINATED_LIST_TYPE_SIMPLE = "simple";

    private static final String TAG = PaginatedService.class.getSimpleName();

    /**
     * Implementations return the Observable for one page request; in the calls made here the page
     * number is always 1.
     */
    public interface PaginatedServiceCb<T> {
        public Observable<T> sourceCall(int page, int pagesize);
    }

    private Observable<T> get(PaginatedServiceCb paginatedServiceCb, int pageSize) {
        return getPageAndNext(1, pageSize, paginatedServiceCb)
                .subscribeOn(Schedulers.io())
                .concatMap(new Function<T, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(T t) throws Exception {
                        return Observable.just(t);
                    }
                });
    }

    private Observable<T> getPageAndNext(int page, int pagesize, PaginatedServiceCb paginatedServiceCb) {
        Log.i(TAG, "getPageAndNext:: page: " + page);
        return paginatedServiceCb.sourceCall(page, pagesize)
                .concatMap(result -> {
                    // The cast is needed because the callback is used as a raw type, so its
                    // results arrive untyped.
                    T t = (T) result;
                    Log.i(TAG, "apply T with page = " + t.getPage());
                    // Example: page 1 of size 20 reporting more with a total of 57 leads to one
                    // more call for page 1 of size 57.
                    if (!t.isMore()) {
                        return Observable.just(t);
                    }
                    // more results exist: request everything again as a single page of the total size
                    return getPageAndNext(1, t.getTotal(), paginatedServiceCb);
                });
    }
}
