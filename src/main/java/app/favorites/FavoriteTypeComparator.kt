package app.favorites

import com.landerel.maf.data.usecases.favorites.Favorite

/**
 * Orders favorites by type, in FavoriteType declaration order; favorites without a type go last.
 */
class FavoriteTypeComparator : Comparator<Favorite> {
    override fun compare(first: Favorite, second: Favorite): Int =
        (first.favoriteType?.ordinal ?: Int.MAX_VALUE).compareTo(second.favoriteType?.ordinal ?: Int.MAX_VALUE)
}
