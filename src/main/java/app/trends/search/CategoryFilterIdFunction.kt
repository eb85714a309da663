/*
 * Turns a category filter's id string into an Int, or null when it is not numeric.
 */
package app.trends.search

import com.landerel.maf.data.usecases.trends.CategoryFilter

internal object CategoryFilterIdFunction : Function1<CategoryFilter, Int?> {
    override fun invoke(filter: CategoryFilter): Int? = filter.id.toIntOrNull()
}
