/*
 * Holds the edit-card screen's observable state, along with the cards use case and the
 * authentication manager that handlers such as RemoveCardClickHandler reach through it.
 */
package app.cards.editcard

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.rx.mapping2.CardsUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager

class EditCardViewModel(
    val cardsUseCase: CardsUseCase,
    val authenticationManager: AuthenticationManager
) :
    BaseViewModel() {
    /**
     * The load, remove and error handlers post their screen states here.
     */
    val viewState = MutableLiveData<AddressUiState>()
    val resultLiveData = MutableLiveData<Any?>()
    val events = LiveEvent<EditCardEvent>()

    /** State of the primary-card switch's update request. */
    val updateCardState = MutableLiveData<AddressUiState>()
}
