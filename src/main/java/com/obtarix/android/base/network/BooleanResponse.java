/*
 * Wraps a boolean result as a response, with static helpers that return it already inside a Single
 * that emits that one value.
 */
package com.obtarix.android.base.network;

import io.reactivex.Single;

public class BooleanResponse extends AbstractBaseResponse {

    public boolean result;

    public BooleanResponse(boolean success) {
        result = success;
    }

    /**
     * Goes through the error constructor, so the response is null, holds the error and has result
     * false.
     */
    public BooleanResponse(Throwable throwable) {
        super(throwable);
        result = false;
    }

    public static Single<BooleanResponse> success(){
        return Single.just(new BooleanResponse(true));
    }

    /**
     * Copies only the error from the given response. If abr has no error the new response still
     * counts as null, because the Throwable constructor always sets that flag.
     */
    public static Single<BooleanResponse> error(AbstractBaseResponse abr){
        return Single.just(new BooleanResponse(abr.error));
    }

    public static Single<BooleanResponse> error(Throwable throwable){
        return Single.just(new BooleanResponse(throwable));
    }

    public static Single<BooleanResponse> singleErr(Throwable throwable){
        return Single.just(new BooleanResponse(throwable));
    }

    public static Single<BooleanResponse> singleErr(AbstractBaseResponse baseResponse){
        return Single.just(new BooleanResponse(baseResponse.getError()));
    }

    public static Single<BooleanResponse> single(boolean boolVal){
        return Single.just(new BooleanResponse(boolVal));
    }
}
