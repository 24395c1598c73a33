/*
 * Receives each line that OkHttp's HttpLoggingInterceptor emits and passes a filtered copy to
 * CrashData as a breadcrumb. log classifies a line by its text up to and including the first
 * colon. Known header names and lines with no colon are dropped, and the three request-line
 * prefixes pass through unchanged. Every other line is searched for a JSON password key, whose
 * value is cut out. Surviving lines are capped at MSG_LOG_SIZE_MAX characters before
 * crashData.crumb is called, so crashData must be set before the first log call.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import javax.inject.Inject;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Log retrofit information to crash data.
 */
public class RestAdapterLog implements HttpLoggingInterceptor.Logger {

    private static final String TAG = RestAdapterLog.class.getSimpleName();

    /**
     * Sentinel type for lines with no colon; it is listed among the dropped cases, so such lines
     * never reach the crumb log.
     */
    private static final String UNUSED = "UNUSED:";

    private static final String IDENTIFIER_HTTP_GET_REQ = "---> HTTP GET https:";

    private static final String IDENTIFIER_HTTP_POST_REQ = "---> HTTP POST https:";

    private static final String IDENTIFIER_HTTP_PUT_REQ = "---> HTTP PUT https:";

    private static final String IDENTIFIER_AUTHENTICATE = "authenticate:";

    private static final String IDENTIFIER_PRAGMA = "Pragma:";

    private static final String IDENTIFIER_EXPIRES = "Expires:";

    private static final String IDENTIFIER_CONTENT_LENGTH = "Content-Length:";

    private static final String IDENTIFIER_CACHE_CONTROL = "Cache-Control:";

    private static final String IDENTIFIER_CONNECTION = "Connection:";

    private static final String IDENTIFIER_OKHTTP_SELECTED_PROTOCOL = "OkHttp-Selected-Protocol:";

    private static final String IDENTIFIER_OKHTTP_SENT_MILLIS = "OkHttp-Sent-Millis:";

    private static final String IDENTIFIER_OKHTTP_RECEIVED_MILLIS = "OkHttp-Received-Millis:";

    private static final String IDENTIFIER_VARY = "Vary:";

    private static final String IDENTIFIER_ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin:";

    private static final String IDENTIFIER_X_POWERED_BY = "X-Powered-By:";

    private static final String IDENTIFIER_CONTENT_TYPE = "Content-Type:";

    private static final String IDENTIFIER_ACCEPT = "Accept:";

    private static final String IDENTIFIER_DATE = "Date:";

    private static final String IDENTIFIER_SERVER = "Server:";

    private static final String IDENTIFIER_TRANSFER_ENCODING = "Transfer-Encoding:";

    private static final String IDENTIFIER_SET_COOKIE = "Set-Cookie:";

    private static final String IDENTIFIER_ACCESS_CONTROL_ALLOW_HEADERS = "Access-Control-Allow-Headers:";

    private static final String IDENTIFIER_ACCESS_CONTROL_ALLOW_METHODS = "Access-Control-Allow-Methods:";

    /**
     * JSON key with its quotes and colon, searched for anywhere in a line rather than matched as a
     * type prefix.
     */
    private static final String IDENTIFIER_PASSWORD = "\"password\":";


    /**
     * Max message size that can be appended to crumb logs
     */
    private static final int MSG_LOG_SIZE_MAX = 1000;


    @Inject
    protected CrashData crashData;

    public RestAdapterLog() {
        // Hands this instance to JavaUtils.inject at construction; the generated factory also runs
        // the member injector after calling this constructor.
        JavaUtils.inject(this);
    }

    @Override
    public void log(String message) {
        // Lines that JavaUtils.isEmpty rejects return before any parsing.
        if (JavaUtils.isEmpty(message)) {
            return;
        }

        String type = UNUSED;
        int firstColon;
        // The type keeps the trailing colon so it compares equal to the IDENTIFIER_ constants; for
        // example, "Date: Mon" gives "Date:".
        if ((firstColon = message.indexOf(":")) != -1) {
            type = message.substring(0, firstColon + 1);
        }

        try {
            switch (type) {
                case IDENTIFIER_AUTHENTICATE:
                case IDENTIFIER_VARY:
                case IDENTIFIER_PRAGMA:
                case IDENTIFIER_SET_COOKIE:
                case IDENTIFIER_TRANSFER_ENCODING:
                case IDENTIFIER_DATE:
                case IDENTIFIER_SERVER:
                case IDENTIFIER_CONTENT_TYPE:
                case IDENTIFIER_CACHE_CONTROL:
                case IDENTIFIER_X_POWERED_BY:
                case IDENTIFIER_ACCESS_CONTROL_ALLOW_ORIGIN:
                case IDENTIFIER_ACCESS_CONTROL_ALLOW_HEADERS:
                case IDENTIFIER_ACCESS_CONTROL_ALLOW_METHODS:
                case IDENTIFIER_CONTENT_LENGTH:
                case IDENTIFIER_EXPIRES:
                case IDENTIFIER_CONNECTION:
                case IDENTIFIER_OKHTTP_SELECTED_PROTOCOL:
                case IDENTIFIER_OKHTTP_SENT_MILLIS:
                case IDENTIFIER_OKHTTP_RECEIVED_MILLIS:
                case IDENTIFIER_ACCEPT:
                // Header lines and lines with no colon end here without being logged.
                case UNUSED: {
                    return;
                }
                case IDENTIFIER_HTTP_GET_REQ:
                case IDENTIFIER_HTTP_POST_REQ:
                // Request lines skip the password search and go straight to truncation and
                // logging.
                case IDENTIFIER_HTTP_PUT_REQ: {
                    break;
                }
                default: {
                    int passwordPosition;
                    int end;
                    if (message.contains(IDENTIFIER_PASSWORD)) {
                        // The key is cut only when it is found after index 0; a line that starts
                        // with the key is logged as it is.
                        if ((passwordPosition = message.indexOf(IDENTIFIER_PASSWORD)) > 0) {
                            final int THREE_DOTS_AND_FOUR_QUOTES_AND_PASSWORD = 2;
                            final int COLON_AND_SPACE_AND_THREE_QUOTES = 5;
                            // Cut from the colon after the password key up to the closing quote of its value
                            int start = message.indexOf(":", passwordPosition + IDENTIFIER_PASSWORD.length() - THREE_DOTS_AND_FOUR_QUOTES_AND_PASSWORD);
                            // For {"user":"a","password":"secret"} the key starts at 12, start is
                            // the colon at 22, and the quote search begins at 27 and finds 30, so
                            // the line becomes {"user":"a","password"}.
                            end = message.indexOf("\"", start + COLON_AND_SPACE_AND_THREE_QUOTES);
                            // If no quote follows, end is -1 and substring throws, which the catch
                            // below handles.
                            message = message.substring(0, start) + message.substring(end, message.length());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The warning carries fixed text and no part of the line.
            crashData.w(TAG, "Removing pwd crash");
            // The password could not be removed, so the message is not logged
            return;
        }

        // Caps breadcrumbs at 1000 characters; a 1500-character body line keeps only its first
        // 1000.
        if (message.length() > MSG_LOG_SIZE_MAX) {
            message = message.substring(0, MSG_LOG_SIZE_MAX);
        }

        // Only request lines and body lines that fell through to the default case reach here.
        crashData.crumb(TAG, message);
    }

}
