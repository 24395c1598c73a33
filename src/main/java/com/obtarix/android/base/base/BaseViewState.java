/*
 * View states for a view layer: a base that carries a title and a Cluster, plus nested variants
 * for a no-op, a wrapped object, a dialog request and an error. Both base constructors leave the
 * Cluster non-null. Equality needs the exact same runtime class and then compares title and
 * cluster. ErrorState builds on that equality and also compares its error, response and network
 * exception. Its showDialog method returns the same instance, so it can be chained right after
 * construction.
 */
package com.obtarix.android.base.base;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import java.util.Objects;

public class BaseViewState {

    /**
     * Prefix that the nested classes reuse for their own tags, giving for example
     * "BaseViewState:ShowUserDialog".
     */
    protected static final String TAG = "BaseViewState";

    /**
     * Public and mutable, yet part of equals and hashCode. Changing it while the state is a
     * HashMap key or sits in a HashSet leaves that entry unfindable.
     */
    public String title;

    /**
     * Both constructors leave this non-null, though equals and hashCode still handle null.
     */
    protected Cluster cluster;
    
    public Cluster getCluster() {
        return cluster;
    }

    public BaseViewState() {
        cluster = new Cluster();
    }

    public BaseViewState(final Cluster cluster) {
        // A null argument falls back to a fresh Cluster, which keeps the non-null guarantee.
        this.cluster = (cluster == null) ? new Cluster() : cluster;
    }

    /**
     * Identical runtime classes are required, so a NOP never equals a plain BaseViewState even
     * when title and cluster match. After that, the cluster is compared only once the titles
     * match, and Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (this == o) result = true;
        else if (o == null || getClass() != o.getClass()) result = false;
        else {
            BaseViewState other = (BaseViewState) o;
            if (Objects.equals(title, other.title)) result = Objects.equals(cluster, other.cluster);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = (title != null ? title.hashCode() : 0);
        // Uses the usual 31-multiplier combination, where a null contributes 0. For example, a
        // null title and a cluster hashing to 5 give 31*0+5 = 5.
        result = 31 * result + (cluster != null ? cluster.hashCode() : 0);
        return result;
    }

    /**
     * Adds nothing to the base, so equality is decided entirely by BaseViewState.equals.
     */
    public static final class NOP extends BaseViewState {

        public NOP() {
            super();
        }

    }

    /**
     * GenericViewState
     *
     * To be used for handling a generic object.
     */
    public static final class GenericViewState extends BaseViewState {

        /**
         * Stored as given, null included. The inherited equals and hashCode do not look at it.
         */
        private final Object object;

        public GenericViewState(final Object object) {
            this.object = object;
        }

        public Object getObject() {
            return object;
        }
    }

    /**
     * State asking the view to show a dialog with the given title and message.
     */
    public static final class ShowUserDialog extends BaseViewState {

        /**
         * Evaluates to "BaseViewState:ShowUserDialog" through getSimpleName on the runtime class.
         */
        private final String TAG = BaseViewState.TAG + ":" + this.getClass().getSimpleName();

        /**
         * Title, message and flag are stored as given and take no part in the inherited equality.
         */
        private final String dlgTitle;
        private final String dlgMsg;
        private final boolean showDialog;

        public ShowUserDialog(final String dlgTitle, final String dlgMsg, final boolean showDialog) {
            this.dlgTitle = dlgTitle;
            this.dlgMsg = dlgMsg;
            this.showDialog = showDialog;
        }

        public String getDlgTitle() {
            return dlgTitle;
        }

        public String getDlgMsg() {
            return dlgMsg;
        }

        public boolean shouldShowDialog() { return showDialog; }
    }

    public static final class ErrorState extends BaseViewState {

        private final String TAG = BaseViewState.TAG + ":" + ErrorState.class.getSimpleName();

        /**
         * Stays false until showDialog() is called, because no constructor sets it. It is left out
         * of equals, hashCode and toString.
         */
        private boolean showDialog;

        /**
         * The no-arg constructor sets this to a fresh Exception, and the Throwable constructor
         * sets it to the argument. The response constructor sets it only when the response is
         * non-null and reports an error. In every other case it stays null.
         */
        private Throwable error;
        private AbstractBaseResponse abr;
        /**
         * Set only by the NetworkException constructor. When non-null, equals compares against it
         * instead of against error and abr.
         */
        private Exceptions.NetworkException networkException;

        public ErrorState() {
            // A placeholder, so that getError() is non-null for a state built with no cause.
            error = new Exception();
        }

        public ErrorState(final Throwable e) {
            error = e;
        }

        public ErrorState(final AbstractBaseResponse abr) {
            this.abr = abr;
            // A null response, or one without an error, leaves error null, while abr is still kept
            // for equality and toString.
            if ((abr != null) && abr.isError()) {
                error = abr.getError();
            }
        }

        public ErrorState(final Exceptions.NetworkException e) {
            networkException = e;
        }

        /**
         * Mutates this instance and returns it, so new ErrorState(e).showDialog() works as a
         * single expression.
         */
        public ErrorState showDialog() {
            showDialog = true;
            return this;
        }

        public boolean isShowDialog() { return showDialog; }

        public Throwable getError() {
            return error;
        }

        /**
         * After the class and base checks, the result depends on networkException. If this state
         * has one, it is compared with the other's networkException, or with the other's error
         * when the other has none. If only the other has one, the result is false. If neither has
         * one, both error and abr must match. So a state built from NetworkException(404) equals
         * one whose error is an HttpException with code() 404.
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (this == o) result = true;
            else if (o == null || getClass() != o.getClass()) result = false;
            else if (!super.equals(o)) result = false;
            else {
                Exceptions.NetworkException nc = networkException;
                Throwable localError = (((ErrorState) o).networkException == null) ? ((ErrorState) o).error
                        : ((ErrorState) o).networkException;
                if (nc != null) {
                    result = nc.equals(localError);
                } else {
                    if (((ErrorState) o).networkException != null) result = false;
                    else result = Objects.equals(error, ((ErrorState) o).error)
                            && Objects.equals(abr, ((ErrorState) o).abr);
                }
            }
            return result;
        }

        /**
         * Prints error, abr and networkException through Guava's MoreObjects helper. Title,
         * cluster and the dialog flag are not printed.
         */
        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("error", error)
                    .add("abr", abr)
                    .add("networkException", networkException)
                    .toString();
        }

        @Override
        public int hashCode() {
            // Starts from the base hash of title and cluster and mixes in only networkException.
            int result = super.hashCode();
            result = 31 * result + (networkException != null ? networkException.hashCode() : 0);
            return result;
        }
    }

}
