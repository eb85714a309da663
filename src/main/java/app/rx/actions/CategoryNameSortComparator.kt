package app.rx.actions

import com.landerel.maf.data.usecases.trends.CategoryFilter

/**
 * Orders category filters by name alphabetically, ignoring case; nameless ones first.
 */
class CategoryNameSortComparator : Comparator<CategoryFilter> {
    override fun compare(a: CategoryFilter, b: CategoryFilter): Int =
        compareValues(a.name?.lowercase(), b.name?.lowercase())
}
