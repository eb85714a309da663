package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * amount and currency are non-nullable. amount is a Double, so decimal values may not be exact.
 */
data class PaymentOptionsResponse(
	@b("paymentOptions")
	val paymentOptions: List<String>?,
	@b("token")
	val token: String?,
	@b("products")
	val products: ProductsResponse?,
	@b("paymentRouteDetails")
	val paymentRouteDetails: PaymentRouteDetailsResponse?,
	@b("amount")
	val amount: Double,
	@b("currency")
	val currency: String
): BaseResponse()
