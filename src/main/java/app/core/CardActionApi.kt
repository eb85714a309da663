/*
 * Maps a card ID to an AppEvent for each card action.
 */
package app.core

interface CardActionApi {
    fun logImpression(cardId: String): AppEvent
    fun logClick(cardId: String): AppEvent
    fun dismissCard(cardId: String): AppEvent
    fun removeCard(cardId: String): AppEvent
}
