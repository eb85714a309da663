/*
 * Lambda log message for a Content Cards refresh skipped because Content Cards are disabled.
 */
package app.braze.endpoint

internal val ContentCardsDisabledMessage = {
  "Content Cards is not enabled, skipping API call to refresh"
}
