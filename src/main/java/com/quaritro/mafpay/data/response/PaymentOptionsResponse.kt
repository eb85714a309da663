/*
 * Holds the payment options, a token, products and route details, plus amount and currency, on top
 * of BaseResponse fields.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only amount and currency are declared non-null; the nested products and route details may be
 * absent.
 */
data class PaymentOptionsResponse(
	@SerializedName("paymentOptions")
	val paymentOptions: List<String>?,
	@SerializedName("token")
	val token: String?,
	@SerializedName("products")
	val products: ProductsResponse?,
	@SerializedName("paymentRouteDetails")
	val paymentRouteDetails: PaymentRouteDetailsResponse?,
	@SerializedName("amount")
	val amount: Double,
	@SerializedName("currency")
	val currency: String
): BaseResponse()
