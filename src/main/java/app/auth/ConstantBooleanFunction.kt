/*
 * Ignores the given profile and always returns the fixed, nullable value.
 */
package app.auth

internal class ConstantBooleanFunction(private val value: Boolean?) :
    (com.auth0.android.result.UserProfile) -> Boolean? {
    override fun invoke(userProfile: com.auth0.android.result.UserProfile): Boolean? = value
}
