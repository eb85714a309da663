/*
 * Map step with a side effect: it publishes a user profile to the manager's userProfileSubject and
 * returns the same profile unchanged.
 */
package app.auth

class StoreCredentialsFunction(private val repository: Auth0AuthManager) :
    (com.auth0.android.result.UserProfile) -> com.auth0.android.result.UserProfile {
    override fun invoke(userProfile: com.auth0.android.result.UserProfile): com.auth0.android.result.UserProfile {
        repository.userProfileSubject.accept(userProfile)
        return userProfile
    }
}
