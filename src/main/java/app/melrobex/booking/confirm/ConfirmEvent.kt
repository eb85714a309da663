/*
 * UI events for the confirm screen: loading toggles and navigation to the summary.
 */
package app.melrobex.booking.confirm

sealed class ConfirmEvent {
    object ShowLoading : ConfirmEvent()

    object HideLoading : ConfirmEvent()

    object NavigateToSummary : ConfirmEvent()
}
