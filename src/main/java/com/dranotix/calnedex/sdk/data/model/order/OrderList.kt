/*
 * Holds an order page's data and its meta; both default to null, so either may be absent.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcelable
import androidx.annotation.Keep
import com.dranotix.calnedex.sdk.data.model.common.Meta

@Keep
@kotlinx.parcelize.Parcelize
public data class OrderList(
	val data: OrderListData? = null,
	val meta: Meta? = null
) : Parcelable
