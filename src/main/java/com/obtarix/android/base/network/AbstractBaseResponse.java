/*
 * Base for response objects that carry a null flag and an optional error. A response counts as
 * invalid when either of these is set. Subclasses pick a constructor to start in the empty, null,
 * error or copied state. Both fields are transient, so Java serialization leaves them out.
 */
package com.obtarix.android.base.network;

import com.google.common.base.MoreObjects;

public class AbstractBaseResponse {

    protected transient boolean isNull;
    protected transient Throwable error;

    public AbstractBaseResponse() {

    }

    public AbstractBaseResponse(boolean isNull) {
        setNull(isNull);
    }

    /**
     * Chains to the boolean constructor first, so an error response is also marked null and both
     * isNull() and isError() report true.
     */
    public AbstractBaseResponse(Throwable error) {
        this(true);
        this.error = error;
    }

    /**
     * A null source leaves the defaults of not null and no error. A source error is not shared: it
     * is wrapped as the cause of a new Throwable.
     */
    public AbstractBaseResponse(AbstractBaseResponse other) {
        if (other == null){
            return;
        }
        isNull = other.isNull;
        if (other.error != null){
            error = new Throwable(other.error);
        }
    }

    public void setNull(boolean isNull) {
        this.isNull = isNull;
    }

    public boolean isNull() {
        return isNull;
    }

    public boolean isError() {
        return this.error != null;
    }

    public boolean isValid(){
        return !isInvalid();
    }

    public boolean isInvalid() {
        return isNull() || isError();
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes through hashCode, which reflects only the isNull flag, so two responses
        // with different errors but the same flag compare equal.
        return obj != null && obj instanceof AbstractBaseResponse && hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        return isNull ? 1 : 0;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("isNull", isNull)
            .add("error", error)
            .toString();
    }

}
