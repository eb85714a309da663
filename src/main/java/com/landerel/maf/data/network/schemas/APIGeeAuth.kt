/*
 * Holds an access token and its expiry value from an auth response.
 */
package com.landerel.maf.data.network.schemas

data class APIGeeAuth(
    val accessToken: String?,
    val expiresIn: String?
)
