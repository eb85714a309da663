/*
 * Signs a user in by passing the email and password straight to the authentication manager and
 * returning its Boolean Observable as is, with no scheduling, mapping or error handling added
 * here.
 */
package app.auth.data.login

import android.annotation.SuppressLint
import app.platform.commons.analytics.binding.contract.ContractMarker
import app.auth.domain.login.repository.LoginRepository
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.Observable

class LoginRepositoryImpl(
    private val apiService: ContractMarker,
    private val authenticationManager: AuthenticationManager
) : LoginRepository {

    @SuppressLint("CheckResult")
    override fun login(email: String, password: String): Observable<Boolean> {
        return authenticationManager.login(email, password)
    }
}
