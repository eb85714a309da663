/*
 * Connects ParkingSummaryLoader to the parking availability view. observeParkingSummary subscribes
 * to the loader's summarySubject and binds each non-null availability. loadSummary asks the loader
 * to fetch, and the result reaches the view only through that subscription. Both use the
 * presenter's compositeDisposable.
 */
package app.parking

import app.core2.DateFormatter
import app.data.parking.consumers.ParkingSummaryLoader
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.parkingavailability.ParkingAvailabilityView
import io.reactivex.rxkotlin.addTo
import java.util.Date

class ParkingAvailabilityPresenter(private val parkingManager: ParkingSummaryLoader, private val dateHelper: DateFormatter) : BasePresenter2<ParkingAvailabilityView>(), ParkingAvailabilityContract {

    override fun observeParkingSummary() {
        parkingManager.summarySubject
                .subscribe {
                    // Emissions with a null summary or availability are skipped, leaving the view
                    // as it was.
                    it?.parkingSummary?.parkingAvailability?.let {
                        getView().bindData(it)
                    }
                }.addTo(compositeDisposable)
    }

    override fun loadSummary() {
        // Fetch errors go to the view's errorHandler, and the fetch is disposed together with the
        // presenter's other subscriptions.
        parkingManager.fetchParkingSummary(compositeDisposable, getView().errorHandler)
    }

    /**
     * Formats the moment of the call with the injected DateFormatter.
     */
    override fun getCurrentDate() = dateHelper.formatDateTime(Date())
}
