/*
 * Runtime exception that keeps an HTTP status code and the error body as text, taken from either a
 * Retrofit HttpException or a raw OkHttp Response. The body is read once, in the constructor.
 */
package com.obtarix.android.base.network;

import android.util.Log;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HttpException2 extends RuntimeException {

    private int code;
    private String responseStr;

    private static final String TAG = HttpException2.class.getSimpleName();

    public HttpException2(HttpException e) {
        super(e.message());
        code = e.code();
        responseStr = getResponseBody(e);
    }

    public HttpException2(Response response) {
        super(response.message());
        code = response.code();
        responseStr = getResponseBody(response.body());
    }

    /**
     * Reads the error body of the Retrofit response, not the success body.
     */
    private static String getResponseBody(HttpException e){
        ResponseBody responseBody = e.response().errorBody();
        return getResponseBody(responseBody);
    }

    /**
     * Returns null for a missing body or when reading fails; the failure is logged, not thrown. An
     * OkHttp body can be consumed only once, so the caller's body is spent afterwards.
     */
    public static String getResponseBody(ResponseBody responseBody){

        if (responseBody != null){
            try {
                return responseBody.string();
            } catch (Exception e){
                Log.e(TAG, "getRestError", e);
            }
        }

        return null;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public int code() {
        return code;
    }
}
