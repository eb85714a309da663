package app.mall.main.data.usecases.location

import com.landerel.maf.data.db.AppDataBase
import com.landerel.maf.data.db.LocationEntity
import io.reactivex.Single

/**
 * Reads the logged locations of the session that started when this use case was made (the map
 * screen's session), from the app's database.
 */
class LocationLoggerUseCase(private val appDataBase: AppDataBase) {
    val sessionId = (System.currentTimeMillis() / 1000).toInt()

    fun getLatestLocationSessionData(): Single<List<LocationEntity>> =
        appDataBase.locationDao().getLocationsBySession(sessionId)
}
