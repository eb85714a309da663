/*
 * Ignores the UserProfile it is given and returns the interactor's authManager.userInfoStream,
 * typed only as Any?.
 */
package app.profile.update

internal class OnCredentialsReceived(private val interactor: UpdateProfileInteractor) :
        (com.auth0.android.result.UserProfile) -> Any? {
    override fun invoke(credentials: com.auth0.android.result.UserProfile): Any? {
        return interactor.authManager.userInfoStream
    }
}
