package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel base of the feature screens: subscriptions go into compositeDisposable (also reachable
 * as disposables) and are disposed when the ViewModel is cleared; failures are posted to
 * errorLiveData for the screen to show.
 */
open class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    val disposables: CompositeDisposable
        get() = compositeDisposable

    var errorLiveData = MutableLiveData<Throwable>()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
