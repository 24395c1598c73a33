/*
 * Supplies RxJava transformers and error mappers for network calls; they share one injected
 * CrashData for breadcrumbs and one AppHelper for the progress indicator. The retry transformers
 * subscribe upstream on the IO scheduler and drive retryWhen with a handler that logs each
 * failure, counts attempts per subscription and waits a growing number of seconds between
 * attempts. Once the limit is hit, the handler rethrows the error. The onErrReturn methods turn a
 * Throwable into a response object built by reflection, and the applySchedulers family moves work
 * to IO and delivers results on the scheduler JavaUtils.getUiScheduler returns.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RxHelper {

    private static final String TAG = RxHelper.class.getSimpleName();

    @Inject
    protected AppHelper appHelper;

    @Inject
    protected CrashData crashData;

    /**
     * For RX Single subscribers, handle transparent API server returned response errors and
     * programming exceptions.
     *
     * @param errReturn is object to return on error
     * @param methodName identifies method calling this function
     * @return
     */
    public <T extends AbstractBaseResponse> Function < Throwable, T > onErrReturn(
            final Class<T> errReturn, final String methodName) {
        // A NullPointerException selects the constructor taking a boolean and passes true; any
        // other throwable goes to the constructor taking Throwable. T must declare both, or
        // getDeclaredConstructor throws NoSuchMethodException out of apply.
        return new Function<Throwable, T>() {
            @Override
            public T apply(Throwable throwable) throws Exception {
                // Logs on every call, unlike the three-argument overload, which skips logging when
                // the method name is empty.
                crashData.e(TAG, methodName, throwable);
                if (throwable instanceof NullPointerException) {
                    return errReturn.getDeclaredConstructor(boolean.class).newInstance(true);
                }
                return errReturn.getDeclaredConstructor(Throwable.class).newInstance(throwable);
            }
        };
    }

    /**
     * For RX Observable subscribers, handle transparent API server returned response errors and
     * programming exceptions.
     * @param errReturn is object to return on error
     * @return
     */
    public <T extends AbstractBaseResponse> T onErrReturn(Throwable throwable, Class<T> errReturn) throws Exception {
        // Passes null as the method name, which the overload below checks before logging.
        return onErrReturn(throwable, errReturn, null);
    }

    /**
     * For RX Observable subscribers, handle transparent API server returned response errors and
     * programming exceptions. Also track in log messages.
     *
     * @param errReturn is object to return on error
     * @param methodName identifies method calling this function
     * @return
     */
    public <T extends AbstractBaseResponse> T onErrReturn(
            Throwable throwable, final Class<T> errReturn, final String methodName) throws Exception {
        // Logging happens only for a non-empty name; the mapping to a response below is the same
        // as in the Function form.
        if (JavaUtils.isNotEmpty(methodName)) {
            crashData.e(TAG, methodName, throwable);
        }
        if (throwable instanceof NullPointerException) {
            return errReturn.getDeclaredConstructor(boolean.class).newInstance(true);
        }
        return errReturn.getDeclaredConstructor(Throwable.class).newInstance(throwable);
    }

    /**
     * Using single return observable. Subscribes on IO and retries up to 2 times with increasing
     * delay; HTTP errors are not retried.
     *
     * @param methodName
     * @param <T>
     * @return
     */
    public <T> SingleTransformer<T, T> applySchIoAndRetry(final String methodName) {
        // retryWhen calls this handler once per subscription, so each subscriber gets its own
        // counter i.
        return single -> single.subscribeOn(Schedulers.io())
                .retryWhen(errors -> {
                    AtomicInteger i = new AtomicInteger();
                    return errors.takeWhile(t -> {
                        crashData.crumb(TAG, "" + methodName + " retryWhen::throwable: " + t);
                        // HttpException2 short-circuits before the counter and fails at once.
                        // Otherwise, i goes 0 then 1, giving retries after 1 and 2 seconds, and
                        // the third failure, seen with i at 2, is thrown.
                        if (t instanceof HttpException2 || i.getAndIncrement() >= 2) {
                            // Throwing inside takeWhile errors the handler stream, which ends the
                            // Single with this error. Socket timeouts and refused connections
                            // become ConnectionException, other Exceptions pass as they are, and
                            // non-Exception throwables become UnknownErrorException.
                            throw (t instanceof SocketTimeoutException || t instanceof ConnectException)
                                    ? new Exceptions.ConnectionException(t) : (t instanceof Exception) ? (Exception) t : new Exceptions.UnknownErrorException();
                        } else {
                            return true;
                        }
                    }).flatMap(e -> {
                        crashData.crumb(TAG, "delay retry by " + i.get() + " second(s)" );
                        // i was already incremented in takeWhile, so the delay in seconds equals
                        // the attempt number.
                        return Flowable.timer(i.get(), TimeUnit.SECONDS);
                    });
                });
    }

    /**
     * Using single return observable. Subscribes on IO and retries up to 3 times with increasing
     * delay.
     *
     * @param methodName
     * @param <T>
     * @return
     */
    public <T> SingleTransformer<T, T> retryWithScheduleIO(final String methodName) {
        return single -> single.subscribeOn(Schedulers.io())
                .retryWhen(errors -> {
                    AtomicInteger i = new AtomicInteger();
                    return errors.takeWhile(t -> {
                        crashData.crumb(TAG, "" + methodName + " retryWithScheduleIO::throwable: " + t);
                        // There is no HttpException2 shortcut here and the limit is 3, so retries
                        // wait 1, 2 and 3 seconds and the fourth failure is thrown.
                        if (i.getAndIncrement() >= 3) {
                            throw (t instanceof SocketTimeoutException || t instanceof ConnectException)
                                    ? new Exceptions.ConnectionException(t) : (t instanceof Exception) ? (Exception) t : new Exceptions.UnknownErrorException();
                        } else {
                            return true;
                        }
                    }).flatMap(e -> {
                        crashData.crumb(TAG, "delay retryWithScheduleIO by " + i.get() + " second(s)" );
                        return Flowable.timer(i.get(), TimeUnit.SECONDS);
                    });
                });
    }


    /**
     * Subscribes on IO and retries up to 3 times with increasing delay.
     *
     * @param methodName
     * @param <T>
     * @return
     */
    public <T> ObservableTransformer<T, T> applyRetryWhen(final String methodName) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .retryWhen(attempts -> {
                            // Each failure is paired with the next number from range(1, 4); pairs
                            // 1 to 3 become delays in seconds, and the fourth failure, paired with
                            // 4, is thrown.
                            return attempts.map(throwable -> {
                                crashData.crumb(TAG, "" + methodName + " retryWhen::throwable: " + throwable);
                        return throwable;
                            }).zipWith(Observable.range(1, 4), (n, i) -> {
                                if (i > 3) {
                                    // Unlike the Single transformers, timeouts are not wrapped in
                                    // ConnectionException here; non-Exception throwables become
                                    // UnknownErrorException.
                                    throw (n instanceof Exception) ? (Exception) n : new Exceptions.UnknownErrorException();
                                }
                                return i;
                            }).flatMap(i -> {
                                crashData.crumb(TAG, "" + methodName + " retryWhen::retry by " + i + " second(s)");
                        // Each timer emission resubscribes upstream after i seconds.
                        return Observable.timer(i, TimeUnit.SECONDS);
                    });
                        });
            }
        };
    }


    /**
     * Same as {@link #applyRetryWhen(String)}.
     *
     * @param methodName
     * @param <T>
     * @return
     */
    public <T> ObservableTransformer<T, T> applySchedulersIoAndRetryWhen(final String methodName) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Same pipeline, limits and crumb texts as applyRetryWhen.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .retryWhen(attempts -> {
                            return attempts.map(throwable -> {
                                crashData.crumb(TAG, methodName + " retryWhen::throwable: " + throwable);
                                return throwable;
                            }).zipWith(Observable.range(1, 4), (n, i) -> {
                                if (i > 3) {
                                    throw (n instanceof Exception) ? (Exception) n : new Exceptions.UnknownErrorException();
                                }
                                return i;
                            }).flatMap(i -> {
                                crashData.crumb(TAG, methodName + " retryWhen::retry by " + i + " second(s)");
                                return Observable.timer(i, TimeUnit.SECONDS);
                            });
                        });
            }
        };
    }


    public static <T> SingleTransformer<T, T> applySchedulersSingle() {
        // Static and stateless, so it is usable without injection; it applies no retry and shows
        // no progress.
        return single ->
                single.subscribeOn(Schedulers.io())
                        .observeOn(JavaUtils.getUiScheduler());
    }


    /**
     * Completable version
     */
    public static CompletableTransformer applySchedulersCompletable() {
        return completable -> completable
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler());
    }


    public <T> SingleTransformer<T, T> applySchedulers(
            final boolean shouldShowProgressDialog) {

        // Defaults to delivering results on the UI scheduler.
        return applySchedulers(shouldShowProgressDialog, true);
    }


    /**
     * Subscribes on IO, observes on the main thread or IO, and shows the progress while subscribed.
     *
     * @return
     */
    public <T> SingleTransformer<T, T> applySchedulers(
            final boolean shouldShowProgressDialog, final boolean observerOnMainThread) {

        return single -> single.subscribeOn(Schedulers.io())
                .observeOn(observerOnMainThread ? JavaUtils.getUiScheduler() : Schedulers.io())
                .doOnSubscribe(disposable -> {
            // Progress is shown when the chain is subscribed.
            if (shouldShowProgressDialog) {
                appHelper.showProgress();
            }
        }).doFinally(() -> {
            // doFinally runs after success, error or dispose, so any progress that was shown is
            // hidden in each outcome.
            if (shouldShowProgressDialog) {
                appHelper.hideProgress();
            }
        });
    }



}
