/*
 * Runs store keyword searches for the active mall and pushes each result or error to the dialog
 * view. Only one search is in flight at a time, because the held subscription is replaced on every
 * call. dispose() cancels the last search when the dialog goes away.
 */
package app.events.consumer

import app.data.stores.mapping.ListFunction
import app.data.stores.mapping.StoreListMapper
import app.data.stores.mapping.StoreRepository
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.handleSingleErrors
import com.landerel.maf.screens.dialogs.storesearchdialog.StoreSearchDialogView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreSearchPresenter(
    private val storeUseCase: StoreRepository

) : BasePresenter2<StoreSearchDialogView>(), StoreSearchContract {

    /**
     * Subscription of the latest search; it stays null until the first call.
     */
    private var disposable: Disposable? = null

    override fun dispose() {
        disposable?.dispose()
    }

    /**
     * Each call disposes the previous search before starting a new one.
     */
    override fun searchStores(keyword: String) {
        disposable?.dispose()
        // The request runs on the io scheduler, while mapping and both view callbacks come after
        // observeOn, so they run on the main thread.
        disposable = storeUseCase.api
            .getStores(
                AppState.activeMall.id,
                keyword,
                true
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(StoreListMapper)
            .handleSingleErrors(getView().getErrorHandler())
            .subscribe({
                getView().showSearchResults(it)
            }, {
                getView().onSearchError(it)
            })
    }
}
