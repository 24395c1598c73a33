/*
 * Checked exception types that classify failures. They cover an HTTP status carrier, a wrapper
 * around a connection-level cause, and message-only types for app-specific, invalid-login and
 * unknown errors.
 */
package com.obtarix.android.base.base;

import retrofit2.HttpException;

public class Exceptions {

    public static class NetworkException extends Exception {

        /**
         * The status code, which is public and mutable. It is returned as the hash and matched
         * against HttpException.code() in equals.
         */
        public int code;

        public NetworkException(int code) {
            this.code = code;
        }

        /**
         * Only the same instance, or a Retrofit HttpException with an equal code(), counts as
         * equal. A NetworkException(500) therefore equals an HttpException whose code() is 500,
         * but not another NetworkException(500).
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (this == o) result = true;
            else if (o == null || !(o instanceof HttpException)) result = false;
            else {
                HttpException httpException = (HttpException) o;
                result = (httpException.code() == code);
            }
            return result;
        }

        @Override
        public int hashCode() {
            return code;
        }

    }

    public static class ConnectionException extends Exception {

        /**
         * Kept in a public field rather than passed to super, so getCause() on this exception
         * returns null unless initCause is called.
         */
        public Throwable originalCause;

        public ConnectionException(final Throwable originalCause) {
            this.originalCause = originalCause;
        }
    }

    public static class ObtarixException extends Exception {

        public ObtarixException(String msg) {
            super(msg);
        }

    }

    public static class InvalidLoginException extends Exception {

        public InvalidLoginException(String msg) {
            super(msg);
        }

    }

    public static class UnknownErrorException extends Exception {

        public UnknownErrorException() {
            super();
        }

        public UnknownErrorException(String msg) {
            super(msg);
        }
    }
}
