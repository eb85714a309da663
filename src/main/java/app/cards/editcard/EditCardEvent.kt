/*
 * One event type: a request to confirm removing the card with this uuid.
 */
package app.cards.editcard

sealed class EditCardEvent {
    data class ConfirmRemoveCard(val uuid: String) : EditCardEvent()
}
