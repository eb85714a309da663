/*
 * Returns the given string unchanged, or an empty string when it is null.
 */
package app.cart.ui

internal object NullToEmptyString : Function1<String?, String> {
    override operator fun invoke(s: String?) = s ?: ""
}
