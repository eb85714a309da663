/*
 * Screen states for the cards list, posted to CardsListViewModel.state by the loader and the
 * handlers.
 */
package app.cards.list

sealed class CardsState {

    object Success : CardsState()

    object Empty : CardsState()

    object Error : CardsState()

    object Loading : CardsState()

}
