/*
 * Retrofit declaration for a PUT to v1/mpass/user that sends the request as the body and emits the
 * parsed response as an Observable.
 */
package app.profile.api

import com.dranotix.authentication.data.model.UpdateMpassUserProfileRequest
import com.dranotix.authentication.data.model.UpdateMpassUserProfileResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.PUT

interface MpassUserApi {

    @PUT("v1/mpass/user")
    fun updateProfile(
        @Body request: UpdateMpassUserProfileRequest
    ): Observable<UpdateMpassUserProfileResponse>

}
