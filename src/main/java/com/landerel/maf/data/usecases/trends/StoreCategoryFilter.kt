/*
 * Wraps a store's nullable list of category filters as a parcelable. The schema constructor passes
 * the schema's list straight through.
 */
package com.landerel.maf.data.usecases.trends

import android.os.Parcelable
import androidx.annotation.Keep
import com.landerel.maf.data.network.schemas.StoreCategoryFilterSchema
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class StoreCategoryFilter(
        var categoryFilters: ArrayList<CategoryFilter>? = null
): Parcelable{
    constructor(schema: StoreCategoryFilterSchema):this(schema.categoryFilters)
}
