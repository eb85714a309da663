package app.mall.main.data.usecases.location

import app.location.store.LocationRepository
import app.location.store.ResultMapper
import app.location.store.SaveLocationAction
import com.landerel.maf.common.utilities.indoorlocation.IndoorLocation
import com.landerel.maf.data.db.AppDataBase
import com.landerel.maf.data.db.LocationEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reads the logged locations of the session that started when this use case was made (the map
 * screen's session), from the app's database.
 */
class LocationLoggerUseCase(private val appDataBase: AppDataBase) {
    val sessionId = (System.currentTimeMillis() / 1000).toInt()

    fun getLatestLocationSessionData(): Single<List<LocationEntity>> =
        appDataBase.locationDao().getLocationsBySession(sessionId)

    /**
     * Records one fix into this session's log: its map point, floor, time and the store the user
     * is heading to. The row id handed on is 0, so the database assigns the next one.
     */
    fun logLocation(location: IndoorLocation, destinationStore: String): Completable =
        Single.just(0)
            .map(ResultMapper(SaveLocationAction(LocationRepository(appDataBase), sessionId, location.point.x.toDouble(),
                location.point.y.toDouble(), location, System.currentTimeMillis().toString(), destinationStore)))
            .ignoreElement()
}
