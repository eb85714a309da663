/*
 * Room data access for stored location rows: it reads every row of one session as an RxJava Single
 * and inserts a row, replacing any row it conflicts with.
 */
package app.data.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.landerel.maf.data.db.LocationEntity
import io.reactivex.Single

@Dao
interface LocationDao {
    @Query("SELECT * from location where sessionId = :sessionId")
    fun getLocationsBySession(sessionId: Int): Single<List<LocationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(locationEntity: LocationEntity)
}
