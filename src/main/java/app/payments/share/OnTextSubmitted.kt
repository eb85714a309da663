/*
 * Shared text-submission callback whose body ignores the text it receives.
 */
package app.payments.share

object OnTextSubmitted : (String) -> Unit {
    override fun invoke(it: String) {}
}
