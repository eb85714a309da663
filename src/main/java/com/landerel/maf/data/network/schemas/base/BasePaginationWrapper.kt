/*
 * Generic Moshi envelope for one page of results, with the item count, page numbers and rows of
 * type T; every field is nullable and defaults to null.
 */
package com.landerel.maf.data.network.schemas.base

import com.squareup.moshi.Json

data class BasePaginationWrapper<T>(
    @field:Json(name = "count") val count: Int? = null,
    @field:Json(name = "totalPages") val totalPages: Int? = null,
    @field:Json(name = "nextPage") val nextPage: Int? = null,
    @field:Json(name = "previousPage") val previousPage: Int? = null,
    @field:Json(name = "currentPage") val currentPage: Int? = null,
    @field:Json(name = "rows") var rows: T?= null
)
