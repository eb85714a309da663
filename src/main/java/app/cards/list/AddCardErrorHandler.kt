/*
 * Failure callback for adding a card: it sets the Error state, then publishes the throwable on
 * errorLiveData.
 */
package app.cards.list

class AddCardErrorHandler(
    private val viewModel: CardsListViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {

        viewModel.state.postValue(CardsState.Error)

        viewModel.errorLiveData.postValue(error)
    }
}
