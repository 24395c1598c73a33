package com.obtarix.android.manager.models.organization;

/**
 * Model to create a service category (POST request body).
 */
public class CategoryRequestModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CategoryRequestModel [name=" + name + "]";
    }
}
