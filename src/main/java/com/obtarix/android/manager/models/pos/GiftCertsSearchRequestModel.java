/*
 * Request model carrying a single search query, with the same null-flag and error constructors as
 * GiftCertsModel.
 */
package com.obtarix.android.manager.models.pos;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class GiftCertsSearchRequestModel extends AbstractBaseResponse {
    protected String query;

    public GiftCertsSearchRequestModel() {
    }

    public GiftCertsSearchRequestModel(boolean isNull) {
        setNull(isNull);
    }

    /**
     * Marks the model null first, then stores the throwable in the inherited error field.
     */
    public GiftCertsSearchRequestModel(Throwable throwable) {
        this(true);
        this.error = throwable;
    }

    public static GiftCertsSearchRequestModel createWithError(Throwable throwable) {
        return new GiftCertsSearchRequestModel(throwable);
    }

    public GiftCertsSearchRequestModel(String query) {
        setQuery(query);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
