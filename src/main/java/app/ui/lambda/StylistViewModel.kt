/*
 * Loads the stylist home and FAQ data: each load runs a Retrofit Single on the io scheduler, maps
 * it to a UiState and passes it to a result handler that posts to the LiveData fields here.
 * Failures become error states, and each subscription is added to compositeDisposable.
 */
package app.ui.lambda

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistFaqs
import com.dranotix.malls.features.stylist.data.model.StylistHome
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import stylist.result.mapper.StylistFaqsMapper
import stylist.result.mapper.StylistHomeMapper
import stylist.result.mapper.StylistRepositoryProvider
import stylist.result.mapper.ThrowableToErrorMapper
import stylist.result.mapper.ThrowableToResultMapper

class StylistViewModel(private val stylistUseCase: StylistRepositoryProvider) : BaseViewModel() {
    @JvmField val homeLiveData = MutableLiveData<StylistHome>()
    @JvmField val homeStateLiveData = MutableLiveData<StylistUiState>()
    @JvmField val faqsLiveData = MutableLiveData<StylistFaqs>()
    @JvmField val faqsStateLiveData = MutableLiveData<StylistUiState>()
    @JvmField val navigationEvents = LiveEvent<StylistNavEvent>()

    /** Loads the landing; its packages are stored in the Package table before the home is shown. */
    fun loadStylistLandingData() {
        homeStateLiveData.postValue(StylistUiState.Idle)
        val repository = stylistUseCase.repository
        // Two StylistHomeMapper classes are used: the fully qualified one stores the packages and
        // re-emits the home, and the imported one wraps it as a UiState. onErrorReturn then turns
        // any failure, including a failed insert, into a state.
        repository.stylistService.getHome(repository.mallId)
            .flatMap { home -> app.stylist.data.rx.StylistHomeMapper(repository).invoke(home) }
            .map<UiState> { StylistHomeMapper(it) }
            .onErrorReturn { ThrowableToResultMapper(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(FunctionConsumer(HomeResultHandler(this)))
            .addTo(compositeDisposable)
    }

    fun loadFaqsData() {
        val repository = stylistUseCase.repository
        // No observeOn follows, so results arrive on an io thread, and the handlers post with
        // postValue, which works off the main thread. Unlike the home load, no Idle state is
        // posted first.
        repository.stylistService.getFaqs(repository.mallId)
            .map<UiState> { StylistFaqsMapper(it) }
            .onErrorReturn { ThrowableToErrorMapper(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackConsumer(FaqsResultHandler(this)))
            .addTo(compositeDisposable)
    }
}
