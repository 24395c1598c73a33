package com.obtarix.android.manager.models.pos.settings;

/**
 * A category of POS products. It is named only among the local database's entities; nothing reads
 * or writes its members.
 */
public class PosCategoryModel {

    public PosCategoryModel() {
    }
}
