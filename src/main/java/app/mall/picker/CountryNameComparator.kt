package app.mall.picker

import com.landerel.maf.data.usecases.malls.Country

/**
 * Orders countries alphabetically by name; a null country sorts first.
 */
object CountryNameComparator : Comparator<Country?> {
    override fun compare(first: Country?, second: Country?): Int =
        compareValues(first?.name, second?.name)
}
