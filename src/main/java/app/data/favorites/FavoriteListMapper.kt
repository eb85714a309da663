/*
 * Converts favorite schemas into an ArrayList of Favorite objects, and
 * FavoriteRepository.getFavorites uses it to map its API result.
 */
package app.data.favorites

import com.landerel.maf.data.network.schemas.FavoritesSchema
import com.landerel.maf.data.usecases.favorites.Favorite
import app.ui.util.toArrayList

object FavoriteListMapper : (List<FavoritesSchema>) -> ArrayList<Favorite> {

    override fun invoke(schemasList: List<FavoritesSchema>): ArrayList<Favorite> {

        // Input order is kept.
        return schemasList.map { Favorite(it) }.toArrayList()
    }

}
