/*
 * Builds the Retrofit API clients and the OkHttp stack under them. Each provide method goes
 * through getRetrofit, which picks a base URL from the environment, and then through
 * getOkHttpClient, which adds timeouts, the language and response interceptors, and optionally
 * pins TLS trust to a certificate bundled under /res/raw. The main and alternative APIs differ
 * only in the isMainCertificate flag, which selects both the URL and the certificate. Gson is set
 * up separately with snake_case field naming.
 */
package com.quaritro.mafpay.di.modules

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import com.quaritro.mafpay.data.APIEndpoints
import com.quaritro.mafpay.domain.model.Environment
import com.quaritro.mafpay.domain.model.InternalEnvironment
import com.quaritro.mafpay.domain.model.MafPayLanguage
import com.quaritro.mafpay.network.AcceptLanguageHeaderInterceptor
import com.quaritro.mafpay.network.ResponseHandlerInterceptor
import com.quaritro.mafpay.utils.trustManagerForCertificate

import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServiceModule {

    /**
     * The same value is used for the connect, write and read timeouts.
     */
    private val TIMEOUT_SECONDS = 30L

    private fun getRetrofit(
        gson: Gson,
        environment: Environment?,
        isMainCertificate: Boolean = true,
        language: BehaviorSubject<MafPayLanguage>
    ): Retrofit {

        // A null environment is passed straight to InternalEnvironment.fromEnvironment, which
        // decides what it maps to.
        val internalEnvironment = InternalEnvironment.fromEnvironment(environment)
        // Despite its name, certificate holds a base URL. The alternative branch falls back to the
        // main URL when altUrl is null or empty.
        val certificate = if (isMainCertificate) {
            internalEnvironment.url
        } else {
            internalEnvironment.altUrl?.takeIf { it.isNotEmpty() }
                ?: internalEnvironment.url
        }

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("citycenter.mafpay.url", certificate))
            .client(
                getOkHttpClient(
                    isMainCertificate = isMainCertificate,
                    internalEnvironment = internalEnvironment,
                    mafPayLanguage = language
                )
            )
            .build()
    }

    fun getOkHttpClient(
        isMainCertificate: Boolean = true,
        internalEnvironment: InternalEnvironment,
        mafPayLanguage: BehaviorSubject<MafPayLanguage>
    ): OkHttpClient {

        // trustManager stays null when the environment names no certificate or the resource stream
        // is not found. In that case the client keeps OkHttp's default TLS setup.
        val trustManager =
            if (isMainCertificate) {
                internalEnvironment.mainCertificate?.let { this::class.java
                    .getResourceAsStream("/res/raw/$it")
                }?.let { trustManagerForCertificate(it) }
            } else {
                internalEnvironment.altCertificate?.let { this::class.java
                    .getResourceAsStream("/res/raw/$it")
                }?.let { trustManagerForCertificate(it) }
            }

        // The context is initialised only when a trust manager exists; otherwise it is never used.
        val sslContext = SSLContext.getInstance("TLS").apply {
            trustManager?.let {
                init(null, arrayOf<TrustManager>(it), null)
            }
        }

        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(AcceptLanguageHeaderInterceptor(mafPayLanguage))
            .addInterceptor(ResponseHandlerInterceptor())

        // This passes the same trust manager that initialised sslContext, so OkHttp's checks match
        // the socket factory.
        trustManager?.let {
            client.sslSocketFactory(sslContext.socketFactory, it)
        }

        return client.build()
    }

    /**
     * Although it is named authSubject, this parameter is the language subject, and it ends up in
     * AcceptLanguageHeaderInterceptor.
     */
    fun provideAlternativeApi(
            environment: Environment?,
            gson: Gson,
            authSubject: BehaviorSubject<MafPayLanguage>
    ): APIEndpoints =
        getRetrofit(
            gson = gson,
            environment = environment,
            isMainCertificate = false,
            language = authSubject
        ).create(APIEndpoints::class.java)

    /**
     * isMainCertificate keeps its default of true, so this client uses the main URL and the main
     * certificate.
     */
    fun provideApi(
        environment: Environment?,
        gson: Gson,
        authSubject: BehaviorSubject<MafPayLanguage>
    ): APIEndpoints =
        getRetrofit(
            gson = gson,
            environment = environment,
            language = authSubject
        ).create(APIEndpoints::class.java)

    /**
     * Maps camelCase fields to snake_case JSON keys, for example cardNumber to card_number and
     * back.
     */
    fun provideGson(): Gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
}
