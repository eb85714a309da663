package app.auth.domain.profile.repository

import app.auth.model.IdentityInfo
import io.reactivex.Observable

interface ProfileRepository {
    /**
     * Emits the current user's identity details as a stream.
     */
    fun getProfile():Observable<IdentityInfo>
}
