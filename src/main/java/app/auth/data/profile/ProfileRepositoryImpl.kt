/*
 * Supplies the user profile by returning the authentication manager's userInfo Observable
 * directly, with no caching or transformation, so each call yields whatever that property
 * provides.
 */
package app.auth.data.profile

import app.platform.commons.analytics.binding.contract.ContractMarker
import app.auth.domain.profile.repository.ProfileRepository
import com.auth0.android.result.UserProfile
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.Observable

class ProfileRepositoryImpl(
    private val apiService: ContractMarker,
    private val authenticationManager: AuthenticationManager
) : ProfileRepository {
    override fun getProfile(): Observable<UserProfile> {
        return authenticationManager.userInfo
    }

}
