/*
 * One page of order items with paging counters; every field is nullable and defaults to null.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@kotlinx.parcelize.Parcelize
public data class OrderListData(
	val items: List<OrderListItem>? = null,
	val count: Long? = null,
	@SerializedName("totalItems")
	val totalItems: Long? = null,
	@SerializedName("totalPages")
	val totalPages: Long? = null,
	@SerializedName("currentPage")
	val currentPage: Long? = null,
	@SerializedName("nextPage")
	val nextPage: Long? = null
) : Parcelable
