/*
 * Room database at schema version 3 holding only the location table, reached through LocationDao.
 */
package com.landerel.maf.data.db

import androidx.room.Database
import app.data.location.LocationDao
import androidx.room.RoomDatabase

@Database(
    entities = [
        LocationEntity::class,
    ], version = 3
)
abstract class AppDataBase : RoomDatabase(){
    abstract fun locationDao(): LocationDao
}
