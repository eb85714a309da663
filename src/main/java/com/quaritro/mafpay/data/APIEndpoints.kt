/*
 * Declares the Retrofit service for the payment backend: each method describes one HTTP request
 * and returns an RxJava Single that emits the decoded reply once or fails with the call's error.
 * Request data goes in as string-keyed maps, sent as a JSON body, form fields or query parameters,
 * and most POST methods also take a header map whose empty default adds no headers. Several
 * methods share one path, so the server tells them apart by the map's contents.
 */
package com.quaritro.mafpay.data

import com.quaritro.mafpay.data.response.AccountHolderBanksResponse
import com.quaritro.mafpay.data.response.BaseResponse
import com.quaritro.mafpay.data.response.BinanceResponse
import com.quaritro.mafpay.data.response.Cards
import com.quaritro.mafpay.data.response.LinkBankAccountResponse
import com.quaritro.mafpay.data.response.PayWithBankAccountResponse
import com.quaritro.mafpay.data.response.PaymentOptionsResponse
import com.quaritro.mafpay.data.response.SpotiiAvailabilityResponse
import com.quaritro.mafpay.data.response.TabbyAvailabilityResponse
import com.quaritro.mafpay.data.response.TamaraPaymentResponse
import com.quaritro.mafpay.data.response.ThreeDsAuthResponse
import com.quaritro.mafpay.data.response.TokenResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Resources: the endpoints we are using from our API
 */
interface APIEndpoints {

    @POST("tokenize/sdk")
    fun createToken(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<TokenResponse>

    @POST("api")
    fun getAccountHolderBanks(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<AccountHolderBanksResponse>

    @GET("resume-spotii")
    fun confirmSpotii(@Query("checkoutId") checkoutId: String): Single<BaseResponse>

    @GET("data-collection-details")
    fun processThreeDSAuth(@Query("threeDSId") threeDSId: String): Single<ThreeDsAuthResponse>

    /**
     * Returns the raw JsonObject rather than a typed response and takes no header map, so callers
     * read the fields they need straight from the JSON.
     */
    @POST("resume/sdk/v2")
    fun resumeThreeDs2(@Body encodedData: Map<String, @JvmSuppressWildcards Any?>): Single<com.google.gson.JsonObject>

    @FormUrlEncoded
    @POST("api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getCardsList(@FieldMap functionName: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<Cards>

    @FormUrlEncoded
    @POST("api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun deleteCard(@FieldMap encodedTxt: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<BaseResponse>

    @FormUrlEncoded
    @POST("api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun addDefaultCard(@FieldMap encodedTxt: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<BaseResponse>

    /**
     * Five more methods below post to this same path; each declares its own Single type, so a
     * reply is decoded into the class of whichever method was called.
     */
    @POST("checkout/processing")
    fun checkSpotiiAvailabilityPaymentOptions(@Body param: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<SpotiiAvailabilityResponse>

    @POST("checkout/processing")
    fun checkTabbyAvailabilityPaymentOptions(@Body param: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<TabbyAvailabilityResponse>

    /**
     * Each entry becomes one query parameter. String is a final type, so Kotlin emits no wildcard
     * here and no suppression is needed.
     */
    @GET("resumeTabbyAuth")
    fun confirmTabbyAuth(@QueryMap param: Map<String, String>): Single<BaseResponse>

    @POST("api")
    fun confirmCard(@Body param: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap: Map<String, String> = mapOf()): Single<BaseResponse>

    /**
     * Unlike the other checkout/processing calls, this one has no header map, so no per-call
     * headers can be passed.
     */
    @POST("checkout/processing")
    fun startTamaraPayment(@Body param: Map<String, @JvmSuppressWildcards Any?>): Single<TamaraPaymentResponse>

    /**
     * Retrofit URL-encodes the token before placing it in the {token} segment.
     */
    @GET("checkout/{token}")
    fun getPaymentOptions(@Path("token") token: String): Single<PaymentOptionsResponse>

    @POST("checkout/processing")
    fun resumeGooglePayment(@Body param: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap: Map<String, String> = mapOf()): Single<BaseResponse>

    @POST("tokenize/sdk")
    fun linkBankAccount(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<LinkBankAccountResponse>

    @POST("checkout/processing")
    fun payWithBankAccount(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<PayWithBankAccountResponse>

    @POST("checkout/processing")
    fun payWithBinance(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<BinanceResponse>

    @POST("lean/acknowledgment")
    fun leanAcknowledgment(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<BaseResponse>

    @POST("lean/pay-acknowledgment")
    fun leanPayAcknowledgment(@Body map: Map<String, @JvmSuppressWildcards Any?>, @HeaderMap headerMap : Map<String, String> = mapOf()): Single<BaseResponse>

}
