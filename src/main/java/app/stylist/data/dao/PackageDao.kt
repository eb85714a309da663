/*
 * Room DAO for the package table, exposing its reads and batch writes as RxJava Single and
 * Completable.
 */
package app.stylist.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dranotix.malls.features.stylist.data.model.Package
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PackageDao {
    @Query(value = "SELECT * FROM package")
    fun getAllPackages(): Single<List<Package>>

    /**
     * A row whose primary key already exists overwrites the stored one instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPackages(packages: List<Package>): Completable
}
