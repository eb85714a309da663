package app.ui.lambda

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.stylist.data.model.StylistFaqs
import com.dranotix.malls.features.stylist.data.model.StylistHome
import stylist.result.mapper.StylistRepositoryProvider

/**
 * Each data stream has a paired state stream; the handlers use postValue on both, so they may run
 * on any thread.
 */
class StylistViewModel(private val stylistUseCase: StylistRepositoryProvider) : BaseViewModel() {
    val homeLiveData = MutableLiveData<StylistHome>()
    val homeStateLiveData = MutableLiveData<StylistUiState>()
    val faqsLiveData = MutableLiveData<StylistFaqs>()
    val faqsStateLiveData = MutableLiveData<StylistUiState>()
    val navigationEvents = LiveEvent<StylistNavEvent>()
}
