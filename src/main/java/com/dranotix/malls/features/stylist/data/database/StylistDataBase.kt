/*
 * Declares a Room database with one entity table, Package, at schema version 1, reached through
 * PackageDao.
 */
package com.dranotix.malls.features.stylist.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.stylist.data.dao.PackageDao
import com.dranotix.malls.features.stylist.data.model.Package

@Database(entities = [Package::class], version = 1)
abstract class StylistDataBase: RoomDatabase(){
    abstract fun packageDao(): PackageDao
}
