package com.quaritro.mafpay.data.response

import i.n.d.b0.b

/**
 * permanentCards is a var, so the list can be replaced. Generated equals compares only that list,
 * not inherited BaseResponse state.
 */
data class Cards(
	@b("permanentCards")
	var permanentCards: List<PermanentCards>
): BaseResponse()
