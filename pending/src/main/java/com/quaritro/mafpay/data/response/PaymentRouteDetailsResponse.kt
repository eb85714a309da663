package com.quaritro.mafpay.data.response

import i.n.d.b0.b

data class PaymentRouteDetailsResponse(
	@b("GOOGLEPAY")
	val googlePlay: GOOGLEPAY?
)
