package app.profile.update

import app.profile.api.ProfileUpdater
import com.dranotix.authentication.AuthenticationManager

/**
 * OnProfileUpdated and OnCredentialsReceived reach authManager through these public properties.
 */
class UpdateProfileInteractor(
        val repository: ProfileUpdater,
        val authManager: AuthenticationManager
) {}
