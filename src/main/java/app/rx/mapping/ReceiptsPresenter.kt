/*
 * Loads parking receipts page by page for the receipts view. Page numbers pushed into a subject
 * become repository calls, which run one at a time in request order, and their results are handed
 * to the view on the main thread.
 */
package app.rx.mapping

import com.landerel.maf.screens.tps.tps_home_page.my_receipts.MyReceiptsView
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject

class ReceiptsPresenter(private val vmsUseCase: TpsVmsRepository) : BasePresenter2<MyReceiptsView>(), ReceiptsContract {

    /**
     * Carries requested page numbers, but drops any number sent before loadReceipts subscribes.
     */
    private val pageSubject: PublishSubject<Int> = PublishSubject.create()

    override fun loadReceipts() {
        // Pages are requested one after another; each page request is turned into a single result
        pageSubject.toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { view.onDoNextPaginator() }
            .concatMapSingle { pageNumber ->
                vmsUseCase.getParkingTransactions(pageNumber)
                        .handleObservableErrors(view.errorHandler)
                        .singleOrError()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.onReceiptListFetched(it.contents) }
            .addTo(compositeDisposable)

        // This must come after the subscription above, because the subject does not replay earlier
        // pages.
        requestPage(view.pageNumber)
    }

    override fun requestPage(page: Int) {
        pageSubject.onNext(page)
    }
}
