/*
 * Ignores the update response and returns authManager.userInfo from the interactor.
 * UpdateProfileInteractor casts this Any? result to an Observable of UserProfile.
 */
package app.profile.update

import com.dranotix.authentication.data.model.UpdateMpassUserProfileResponse

internal class OnProfileUpdated(private val interactor: UpdateProfileInteractor) :
    (UpdateMpassUserProfileResponse) -> Any? {
    override fun invoke(profileUpdated: UpdateMpassUserProfileResponse): Any? {
        return interactor.authManager.userInfo
    }
}
