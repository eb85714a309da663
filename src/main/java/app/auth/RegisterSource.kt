package app.auth

import com.dranotix.authentication.AuthenticationManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Creates the Auth0 database user with the given metadata; emits true once the user exists, or
 * the mapped AuthenticationError.
 */
class RegisterSource(
    private val manager: Auth0AuthManager,
    private val credentials: AuthenticationManager.Credentials,
    private val userMetadata: Map<String, String?>
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        manager.apiClient.createUser(credentials.email, credentials.password, manager.connection)
            .addParameter("user_metadata", userMetadata)
            .start(Auth0AuthManager.LoginResultCallback(emitter))
    }
}
