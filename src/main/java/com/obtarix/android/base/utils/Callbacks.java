/*
 * Groups single-method callback interfaces that differ only in the values their done method passes
 * back, so asynchronous code can report completion with no value, one value or two values.
 */
package com.obtarix.android.base.utils;

public class Callbacks {

    public interface Callback {
        void done();
    }

    public interface CallbackLong {
        void done(long value);
    }

    public interface CallbackInt {
        void done(int error);
    }

    public interface CallbackIntBool {
        void done(Integer errorCode, Boolean bool);
    }

    public interface CallbackString {
        void done(String str1);
    }

    public interface CallbackBool {
        void done(boolean result);
    }

    public interface CallbackString2 {
        void done(String str1, String str2);
    }
}
