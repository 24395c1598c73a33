package com.obtarix.android.manager.models.pos.settings;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of POS products. It is named only among the local database's entities; nothing reads
 * or writes its members.
 */
@Entity
public class PosCategoryModel {
    @PrimaryKey
    public long id;

    public PosCategoryModel() {
    }
}
