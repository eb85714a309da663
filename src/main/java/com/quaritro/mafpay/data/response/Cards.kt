/*
 * Carries a permanentCards list alongside the fields inherited from BaseResponse.
 */
package com.quaritro.mafpay.data.response

import com.google.gson.annotations.SerializedName

data class Cards(
	@SerializedName("permanentCards")
	var permanentCards: List<PermanentCards>
): BaseResponse()
