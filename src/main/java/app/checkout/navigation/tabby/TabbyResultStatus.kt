/*
 * Lists the three outcomes a Tabby payment result can report.
 */
package app.checkout.navigation.tabby

enum class TabbyResultStatus{
    SUCCESS,
    ERROR,
    CLOSED
}
