package app.auth.data.profile

import app.platform.commons.analytics.binding.contract.ContractMarker
import app.auth.domain.profile.repository.ProfileRepository
import app.auth.model.IdentityInfo
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.Observable

class ProfileRepositoryImpl(
    private val apiService: ContractMarker,
    private val authenticationManager: AuthenticationManager
) : ProfileRepository {
    override fun getProfile(): Observable<IdentityInfo> {
        // Returns the manager's user-info stream as is; subscribing and scheduling are left to the
        // caller.
        return authenticationManager.getUserInfo()
    }

}
