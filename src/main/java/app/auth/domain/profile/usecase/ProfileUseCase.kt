/*
 * Holds the profile repository, and callers call getProfile through this property.
 */
package app.auth.domain.profile.usecase

import app.auth.domain.profile.repository.ProfileRepository

class ProfileUseCase(val profileRepository: ProfileRepository)
