package app.profile.update

import app.auth.model.IdentityInfo
import app.profile.api.ProfileUpdater
import com.auth0.android.result.UserProfile
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.data.model.UpdateMpassUserProfileRequest
import io.reactivex.Observable

/**
 * OnProfileUpdated and OnCredentialsReceived reach authManager through these public properties.
 */
class UpdateProfileInteractor(
        val repository: ProfileUpdater,
        val authManager: AuthenticationManager
) {
    /**
     * Sends the update, then fetches the profile again (which refreshes userInfoStream) and gives the
     * stream's latest identity once.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateMpassUserProfile(request: UpdateMpassUserProfileRequest): Observable<IdentityInfo> =
        repository.updateProfile(request)
            .flatMap { OnProfileUpdated(this)(it) as Observable<UserProfile> }
            .flatMap { OnCredentialsReceived(this)(it) as Observable<IdentityInfo> }
            .take(1)
}
