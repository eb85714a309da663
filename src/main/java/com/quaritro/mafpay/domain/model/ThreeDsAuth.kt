/*
 * Holds the access token, device-data-collection URL and payment processor for 3-D Secure.
 */
package com.quaritro.mafpay.domain.model

data class ThreeDsAuth(
    val accessToken: String,
    val deviceDataCollectionUrl: String,
    val paymentProcessor: String
)
