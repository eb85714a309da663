package app.auth

/**
 * Ignores the profile and returns the value fixed at construction, null included.
 */
internal class ConstantBooleanFunction(private val value: Boolean?) :
    (i.e.a.g.c_2) -> Boolean? {
    override fun invoke(userProfile: i.e.a.g.c_2): Boolean? = value
}
