/*
 * Presenter contract for the profile screen, bound to a ProfileView through BackStackAware; it
 * covers profile loading, logout, share-membership data, feature flags, legal menu entries and the
 * universal-auth profile-edit flow.
 */
package i.a0.a.g.profile

import android.content.Context
import app.midaren.rx.BackStackAware
import i.a0.a.g.n.more.MoreAdapter
import com.auth0.android.result.UserProfile
import com.landerel.maf.screens.profile.ProfileView
import io.reactivex.Observable

interface ProfileContract : BackStackAware<ProfileView> {
    fun loadProfile()
    fun getProfileObservable(): Observable<UserProfile>
    fun logout()
    fun fetchShareData()
    fun isShareFeatureEnabled(): Boolean
    fun getLegalItems(context: Context): ArrayList<MoreAdapter.MoreItem<*>>
    fun isFeatureEnabled(): Boolean
    fun handleUniversalAuth()
}
