/*
 * Builds the app's Room database on first use and hands back the same instance until closeDb drops
 * it. Context and CrashData arrive by field injection after construction, so get and closeDb must
 * not run before injection.
 */
package com.obtarix.android.manager.database.base;

import android.content.Context;

import androidx.room.Room;

import com.obtarix.android.base.utils.CrashData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local Room database provider.
 * Set as an injectable singleton.
 */
@Singleton
public class DbProvider {
    private static final String TAG = DbProvider.class.getSimpleName();

    @Inject @SuppressWarnings("unused")
    Context context;

    @Inject
    CrashData crashData;

    private AppDatabase db;

    public DbProvider() {}

    /**
     * Lazily builds the "mgr-db" database with all migrations registered, then makes sure it is
     * open. A built but closed database is reopened by asking its open helper for a writable
     * connection.
     */
    public AppDatabase get() {
        if(db == null) {
            db = Room.databaseBuilder(context, AppDatabase.class, "mgr-db")
                    .addMigrations(
                            AppDatabase.MIGRATION_1_2,
                            AppDatabase.MIGRATION_2_3,
                            AppDatabase.MIGRATION_3_4,
                            AppDatabase.MIGRATION_4_5,
                            AppDatabase.MIGRATION_5_6,
                            AppDatabase.MIGRATION_6_7,
                            AppDatabase.MIGRATION_7_8,
                            AppDatabase.MIGRATION_6_8)
                        .build();
        }
        if(!db.isOpen()) {
            db.getOpenHelper().getWritableDatabase();
        }
        return db;
    }

    /**
     * Clears the field even when the database was never open, so the next get builds a fresh
     * instance instead of reusing a closed one.
     */
    public void closeDb() {
        crashData.crumb(TAG, "closeDb");
        if(db != null && db.isOpen()) {
            db.close();
        }
        db = null;
    }
}
