package com.obtarix.android.base.network;

import android.util.Log;

import com.obtarix.android.base.logging.ApiAnalytics;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Singleton
public class ServiceGenerator {

    public static final String JSON = "application/json";
    public static final String JSON_V2 = "application/vnd.manager-v2+json";

    private static final int TIMEOUT = 30;
    public static final String CONTENT_TYPE = "Content-Type";

    /**
     * Request header telling the interceptor whether to add the Authorization header ("1" means yes).
     * The interceptor removes it before the request is sent.
     */
    private static final String AUTHENTICATE = "authenticate";
    public static final String ACCEPT = "Accept";

    /**
     * WARNING! Not thread safe. Relogin should be a threadsafe singleton, or not null checked before use.
     */
    private static Relogin relogin;
    @Inject
    protected CrashData crashData;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected ApiAnalytics apiAnalytics;

    private static boolean isDebug;
    @SuppressWarnings("FieldCanBeLocal")
    private static String appVersionName = "0.0.0";
    private static final String TAG = ServiceGenerator.class.getSimpleName();
    private static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;


    public interface Relogin {
        /**
         * Refresh the user auth token.
         *
         * @return the result of the refresh; <code>true</code> if the token was successfully refreshed.
         */
        Single<BooleanResponse> relogin();

        /**
         * The auth token to include in all subsequent request headers.
         *
         * @return the Authorization header value.
         */
        String getAuthHeaderValue();
    }

    public static void setRelogin(Relogin relogin) {
        if (relogin != null) {
            ServiceGenerator.relogin = relogin;
        }
    }

    private String getAuthHeaderValue() {
        String r = null;
        if (relogin != null) {
            r = relogin.getAuthHeaderValue();

        }

        return r;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    ///
    /// Cancel pending calls and drop the client
    ///

    public void cleanup() {
        if (okHttpClient == null) {
            return;
        }
        okHttpClient.dispatcher()
                .cancelAll();
        okHttpClient = null;
    }

    private OkHttpClient okHttpClient;

    private OkHttpClient getOkHttpClient(boolean tls2) {
        if (okHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new RestAdapterLog());
            logging.setLevel(isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(TIMEOUT, TIMEOUT_UNIT)
                    .readTimeout(TIMEOUT, TIMEOUT_UNIT)
                    .writeTimeout(TIMEOUT, TIMEOUT_UNIT);
            okHttpClient = builder.addInterceptor(logging)
                    .addInterceptor(new ServiceInterceptor())
                    .build();
        }
        if (tls2) {
            List<ConnectionSpec> specs = new java.util.ArrayList<>(getTls2ConnectionSpecs());
            // A plain http base URL (a backend set through AppHelper's setting) has no TLS.
            if (appHelper.getBaseUrl().startsWith("http://")) {
                specs.add(ConnectionSpec.CLEARTEXT);
            }
            // Shares the dispatcher and connection pool of the cached client.
            return okHttpClient.newBuilder().connectionSpecs(specs).build();
        }
        return okHttpClient;
    }

    public List<ConnectionSpec> getTls2ConnectionSpecs() {
        return Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA
                )
                .build());
    }

    // =================================== service ================================= //

    private <S> S createService(Class<S> serviceClass, boolean tls2) {
        OkHttpClient okHttpClient = getOkHttpClient(tls2);
        Log.i(TAG, String.format("ConnectTimeout: %d, ReadTimeout: %d, WriteTimeout: %d",
                okHttpClient.connectTimeoutMillis(),
                okHttpClient.readTimeoutMillis(),
                okHttpClient.writeTimeoutMillis()));
        String baseUrl = appHelper.getBaseUrl();
        Log.i(TAG, "baseUrl: " + baseUrl);
        Retrofit.Builder builder =
                new Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(NullOnEmptyGsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient);
        return builder.build()
                .create(serviceClass);
    }

    /**
     * Create a Gson retrofit service class.
     *
     * @param serviceClass     class
     * @param appVersionName   version name.
     * @param tls2             use the TLS connection specs
     * @param <S>              generic type
     * @return                 generic instance
     */
    public <S> S createService(Class<S> serviceClass,
                               String appVersionName,
                               boolean tls2) {
        ServiceGenerator.appVersionName = appVersionName;
        return createService(serviceClass, tls2);
    }

    /**
     * Create a Scalar response class.
     *
     * @param serviceClass     class
     * @param appVersionName   version name.
     * @param tls2             use the TLS connection specs
     * @param <S>              generic type
     * @return                 generic instance
     */
    public <S> S createScalarService(Class<S> serviceClass,
                                     String appVersionName,
                                     boolean tls2) {
        ServiceGenerator.appVersionName = appVersionName;
        OkHttpClient okHttpClient = getOkHttpClient(tls2);
        Log.i(TAG, String.format("ConnectTimeout: %d, ReadTimeout: %d, WriteTimeout: %d",
                okHttpClient.connectTimeoutMillis(),
                okHttpClient.readTimeoutMillis(),
                okHttpClient.writeTimeoutMillis()));
        String baseUrl = appHelper.getBaseUrl();
        Log.i(TAG, "baseUrl: " + baseUrl);
        Retrofit.Builder builder =
                new Retrofit.Builder().baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(NullOnEmptyGsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                        .client(okHttpClient);
        return builder.build()
                .create(serviceClass);
    }




    ///
    /// Interceptor
    ///

    /**
     * Refreshes the auth token if it hasn't changed since the request, then repeats the request with the current token.
     *
     * @param tokenBeforeRequest token
     * @param response           network
     * @return resp
     * @throws IOException excp
     */
    private Response retryAuthFailure(final String tokenBeforeRequest,
                                      final Response response,
                                      final Request.Builder request,
                                      final Interceptor.Chain chain) throws IOException {
        crashData.crumb(TAG, "retryAuthFailure start");

        int code;
        String tokenCurrent = getAuthHeaderValue();
        // if the token is still the one the request was made with, fetch a new one.
        if (JavaUtils.isNotEmpty(tokenCurrent) && tokenCurrent.equals(tokenBeforeRequest)) {
            code = refreshToken() / 100;
            crashData.crumb(TAG, "retryAuthFailure new token fetched");
            // only a 2xx refresh continues with the new auth token.
            switch (code) {
                case 2:
                    break;
                case 4:
                    /*
                     the relogin call gets a 4xx so stop everything and logout.
                     */
                    logout();
                default:
                    return response;
            }
        } else {
            crashData.crumb(TAG, "retryAuthFailure new token not fetched, reason is token empty or null:" + JavaUtils.isNotEmpty(tokenCurrent));
        }
        tokenCurrent = getAuthHeaderValue();
        if (JavaUtils.isNotEmpty(tokenCurrent)) {
            setAuthHeader(request, tokenCurrent);
            Request newRequest = request
                    .build();
            if (response != null) {
                response.close();
            }
            crashData.crumb(TAG, "retryAuthFailure repeat request with new token");
            return chain.proceed(newRequest);
        }
        // no token, so we shouldn't continue with this request.
        return response;
    }


    private void setAuthHeader(final Request.Builder request, final String token) {
        if (token != null) {
            request.header("Authorization", token); // add auth token
        }
    }

    /**
     * Blocks while a new auth token is fetched.
     *
     * @return the http status code.
     * @throws IOException network
     */
    private int refreshToken() throws IOException {
        if (relogin == null) {
            throw new IOException("BaseServiceGenerator::relogin is null! -> Shouldn't be here");
        }

        return relogin.relogin()
                .map(response -> {
                    if (response.isError()) {
                        Throwable throwable = response.getError();
                        if (throwable != null && throwable instanceof HttpException2) {
                            return ((HttpException2) throwable).code();
                        }
                    }
                    // if result is true, results in 200
                    // else results in 500
                    return response.result ? 200 : 500;
                })
                .blockingGet();
    }

    private void logout() {
        appHelper.signOut(true);
    }

    private String getUserAgentStr() {
        return "Manager/" + appVersionName + "; " + appHelper.getLoggedInUserEmail() + "; " + System.getProperty("http.agent");
    }

    private class ServiceInterceptor implements Interceptor {
        private final String TAG = ServiceInterceptor.class.getSimpleName();

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request original = chain.request();
            String r = original.url().toString();
            Request.Builder request = original.newBuilder();
            request.addHeader("User-Agent", getUserAgentStr());
            String authHeaderValue = getAuthHeaderValue();
            // the authenticate header decides whether the auth token is added.
            if (JavaUtils.isNotEmpty(authHeaderValue)) {
                String authenticate = original.header(AUTHENTICATE);
                if (authenticate != null) {
                    if (authenticate.equals("1")) {
                        setAuthHeader(request, authHeaderValue);
                    }
                    request.removeHeader(AUTHENTICATE);
                }
            }

            Response response = null;
            HttpException exception = null;
            if (original.header(CONTENT_TYPE) == null) {
                request.addHeader(CONTENT_TYPE, JSON);
            }

            try {
                response = chain.proceed(request.build());
            } catch (HttpException e) {
                exception = e;
            }

            return checkError(chain, request, authHeaderValue, r, response, exception);
        }

        private Response checkError(Chain chain, Request.Builder request, String authHeaderValue, String url, Response response, HttpException exception) throws IOException {

            HttpException2 httpException = null;
            if (response != null) {
                int code = response.code();

                apiAnalytics.log(TAG, response.code(), url);

                if (code == 400 || code == 401 || code == 404 || code == 403 || code == 500) {
                    // Read from a peeked copy: retryAuthFailure may hand this response on unread.
                    httpException = new HttpException2(response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build());
                } else {
                    return response;
                }
            } else {
                // same logic as above
                apiAnalytics.log(TAG, exception.code(), url);

                httpException = new HttpException2(exception);
            }
            crashData.crumb(TAG, "check for is token expired");

            // if the token has expired, refresh it and try again.
            if (JavaUtils.isTokenExpired(httpException)) {
                crashData.crumb(TAG, "token is expired");
                synchronized (this) {
                    return retryAuthFailure(authHeaderValue, response, request, chain);
                }
            } else {
                if (response != null) {
                    response.close();
                }
                throw httpException;
            }
        }
    }
}
