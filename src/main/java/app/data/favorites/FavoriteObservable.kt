/*
 * Data-binding observable that pairs a FavoriteType with a mutable count.
 */
package app.data.favorites

import androidx.databinding.BaseObservable
import com.landerel.maf.data.network.schemas.FavoriteType

class FavoriteObservable(val type: FavoriteType, var count: Int) : BaseObservable()
