package app.util

import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.SubCategory

/**
 * Whether a filter value is among the chosen ids (FilterResultsHandler restores the choices of a
 * deep link with these). Written from their callers; the first commit does not hold them.
 */
fun containsCategoryChecked(ids: List<String>?, subCategory: SubCategory): Boolean =
    ids?.contains(subCategory.id.toString()) == true

fun containsCategoryId(subCategory: SubCategory, ids: List<String>): Boolean =
    ids.contains(subCategory.id.toString())
