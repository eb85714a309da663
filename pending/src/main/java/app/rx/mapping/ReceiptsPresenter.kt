package app.rx.mapping

import com.landerel.maf.screens.tps.tps_home_page.my_receipts.MyReceiptsView
import app.data.vms.mapping.TpsVmsRepository
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import l.a.c0.e.b.m_2
import l.a.c0.e.e.f0
import l.a.f0.b

class ReceiptsPresenter(private val vmsUseCase: TpsVmsRepository) : BasePresenter2<MyReceiptsView>(), ReceiptsContract {

    /**
     * Carries requested page numbers into the pipeline built in loadReceipts.
     */
    private val pageSubject: b<Int> = b()

    override fun loadReceipts() {
        // Pages are requested one after another; each page request is turned into a single result
        m_2(pageSubject)
            .doOnNext { view.onDoNextPaginator() }
            .concatMapSingle { pageNumber ->
                f0(
                    vmsUseCase.getParkingTransactions(pageNumber)
                        .handleObservableErrors(view.errorHandler),
                    null
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.onReceiptListFetched(it.contents) }
            .addTo(compositeDisposable)

        // Runs after the subscription above, so the view's current page is the first one fetched.
        requestPage(view.pageNumber)
    }

    override fun requestPage(page: Int) {
        // Each call adds one page number. concatMapSingle fetches pages one at a time, in the
        // order they were requested.
        pageSubject.onNext(page)
    }
}
