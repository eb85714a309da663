/*
 * Callbacks to open a favorite item, or remove one with an optional type.
 */
package app.favorites

import com.landerel.maf.data.network.schemas.FavoriteType

interface FavoriteItemListener {
    fun onItemClick(item: Any)
    fun onItemRemove(type: FavoriteType?, item: Any)
}
