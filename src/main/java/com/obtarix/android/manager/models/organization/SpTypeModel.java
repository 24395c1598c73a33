/*
 * Holds a business type's numeric id and its description text as plain pass-through properties.
 * The id is 0 and the description null until they are set.
 */
package com.obtarix.android.manager.models.organization;

/**
 * The service provider's business type.
 */
public class SpTypeModel {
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
        return "SpTypeModel{id=" + id + ", description='" + description + "'}";
    }
}
