package com.obtarix.android.manager.models.organization;

/**
 * Subscription status of the service provider. Id 3 is the subscribed (paid) level.
 */
public class SpStatusModel {
    private long id;
    private String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpStatusModel{id=" + id + ", description='" + description + "'}";
    }
}
