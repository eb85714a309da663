/*
 * Runtime exception carrying a decoded BaseResponse and an optional raw response string.
 */
package com.quaritro.mafpay.data.exception

import com.quaritro.mafpay.data.response.BaseResponse

class HttpMafException(val baseResponse: BaseResponse, var response: String?) : RuntimeException()
