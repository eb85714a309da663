/*
 * Registers a new account by packing the form fields into one Credentials value and passing it,
 * with the subscribe flag, to the authentication manager, whose Observable is returned untouched.
 */
package app.auth.data.signup

import app.platform.commons.analytics.binding.contract.ContractMarker
import app.auth.domain.signup.repository.SignUpRepository
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.AuthenticationManager.Credentials
import io.reactivex.Observable

class SignUpRepositoryImpl(
    private val apiService: ContractMarker,
    private val authenticationManager: AuthenticationManager
) : SignUpRepository {
    override fun signUp(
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
    ): Observable<Boolean> {
        // Credentials takes its arguments by position in an order that differs from signUp's
        // parameters (nationality comes before mobile), so reordering them here would silently
        // swap string fields.
        val credentials = Credentials(firstName,lastName,email,password,title,registeredFrom,nationality,mobile,dateOfBirth,country,phoneCountryCode)
        return authenticationManager.register(credentials, subscribe)
    }

}
