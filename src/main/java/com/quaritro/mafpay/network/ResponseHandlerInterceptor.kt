/*
 * Inspects every response body for the API's own response code and fails HTTP-successful responses
 * that carry a non-success code. The body is read through a peeked copy and parsed as
 * BaseResponse, and its lowercased responseCode is looked up in Constants.SUCCESS_LIST. On a miss,
 * the response is closed and an HttpMafException with the parsed response and raw body is thrown,
 * which CallbackWrapper maps to a MafPayError.
 */
package com.quaritro.mafpay.network

import com.quaritro.mafpay.constants.Constants
import com.quaritro.mafpay.data.exception.HttpMafException
import com.quaritro.mafpay.data.response.BaseResponse
import com.quaritro.mafpay.utils.extensions.gson

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

class ResponseHandlerInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // peek() reads ahead without consuming, so the original body stays readable for callers.
        val source = response.body!!.source().peek()
        val buffer = Buffer()
        source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
        buffer.write(source, minOf(java.lang.Long.MAX_VALUE, source.buffer.size))
        val bodyString =
            ResponseBody.create(
                response.body!!.contentType(),
                buffer.size,
                buffer
            ).string()
        // A body that is not BaseResponse JSON, or one without a responseCode, passes through
        // unchanged.
        val baseResponse =
            runCatching { gson.fromJson(bodyString, BaseResponse::class.java) }.getOrNull()
                ?: return response
        val isSuccessCode = Constants.SUCCESS_LIST.contains(
            (baseResponse.responseCode ?: return response)
                .lowercase()
        )
        if (response.isSuccessful && !isSuccessCode) {
            // Closed before throwing, because the caller never receives this response and so
            // cannot close it.
            response.close()
            throw HttpMafException(baseResponse, bodyString)
        }
        return response
    }
}
