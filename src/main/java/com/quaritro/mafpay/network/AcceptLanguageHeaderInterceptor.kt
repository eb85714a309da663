/*
 * Adds a mafpay-language header to every outgoing OkHttp request. It reads the latest value of a
 * BehaviorSubject, so a language change applies to the next request without rebuilding the client.
 */
package com.quaritro.mafpay.network

import com.quaritro.mafpay.domain.model.MafPayLanguage

import io.reactivex.subjects.BehaviorSubject

import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageHeaderInterceptor(private var mafPayLanguage: BehaviorSubject<MafPayLanguage>) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        //Get the current language, falling back to English
        val currentLanguage = mafPayLanguage.value?.let {
            it.languageCode
        } ?: MafPayLanguage.ENGLISH.languageCode

        //Update the builder with the current language
        builder.header(
            "mafpay-language", currentLanguage
        )

        return chain.proceed(builder.build())
    }
}
