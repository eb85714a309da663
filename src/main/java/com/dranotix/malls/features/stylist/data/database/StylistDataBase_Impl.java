package com.dranotix.malls.features.stylist.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.stylist.data.dao.PackageDao;
import app.stylist.data.dao.PackageDaoImpl;

/**
 * Written by hand: the class Room's annotation processor would generate for StylistDataBase (no annotation
 * processing runs in this build). It creates the one `Package` table PackageDaoImpl reads and writes, and hands
 * out that DAO.
 */
public final class StylistDataBase_Impl extends StylistDataBase {

    private static final String IDENTITY_HASH = "stylist-package-v1";

    private volatile PackageDao packageDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Package` (`packageId` TEXT NOT NULL, `packageTitle` TEXT NOT NULL, `packagePrice` TEXT NOT NULL, `packageImage` TEXT NOT NULL, `packageDescription` TEXT NOT NULL, `currency` TEXT NOT NULL, `durationInHours` INTEGER NOT NULL, `packageName` TEXT, PRIMARY KEY(`packageId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Package`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Package");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Package`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public PackageDao packageDao() {
        if (packageDao == null) {
            synchronized (this) {
                if (packageDao == null) {
                    packageDao = new PackageDaoImpl(this);
                }
            }
        }
        return packageDao;
    }
}
