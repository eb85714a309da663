/*
 * Implements the reset flow's email check by passing the address to the authentication manager's
 * availability check and returning its Observable unchanged, so threading and subscription are
 * left to the caller.
 */
package app.auth.data.email

import android.annotation.SuppressLint
import app.platform.commons.analytics.binding.contract.ContractMarker
import app.auth.domain.forgetpassword.ForgetPasswordRepository
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.Observable

class EmailRepositoryImpl(
    private val apiService: ContractMarker,
    private val authenticationManager: AuthenticationManager
) : ForgetPasswordRepository {
    @SuppressLint("CheckResult")
    override fun checkEmailExists(email: String): Observable<Boolean> {
        return authenticationManager.checkEmailAvailable(email)
    }
}
