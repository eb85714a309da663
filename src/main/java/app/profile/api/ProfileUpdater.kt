/*
 * Pass-through that forwards a profile update to MpassUserApi and returns its Observable
 * unchanged.
 */
package app.profile.api

import com.dranotix.authentication.data.model.UpdateMpassUserProfileRequest

class ProfileUpdater(
    private val updateMpassUserService: MpassUserApi
) {

    fun updateProfile(request: UpdateMpassUserProfileRequest) = updateMpassUserService.updateProfile(request)
}
