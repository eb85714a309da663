/*
 * Contract for fetching a UserProfile as an Observable stream.
 */
package app.auth.domain.profile.repository

import com.auth0.android.result.UserProfile
import io.reactivex.Observable

interface ProfileRepository {
    fun getProfile():Observable<UserProfile>
}
