/*
 * Joins category filter ids with commas, e.g. ids 3 and 7 give "3,7", and returns null for an
 * empty list.
 */
package com.landerel.maf.screens.trendssearch

import com.landerel.maf.data.usecases.trends.CategoryFilter

internal object CategoryFilterJoiner : (List<CategoryFilter>) -> String? {
    override fun invoke(categoryFilters: List<CategoryFilter>): String? {
        return if (categoryFilters.size > 0) categoryFilters.joinToString(
            ",", transform = { categoryFilter -> categoryFilter.id.toString() }) else null
    }
}
