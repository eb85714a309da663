/*
 * Defines the contract for sign-in, registration, profile updates and token access, with most
 * results delivered as RxJava Observables. Login, register and profile updates each emit a Boolean
 * outcome, while user data is read from streams or plain properties. AuthenticationError is an
 * exception that pairs an optional error code with an optional string resource id, and as a data
 * class it compares by those two values.
 */
package com.dranotix.authentication

import androidx.annotation.StringRes
import app.auth.model.AuthTokens
import app.auth.model.IdentityInfo
import com.auth0.android.result.UserProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

interface AuthenticationManager {
    data class AuthenticationError(
        val errorCode: String? = null,
        @StringRes val errorMessage: Int? = null
    ) : RuntimeException()

    val userInfo: Observable<UserProfile>
    val token: Observable<String>
    val refreshToken: String?
    val userInfoStream: BehaviorRelay<IdentityInfo>
    
    val userId: String

    fun requestSmsCode(phoneNumber: String?): Observable<String>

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

    fun checkEmailAvailable(email: String): Observable<Boolean>

    fun login(
        email: String,
        password: String
    ): Observable<Boolean>

    fun logout()

    /**
     * Takes the Auth0 result Credentials, which is a different type from the nested Credentials
     * that register takes.
     */
    fun updateProfile(authTokens: com.auth0.android.result.Credentials): Observable<Boolean>

    fun register(credentials: Credentials, emailOptIn: Boolean?): Observable<Boolean>

    fun isLoggedIn(): Boolean
    
    fun sendUserInfoToAnalytics()
}
