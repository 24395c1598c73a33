package com.obtarix.android.manager.models.base;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

import org.parceler.Parcel;

/**
 * One page of a paged list: the page number, the page size, the total count, the number of pages
 * and whether more results exist. Subclasses hold the items and merge pages together.
 * PaginatedResponse$$PackageHelper gives the subclasses' Parcelables access to these fields.
 */
@Parcel
public abstract class PaginatedResponse extends AbstractBaseResponse {

    int total;
    int pages;
    int size;
    boolean more;
    int page;

    public PaginatedResponse() {
    }

    public PaginatedResponse(Throwable t) {
        super(t);
    }

    public PaginatedResponse(boolean isNull) {
        super(isNull);
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public int getPage() {
        return page;
    }

    public abstract List<? extends AbstractBaseResponse> getChildren();

    public abstract void addChild(AbstractBaseResponse child);

    public abstract void addChildrenOf(PaginatedResponse parent);
}
