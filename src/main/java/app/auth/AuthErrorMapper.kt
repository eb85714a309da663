/*
 * Turns authentication failures into AuthenticationError values that hold the Auth0 error code and
 * a string resource to display. Auth0 exceptions look up their code in a fixed table. Any other
 * throwable, null included, gets the generic message and no code. toRuntimeException builds on
 * that mapping and singles out the cancel code.
 */
package app.auth

import com.auth0.android.authentication.AuthenticationException
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationCanceledException
import com.dranotix.authentication.AuthenticationManager.AuthenticationError
import app.auth.callback.AuthFlow

private val errorMessages: HashMap<String, Int> = HashMap<String, Int>().apply {
    put("access_denied", R.string.auth_error_access_denied)
    put("invalid_user_password", R.string.auth_error_invalid_user_password)
    put("mfa_invalid_code", R.string.auth_error_mfa_invalid_code)
    put("mfa_registration_required", R.string.auth_error_mfa_registration_required)

    put("mfa_required", R.string.auth_error_mfa_required)
    put("password_leaked", R.string.auth_error_password_leaked)
    put("PasswordHistoryError", R.string.auth_error_PasswordHistoryError)
    put("PasswordStrengthError", R.string.auth_error_PasswordStrengthError)
    put("password_too_many_attempts", R.string.auth_error_too_many_attempts)

    put("unauthorized", R.string.auth_error_too_unauthorized)
    put("user_exists", R.string.register_error_user_exists)
    put("invalid_password", R.string.register_error_invalid_password)
    put("password_dictionary_error", R.string.register_error_password_dictionary_error)
    put("password_no_user_info_error", R.string.register_error_password_no_user_info_error)

    put("password_strength_error", R.string.register_error_password_strength_error)
    put("unauthorized", R.string.register_error_password_unauthorized)
    put("username_exists", R.string.register_error_password_username_exists)
    put("email_not_verified", R.string.auth_not_verified)
    put("invalid_grant", R.string.auth_error_invalid_user_password)
}

internal fun AuthFlow<*>.toRuntimeException(throwable: Throwable?): RuntimeException {
    val runtimeException = toAuthenticationError(throwable)
    // Only the exact code a0.authentication_canceled becomes AuthenticationCanceledException.
    // Every other result, including generic errors with a null code, is returned as the
    // AuthenticationError itself.
    return if (runtimeException.errorCode == "a0.authentication_canceled") AuthenticationCanceledException()
    else runtimeException
}

internal fun toAuthenticationError(throwable: Throwable?): AuthenticationError {
    return if (throwable is AuthenticationException) {
        val errorCode = throwable.code
        // A description of email_not_verified takes priority over the code. An unknown code yields
        // a null resource, e.g. code "foo" gives AuthenticationError("foo", null).
        val errorResID = if (throwable.description == "email_not_verified") R.string.auth_not_verified else errorMessages[errorCode]
        AuthenticationError(errorCode, errorResID)
    } else {
        AuthenticationError(null, R.string.generic_error_description)
    }
}
