/*
 * Captures one location reading at construction and, when invoked, inserts it as a LocationEntity
 * through the location DAO of the repository's database. Latitude and longitude are stored with
 * toString, so 25.1 becomes "25.1", and the floor is read from the IndoorLocation at insert time.
 */
package app.location.store

import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.db.LocationEntity

class SaveLocationAction(
    private val repository: LocationRepository,
    private val mallId: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val location: IndoorLocation,
    private val provider: String,
    private val accuracy: String
) : (Int) -> Unit {

    override fun invoke(rowId: Int) {
        repository.database.locationDao().insertLocation(
            LocationEntity(
                mallId,
                latitude.toString(),
                longitude.toString(),
                location.floor,
                provider,
                accuracy
            )
        )
    }

}
