/*
 * Holds the outcome of a request: an HTTP status, a single result object or a list of responses,
 * and an optional throwable or RestError. Only status 200 counts as OK. The list and object-only
 * constructors leave the status at 0, so those instances never report OK. Getters expose each
 * part, and only the object can be replaced after construction.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.StringConverter;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Response;

public class ResponseStatus<T extends AbstractBaseResponse> {
    private static final String TAG = ResponseStatus.class.getSimpleName();

    public static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_VAL_CONTENT_TYPE_JSON = "application/json";
    public static final String HEADER_VAL_CONTENT_TYPE_VND_JSON = "application/vnd.manager-v2+json";

    public static final int HTTP_OK = 200;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int DESERIALIZATION_ERROR = -1;
    public static final int UNKNOWN_ERROR = -2;

    public int httpStatus;
    private String responseBody;
    private static StringConverter stringConverter = new StringConverter();

    protected Throwable throwable;
    protected RestError restError;


    protected Object object;
    protected List<? extends AbstractBaseResponse> baseResponseList;

    /**
     * httpStatus stays 0 here, so isOK() is false.
     */
    public ResponseStatus(Object object) {
        this.object = object;
    }

    /**
     * As with the object form, the status stays 0 and isOK() is false, and no throwable is set.
     */
    public ResponseStatus(List<? extends AbstractBaseResponse> baseResponseList) {
        this.baseResponseList = baseResponseList;
    }

    /**
     * Any status other than 200 gets an UnknownHostException as its throwable, so both 401 and 500
     * do, while 200 leaves it null. The object is stored in every case.
     */
    public ResponseStatus(int httpStatus, Object object) {
        this.httpStatus = httpStatus;
        this.object = object;

        if (!isOK()) {
            throwable = new UnknownHostException();
        }
    }

    public ResponseStatus(Response response, Type type, boolean isList) {
    }

    public String getResponseBody() {
        return responseBody;
    }

    public boolean isOK(){
        return httpStatus == HTTP_OK;
    }

    private boolean isBodyJson(Response response){
        String contentType = response.headers().get(HEADER_KEY_CONTENT_TYPE);

        return contentType != null && (contentType.contains(HEADER_VAL_CONTENT_TYPE_JSON)
                || contentType.contains(HEADER_VAL_CONTENT_TYPE_VND_JSON));
    }

    public static ResponseStatus getNew(Response response, Type type, boolean isList){
        return new ResponseStatus(response, type, isList);
    }

    /**
     * Raw-typed shortcut for the status-and-object constructor, so the same UnknownHostException
     * rule applies.
     */
    public static ResponseStatus getNew(int status, Object object) {
        return new ResponseStatus(status, object);
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public RestError getRestError() {
        return restError;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public List<? extends AbstractBaseResponse> getBaseResponseList() {
        return baseResponseList;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
