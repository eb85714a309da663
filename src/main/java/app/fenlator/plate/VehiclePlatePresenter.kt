/*
 * Drives the plate entry screen: it loads the signed-in user's saved vehicles, turns a picked
 * vehicle into a space-free plate string, checks typed plates against a pattern, and sends the
 * chosen plate to the results page. selectedPlate is the shared state: onVehicleSelected or
 * setSelectedPlate fills it, clearSelection empties it, and openSearchResults does nothing while
 * it is null. vehicles keeps the last fetched list so a row position from the view can be mapped
 * back to a Vehicle; until a fetch succeeds, selecting a row has no effect.
 */
package app.fenlator.plate

import android.text.InputFilter
import analytics.events.AnalyticsManager
import app.auth.model.IdentityInfo
import app.user.extensions.auth.email
import app.user.extensions.auth.phone
import app.data.vms.mapping.TpsVmsRepository
import app.mall.config.MallConfig
import app.midaren.rx.BasePresenter2
import app.evnolix.rx.EvnoLixVehiclesAdapter.EvnoLixVehicleItem
import app.ui.util.handleObservableErrors
import app.validation.InputValidator
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import com.landerel.maf.screens.fenlator.VehiclePlateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.regex.Pattern

class VehiclePlatePresenter internal constructor(
        private val inputValidator: InputValidator,
        private val vmsUseCase: TpsVmsRepository,
        private val authenticationManager: AuthenticationManager,
        private val remoteConfigManager: MallConfig,
        private val analyticsManager: AnalyticsManager
) : BasePresenter2<VehiclePlateView>(), VehiclePlateContract {

    private var selectedPlate: String? = null
    /**
     * Null until the first successful fetch, and then in the same order as the items given to
     * onVehicleListFetched, so view positions index straight into it.
     */
    private var vehicles: ArrayList<Vehicle>? = null

    override fun setSelectedPlate(selectedPlate: String) {
        this.selectedPlate = selectedPlate
    }

    override fun getInputFilter(): InputFilter {
        return InputValidator.AlphanumericFilter()
    }

    /**
     * position must be a valid index into the fetched list, because it is used on vehicles without
     * a bounds check.
     */
    override fun onVehicleSelected(position: Int) {
        val vehicle = vehicles?.let { vehicles ->
            vehicles[position]
        }
        vehicle?.let {
            // Joins code and number and strips every space, e.g. code "A" with number "12 345"
            // gives "A12 345" and then "A12345".
            selectedPlate = vehicle.code
                    .plus(vehicle.number)
                    .replace(" ", "")

            view.setSearchFieldText(selectedPlate.orEmpty())
            view.enableSearchButton(true)
        }
    }

    override fun loadVehicles() {
        // Vehicles are fetched only for a logged-in user with ticketless parking turned on; in
        // every other case the view falls back to typing the plate by hand.
        if (authenticationManager.isLoggedIn() && remoteConfigManager.isTicketlessParkingEnabled()) {
            view.showProgress()
            vmsUseCase.getVehicleList()
                    .handleObservableErrors(view.errorHandler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user ->
                        vehicles = user

                        val vehicleItems = arrayListOf<Any>()
                        // Each Vehicle becomes one list item in the same order, which keeps item
                        // positions aligned with vehicles for onVehicleSelected.
                        vehicleItems.addAll(vehicles!!.map {
                            EvnoLixVehicleItem(plateNumber = it.plateNumber)
                        })

                        view.hideProgress()

                        // An account with no saved vehicles gets the same typing-only mode as a
                        // logged-out user.
                        if (vehicleItems.isEmpty()) {
                            view.switchToPlateTypingOnlyMode()
                        } else {
                            view.onVehicleListFetched(vehicleItems)
                        }

                    }, {
                        view.hideProgress()
                    }).addTo(compositeDisposable)

        } else {
            view.switchToPlateTypingOnlyMode()
        }

        // Runs on both paths, right away rather than after the fetch returns; the banner shows
        // only when login is enabled and nobody is signed in.
        view.changeLoginBannerVisibility(remoteConfigManager.isLoginEnabled() && !authenticationManager.isLoggedIn())
    }

    override fun isValidPlate(vehicleNumber: String): Boolean {
        // One or more blocks of up to two letters or digits followed by one to seven digits, at
        // most nine blocks. "AB1234" passes (AB then 1234), "ABC" fails because it does not end in
        // digits.
        val expression = "^(([A-Za-z\\d]{0,2})([0-9]{1,7})){0,9}$"

        if (vehicleNumber.isNotEmpty()) {
            // A one-character input such as "1" would match the pattern, so this length check is
            // what rejects it.
            if (vehicleNumber.length > 1) {
                val pattern = Pattern.compile(expression)
                val matcher = pattern.matcher(vehicleNumber)
                return matcher.matches()
            }
        }

        return false
    }

    override fun clearSelection() {
        selectedPlate = null

        view.enableSearchButton(shouldEnable = false)
        view.unselectPlate()
    }

    override fun openSearchResults() {
        // Email and phone are read from the latest user info value and become empty strings when
        // no user is present; they go out with the find_my_car event before the results page
        // opens.
        selectedPlate?.let { selectedPlate ->
            val identityInfo = authenticationManager.userInfoStream.value as IdentityInfo?
            val customerEmail = identityInfo?.let { it.email() }?.toString().orEmpty()
            val phoneNumber = authenticationManager.userInfoStream.value as IdentityInfo?
            val customerPhone = phoneNumber?.let { it.phone() }?.toString().orEmpty()
            val map : Map<String, String> = mapOf("customer_email" to customerEmail,
                    "customer_phone" to customerPhone,
                    "tealium_event" to "find_my_car",
                    "event_action" to "find_my_car"
            )
            analyticsManager.sendTealiumEvent("find_my_car", map)
            view.openSearchResultPage(selectedPlate)
        }
    }
}
