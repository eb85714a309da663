/*
 * Wraps the JSON object under the GOOGLEPAY key, exposed as googlePlay and null when absent.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class PaymentRouteDetailsResponse(
	@SerializedName("GOOGLEPAY")
	val googlePlay: GOOGLEPAY?
)
