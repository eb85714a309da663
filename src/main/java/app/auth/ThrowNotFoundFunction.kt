/*
 * Replaces any error with a new CredentialsNotFoundException; it never returns normally.
 */
package app.auth

import com.dranotix.authentication.CredentialsNotFoundException

object ThrowNotFoundFunction : (Throwable) -> Nothing {
    override fun invoke(error: Throwable): Nothing {
        throw CredentialsNotFoundException()
    }
}
