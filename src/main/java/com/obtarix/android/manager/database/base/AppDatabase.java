/*
 * Declares the Room database for payments, POS categories and products, bookings, booking times
 * and customers at schema version 8, and defines the migrations that bring older on-disk databases
 * up to that version. AppDatabaseConverters turns the entities' list fields into stored text.
 * DbProvider registers every migration here when it builds the database, and Room chains them by
 * their start and end versions. Each step must therefore leave the schema exactly as the next step
 * expects it.
 */
package com.obtarix.android.manager.database.base;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.pos.settings.PosCategoryModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;

/**
 * The version must equal the highest end version among the migrations. When a migration runs, Room
 * checks the resulting schema against these entities and throws if they differ.
 */
@Database(entities = {
        PaymentModel.class, PosCategoryModel.class, PosProductModel.class,
        BookingModel.class, BookingTimesModel.class,
        CustomerModel.class,
    },
        version = 8
)
@TypeConverters({AppDatabaseConverters.class})
public abstract class AppDatabase extends RoomDatabase {
    // Room generates the implementation that returns this database's LocalDao.
    public abstract LocalDao localDao();

    // Runs no SQL, but still gives Room a path from version 1 to 2. Without a path Room throws on
    // open, because DbProvider sets no destructive fallback.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
        }
    };

    // Also empty: it covers version 2 to 3 with no schema change.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // Adds four nullable columns to Bookings, so rows written earlier read back NULL in
            // each.
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN multisvc INTEGER");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN multisvcindex INTEGER");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN multisvctotal Integer");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN multisvcbookings TEXT");
        }
    };

    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // SQLite rejects adding a NOT NULL column without a non-null default. DEFAULT 0 is
            // therefore required, and existing booking-time rows get locationid 0, while the
            // Bookings column added next stays nullable.
            database.execSQL("ALTER TABLE BookingTimes " +
                    " ADD COLUMN locationid INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN locationid INTEGER");
        }
    };

    // Adds two nullable text columns to Bookings; rows written earlier read back NULL for both.
    static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN squarecustomerid TEXT");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN stripecustomerid TEXT");
        }
    };

    // SQLite cannot change a column's definition in place, so BookingTimes is rebuilt: create the
    // new table, copy the rows, drop the old table, then rename. Copying before dropping keeps the
    // rows, and the rename only works once the old name is free. A row with NULL resourceid or
    // locationid would make the copy fail on the NOT NULL columns.
    static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL("CREATE TABLE BookingTimesNew (id INTEGER NOT NULL, bookingid INTEGER NOT NULL, duration TEXT, overallstarttime TEXT, slotstarttime TEXT, slotendtime TEXT, localoverallstarttime TEXT, localslotstarttime TEXT, localslotendtime TEXT, bufferpoststarttime TEXT, localbufferpoststarttime TEXT, resourceid INTEGER NOT NULL, locationid INTEGER NOT NULL, split INTEGER, PRIMARY KEY(id))");
            // Copy the data
            database.execSQL("INSERT INTO BookingTimesNew (id, bookingid, duration, overallstarttime, slotstarttime, slotendtime, localoverallstarttime, localslotstarttime, localslotendtime, bufferpoststarttime, localbufferpoststarttime, resourceid, locationid, split) SELECT id, bookingid, duration, overallstarttime, slotstarttime, slotendtime, localoverallstarttime, localslotstarttime, localslotendtime, bufferpoststarttime,localbufferpoststarttime, resourceid, locationid, split FROM BookingTimes");
            // Remove the old table
            database.execSQL("DROP TABLE BookingTimes");
            // Change the table name to the correct one
            database.execSQL("ALTER TABLE BookingTimesNew RENAME TO BookingTimes");
        }
    };

    // Room takes the migration that reaches furthest from the current version. A version-6
    // database therefore takes this single step instead of 6 to 7 then 7 to 8, and its statements
    // must stay equal to those two combined.
    static final Migration MIGRATION_6_8 = new Migration(6, 8) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // Create the new table
            database.execSQL("CREATE TABLE BookingTimesNew (id INTEGER NOT NULL, bookingid INTEGER NOT NULL, duration TEXT, overallstarttime TEXT, slotstarttime TEXT, slotendtime TEXT, localoverallstarttime TEXT, localslotstarttime TEXT, localslotendtime TEXT, bufferpoststarttime TEXT, localbufferpoststarttime TEXT, resourceid INTEGER NOT NULL, locationid INTEGER NOT NULL, split INTEGER, PRIMARY KEY(id))");
            // Copy the data
            database.execSQL("INSERT INTO BookingTimesNew (id, bookingid, duration, overallstarttime, slotstarttime, slotendtime, localoverallstarttime, localslotstarttime, localslotendtime, bufferpoststarttime, localbufferpoststarttime, resourceid, locationid, split) SELECT id, bookingid, duration, overallstarttime, slotstarttime, slotendtime, localoverallstarttime, localslotstarttime, localslotendtime, bufferpoststarttime,localbufferpoststarttime, resourceid, locationid, split FROM BookingTimes");
            // Remove the old table
            database.execSQL("DROP TABLE BookingTimes");
            // Change the table name to the correct one
            database.execSQL("ALTER TABLE BookingTimesNew RENAME TO BookingTimes");

            // Add marketing
            database.execSQL("ALTER TABLE Customers " +
                    " ADD COLUMN marketing_email_unsubscribed INTEGER DEFAULT 0");
            // With DEFAULT 1, customers stored before the upgrade come out with marketing email
            // enabled; the unsubscribed column above starts at 0.
            database.execSQL("ALTER TABLE Customers " +
                    " ADD COLUMN marketing_email_enabled INTEGER DEFAULT 1");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN marketing_email_unsubscribed INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN marketing_email_enabled INTEGER DEFAULT 1");

            // Add origins
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN origin_desc TEXT");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN origin_prefix TEXT");
        }
    };

    // Taken by databases already at version 7, whose BookingTimes was rebuilt by MIGRATION_6_7. It
    // adds only the marketing and origin columns, with the same defaults as MIGRATION_6_8.
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // Add marketing data
            database.execSQL("ALTER TABLE Customers " +
                    " ADD COLUMN marketing_email_unsubscribed INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE Customers " +
                    " ADD COLUMN marketing_email_enabled INTEGER DEFAULT 1");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN marketing_email_unsubscribed INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN marketing_email_enabled INTEGER DEFAULT 1");

            // Add origins
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN origin_desc TEXT");
            database.execSQL("ALTER TABLE Bookings " +
                    " ADD COLUMN origin_prefix TEXT");
        }
    };

}
