/*
 * Holds one order's summary parsed from JSON by Gson, with every field nullable so absent keys
 * stay null, and is Parcelable so it can travel in a Bundle or Intent.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops the shrinker renaming these properties, since Gson matches JSON keys to property
 * names, except estimatedDeliveryLabel, whose key SerializedName fixes.
 */
@Keep
@Parcelize
data class OrderListItem(
    val total: Double? = null,
    val savingAmount: Double? = null,
    val shippingFee: String? = null,
    val orderUuid: String? = null,
    val userId: Long? = null,
    val sharePoints: String? = null,
    val deliveryMethod: String? = null,
    val shippingMethod: String? = null,
    val paymentMethod: String? = null,
    val onlinePaymentType: String? = null,
    val createdAt: String? = null,
    val orderStatus: OrderStatus? = null,
    val images: List<String>? = null,
    val hasReturnedItems: Boolean? = null,
    @SerializedName("estimatedDeliveryLabel") val estimatedDeliveryLabel: String? = null
): Parcelable
