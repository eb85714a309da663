/*
 * Turns an AuthAction into the matching AuthFlow and gives every flow the same five configuration
 * values this builder was constructed with.
 */
package app.auth.callback

import com.auth0.android.Auth0

class AuthFlowBuilder(
    private val auth0: Auth0,
    private val auth0Scope: String,
    private val auth0Audience: String,
    private val auth0Connection: String,
    private val auth0Scheme: String,
) {

    /**
     * The when is exhaustive over the sealed AuthAction, so adding an action breaks compilation
     * here until it is mapped. The result is star-projected, so callers must know the concrete
     * flow to supply a typed onFinish.
     */
    internal fun create(action: AuthAction): AuthFlow<*> {
        return when (action) {
            is AuthAction.LoginAction -> AuthFlow.LoginFlow(
                auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme
            )

            is AuthAction.SignUpAction -> AuthFlow.SignUpFlow(
                auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme
            )

            is AuthAction.LogoutAction -> AuthFlow.LogoutFlow(
                auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme
            )

            is AuthAction.EditProfileAction -> AuthFlow.EditProfileFlow(
                auth0, auth0Scope, auth0Audience, auth0Connection, auth0Scheme
            )
        }
    }

}
