/*
 * Room row in the location table, with coordinates and timestamp stored as strings.
 */
package com.landerel.maf.data.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location")
@Keep
data class LocationEntity(
    var sessionId: Int,
    var indoorsX: String,
    var indoorsY: String,
    var floor: Int,
    var timeStamp: String,
    var destinationStore: String,
) {
    /**
     * Room treats an id of 0 as unset and assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
