package app.rx.actions

import com.landerel.maf.data.usecases.trends.CategoryFilter

/**
 * Orders category filters by name, A to Z as written (upper case first); nameless ones first.
 */
class CategoryNameAscComparator : Comparator<CategoryFilter> {
    override fun compare(a: CategoryFilter, b: CategoryFilter): Int = compareValues(a.name, b.name)
}
