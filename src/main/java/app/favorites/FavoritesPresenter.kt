/*
 * Actions a favorites view asks of its presenter: load, open an item, remove one.
 */
package app.favorites

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.FavoriteType

interface FavoritesPresenter : PresenterContract {
    fun loadFavorites()
    fun onItemClick(item: Any)
    fun onItemRemove(type: FavoriteType?, item: Any)
}
