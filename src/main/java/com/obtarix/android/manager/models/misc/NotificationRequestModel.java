/*
 * Carries a notification request: a type, whether push is enabled and a previous reference id,
 * with any shared response state inherited from AbstractBaseResponse.
 */
package com.obtarix.android.manager.models.misc;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class NotificationRequestModel extends AbstractBaseResponse {

    private String type;
    /**
     * Primitive, so it reads as false until set.
     */
    private boolean enablepush;
    private String previousreferenceid;

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public boolean isEnablepush() {
        return enablepush;
    }

    public void setEnablepush(final boolean enablepush) {
        this.enablepush = enablepush;
    }

    public String getPreviousreferenceid() {
        return previousreferenceid;
    }

    public void setPreviousreferenceid(final String previousreferenceid) {
        this.previousreferenceid = previousreferenceid;
    }
}
