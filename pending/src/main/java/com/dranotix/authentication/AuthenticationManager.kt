package com.dranotix.authentication

import androidx.annotation.StringRes
import app.auth.model.AuthTokens
import app.auth.model.IdentityInfo
import i.p.b.b
import l.a.o

interface AuthenticationManager {
    /**
     * Extends RuntimeException so it can be thrown or emitted as an error. Both fields are
     * optional, and errorMessage holds a string resource id.
     */
    data class AuthenticationError(
        val errorCode: String? = null,
        @StringRes val errorMessage: Int? = null
    ) : RuntimeException()

    val userInfo: o<IdentityInfo>
    val token: o<String>
    val refreshToken: String?
    val userInfoStream: b<IdentityInfo>
    
    val userId: String

    fun requestSmsCode(phoneNumber: String): o<String>

    data class Credentials(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String,
        val gender: String,
        val registeredFrom: String,
        val nationality: String,
        val mobile: String,
        val dateOfBirth: String,
        val country: String,
        val phoneCountryCode: String,
    )

    fun checkEmailAvailable(email: String): o<Boolean>

    fun login(
        email: String,
        password: String
    ): o<Boolean>

    fun logout()

    fun updateProfile(authTokens: AuthTokens): o<Boolean>

    /**
     * emailOptIn is nullable, so null is a third state, distinct from true and false.
     */
    fun register(credentials: Credentials, emailOptIn: Boolean?): o<Boolean>

    fun isLoggedIn(): Boolean
    
    fun sendUserInfoToAnalytics()
}
