package app.profile.api

import com.dranotix.authentication.data.model.UpdateMpassUserProfileRequest
import com.dranotix.authentication.data.model.UpdateMpassUserProfileResponse
import l.a.u_2
import u.h0.n_2

/**
 * Single call at the relative path v1/mpass/user that takes the whole update request.
 */
interface MpassUserApi {

    @n_2("v1/mpass/user")
    fun updateProfile(
        @u.h0.a request: UpdateMpassUserProfileRequest
    ): u_2<UpdateMpassUserProfileResponse>

}
