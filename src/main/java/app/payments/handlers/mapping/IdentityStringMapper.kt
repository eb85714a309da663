/*
 * Function object that returns its string input unchanged.
 */
package app.payments.handlers.mapping

object IdentityStringMapper: (String) -> String {

  override operator fun invoke(string: String): String {
    return string
  }
}
