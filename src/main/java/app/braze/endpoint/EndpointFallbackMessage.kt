/*
 * Singleton log message for a failed endpoint lookup after which the original URI is kept.
 */
package app.braze.endpoint

object EndpointFallbackMessage : () -> String {
  override fun invoke(): String {
    return "Caught exception trying to get a Braze API endpoint from the BrazeEndpointProvider. Using the original URI"
  }
}
