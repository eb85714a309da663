/*
 * Loads the user's cards and turns them into the flat list the adapter shows, with headers, while
 * reporting progress through state. loadCards posts Loading, fetches on the io scheduler and
 * handles the result on the main thread; the add-card success handler calls it again. Results that
 * are not Success leave the state at Loading, and a stream error posts Empty.
 */
package app.cards.list

import androidx.lifecycle.MutableLiveData
import analytics.events.AnalyticsManager
import app.lifecycle.LiveEvent
import app.product.cardwrapper.CardsBaseWrapper
import app.rx.mapping2.CardsUseCase
import app.ui.base.BaseViewModel
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.PrimaryCardHeader
import com.dranotix.malls.features.calnedex.data.model.cards.SavedCardHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CardsListViewModel(
    val cardsUseCase: CardsUseCase,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Mixed list of header objects and Card items; its order is the order the adapter renders.
     */
    val cards = MutableLiveData<List<Any>>()

    val state = MutableLiveData<CardsState>()

    val events = LiveEvent<CardsEvent>()

    /**
     * Each call posts a new Reset instance, because Reset is a class and not an object.
     */
    fun emitReset() = events.postValue(CardsEvent.Reset())

    fun loadCards() {

        state.postValue(CardsState.Loading)

        val disposable = cardsUseCase.loadCards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->

                if (result is UiState.Success) {

                    // Only the raw wrapper class is checked; a response of another type throws
                    // inside onNext, and RxJava passes that to the error callback below.
                    val wrapper = result.response as CardsBaseWrapper<List<Card>?>

                    val defaultMappedList = wrapper.data

                    val list = arrayListOf<Any>()

                    // groupBy keeps the order in which keys first appear, so after sorting the
                    // default group comes first. Cards with isDefault false or null share one
                    // group under a single SavedCardHeader. Example: [B, A(default),
                    // C(null)] becomes [Primary, A, Saved, B, C].
                    if (!defaultMappedList.isNullOrEmpty()) {

                        // Default card group first, each group preceded by its header
                        defaultMappedList
                            .toMutableList()
                            .sortedWith(CardDefaultComparator())
                            .groupBy { it.isDefault == true }
                            .forEach { (isDefault, groupedCards) ->

                                if (isDefault == true) {

                                    list += PrimaryCardHeader()

                                } else {

                                    list += SavedCardHeader()
                                }

                                list.addAll(groupedCards)

                            }

                    }

                    // No cards, or a null list, gives Empty without posting to cards, so any
                    // earlier list stays in the LiveData.
                    if (list.isEmpty()) {

                        state.postValue(CardsState.Empty)

                    } else {

                        state.postValue(CardsState.Success)

                        cards.postValue(list)
                    }

                }

            }, {

                state.postValue(CardsState.Empty)
            })

        // Kept in the base class's disposables, so the subscription is tracked with this view
        // model.
        disposables.add(disposable)
    }
}
