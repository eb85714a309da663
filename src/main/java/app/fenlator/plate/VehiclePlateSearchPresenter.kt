/*
 * Searches the active mall's parking for the plate in vehiclePlate and hands the mapped result
 * list to the view on the main thread. The request and its mapping run on the io scheduler. The
 * active mall's apigeeEnabled flag picks between a token-carrying endpoint and a plain one, each
 * with its own mapper, and either subscription is kept in compositeDisposable.
 */
package app.fenlator.plate

import app.data.fenlator.CredentialsRetryHandler
import app.data.fenlator.ErrorConsumer
import app.data.fenlator.FenlaTorRepository
import app.data.fenlator.ItemsMapper
import app.data.fenlator.ListMapper
import app.data.fenlator.VehiclePlateResultListMapper
import app.data.fenlator.VehiclePlateSearchListMapper
import app.injection.AppState
import app.midaren.rx.BasePresenter2
import app.ui.util.handleObservableErrors
import com.landerel.maf.screens.fenlator.VehiclePlateSearchResultView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VehiclePlateSearchPresenter internal constructor(
		private val fenlaTorUseCase: FenlaTorRepository
) : BasePresenter2<VehiclePlateSearchResultView>(), VehiclePlateSearchContract {

	/**
	 * Must be assigned before searchVehicles runs, since reading an unset lateinit property
	 * throws.
	 */
	override lateinit var vehiclePlate: String

	override fun searchVehicles() {
		// On this path AppState.currentKey must be non-null, or the !! throws before any request
		// is made.
		if (AppState.activeMall.apigeeEnabled) {
			// Apigee search needs the bearer token of the current session
			fenlaTorUseCase.api.searchParkingPlatesApigee(
                    AppState.activeMall.id, vehiclePlate,
					"Bearer " + AppState.currentKey!!).subscribeOn(Schedulers.io())
					.doOnError(ErrorConsumer(CredentialsRetryHandler(fenlaTorUseCase)))
					.map(VehiclePlateResultListMapper)
					.toObservable()
					.handleObservableErrors(view.errorHandler)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { searchResults ->
						view.onSearchResultsFethed(searchResults)
					}.addTo(compositeDisposable)
		} else {
			// No token is sent here and no credentials error consumer is attached; failures go
			// only through handleObservableErrors.
			fenlaTorUseCase.api.searchParkingPlates(AppState.activeMall.id, vehiclePlate)
					.subscribeOn(Schedulers.io())
					.map(VehiclePlateSearchListMapper)
					.toObservable()
					.handleObservableErrors(view.errorHandler)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { searchResults ->
						view.onSearchResultsFethed(searchResults)
					}.addTo(compositeDisposable)
		}

	}
}
