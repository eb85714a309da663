/*
 * Wraps MallApi's favorite endpoints for a given mall and runs each request on the io scheduler.
 * Adding a favorite returns one Favorite mapped by FavoriteSchemaMapper. Listing favorites returns
 * an ArrayList mapped by FavoriteListMapper. Removing a favorite returns only completion or an
 * error.
 */
package app.data.favorites

import com.landerel.maf.data.network.requests.FavoriteRequest
import com.landerel.maf.data.network.schemas.FavoritesSchema
import com.landerel.maf.data.usecases.favorites.Favorite
import app.data.network.api.MallApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FavoriteRepository(private val api: MallApi
) {

    /**
     * Maps a single FavoritesSchema to a Favorite, and only addFavorite in this class uses it.
     */
    private object FavoriteSchemaMapper : (FavoritesSchema) -> Favorite {
        override fun invoke(favoriteSchema: FavoritesSchema): Favorite {
            return Favorite(favoriteSchema)
        }
    }

    fun addFavorite(mallId: String, requestBody: FavoriteRequest): Observable<Favorite> {
        return api.addFavorite(mallId, requestBody)
            .subscribeOn(Schedulers.io())
            .map(FavoriteSchemaMapper)
            .toObservable()
    }

    fun getFavorites(mallId: String): Observable<ArrayList<Favorite>> {
        return api.getFavorites(mallId)
            .subscribeOn(Schedulers.io())
            .map(FavoriteListMapper)
            .toObservable()
    }

    /**
     * Carries no value, so subscribers learn only whether the request succeeded or failed.
     */
    fun removeFavorite(mallId: String, requestBody: FavoriteRequest): Completable {
        return api.removeFavorite(mallId, requestBody).subscribeOn(Schedulers.io())
    }
}
