/*
 * Holds the payment methods list and screen flags that the adapter and bindings read. When a row
 * is selected, the view model marks the cards equal to that one as checked and emits CardChanged
 * for the index.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.cards.Card

class PaymentMethodsViewModel(val authenticationManager: AuthenticationManager) : BaseViewModel() {


    val cards: LiveEvent<ArrayList<Card>> = LiveEvent<ArrayList<Card>>()
    val events: LiveEvent<PaymentMethodsEvent> = LiveEvent<PaymentMethodsEvent>()

    val isLoading = MutableLiveData<Boolean>()

    /** Whether Tabby is offered at the head of the list, as the screen's arguments say. */
    val showTabby = MutableLiveData<Boolean>()

    /**
     * Null while no list is set. An index outside a loaded list throws IndexOutOfBoundsException.
     */
    fun getCard(index: Int) : Card? {
        return cards.value?.get(index)
    }

    /**
     * With no list, nothing is checked, yet CardChanged is still emitted. Checking uses Card
     * equality, so two equal cards both end up checked.
     */
    fun selectCard(index: Int) {
        val card = cards.value?.get(index)
        cards.value?.forEach {
            it.isChecked = it == card
        }
        events.value = PaymentMethodsEvent.CardChanged(index)
    }
}
