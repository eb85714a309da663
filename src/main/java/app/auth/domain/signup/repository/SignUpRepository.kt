package app.auth.domain.signup.repository

import io.reactivex.Observable

/**
 * Contract for registering a new account; emits the outcome as a Boolean stream.
 */
interface SignUpRepository {
    fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        title: String,
        registeredFrom: String,
        mobile: String,
        nationality: String,
        country: String,
        dateOfBirth: String,
        phoneCountryCode: String,
        subscribe: Boolean
    ): Observable<Boolean>
}
