/*
 * Holds a CardsService instance for callers that take the holder.
 */
package app.cards.service

class CardsServiceHolder(val cardsService: CardsService)
