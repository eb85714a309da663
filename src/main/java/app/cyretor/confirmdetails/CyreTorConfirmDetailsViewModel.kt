package app.cyretor.confirmdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.model.IdentityInfo
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.cyretor.data.local.SessionDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import cyretor.service.CyreTorRequest
import ui.indexclick.CountryCode

/**
 * Backs the confirm-details screen with the country list and selection, the logged-in profile and
 * note, and the booking result.
 */
class CyreTorConfirmDetailsViewModel(
    val cyreTorRepository: CyreTorRequest,
    val countries: ArrayList<CountryCode>,
    val termsAndConditionsUrl: String,
    val privacyPolicy: String,
    val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    val daySession = MutableLiveData<SessionDetails>()
    val session: LiveData<SessionDetails> = daySession

    val profileMutable = MutableLiveData<IdentityInfo?>()
    val profile: LiveData<IdentityInfo?> = profileMutable

    /**
     * Currently selected country.
     *
     * Starts with the country of code "971" and may be replaced by the
     * country from the user's profile or by the user's own choice.
     */
    val selectedCountry = MutableLiveData<CountryCode?>()

    /**
     * Read-only observable of the currently selected country.
     */
    val selectedCountryLive: LiveData<CountryCode?> = selectedCountry

    private val countriesMutable = MutableLiveData<ArrayList<CountryCode>?>()
    val countriesLive: LiveData<ArrayList<CountryCode>?> = countriesMutable

    val profileNoteMutable = MutableLiveData<String?>()
    val profileNoteLive: LiveData<String?> = profileNoteMutable

    val pendingCount = MutableLiveData<Int>()

    val message = MutableLiveData<String?>()

    val result = MutableLiveData<ConfirmResult>()

    init {
        // Runs before any profile is loaded. first() throws here unless the list contains code
        // "971".
        selectedCountry.value = findCountryByCode("971")
        countriesMutable.value = countries
        // Only logged-in users get a profile load. Otherwise the default country stays selected
        // and the profile stays null.
        if (authenticationManager.isLoggedIn()) {
            // Results are observed on the main thread because the handler sets LiveData values
            // directly. A failure is posted to result as a Failure, as a failed booking is.
            authenticationManager.userInfo.flatMap(
                ObservableMapAdapter(ProfileFetchMapper(this)), false, Int.MAX_VALUE
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ConsumerAdapter(ProfileLoadedHandler(this)),
                ConsumerAdapter(ErrorStateMapper(this)::apply), Functions.EMPTY_ACTION, Functions.emptyConsumer<Disposable>()
            ).addTo(compositeDisposable)
        }
    }

    /**
     * Throws NoSuchElementException when no country has the code. If codes repeat, the first match
     * wins.
     */
    fun findCountryByCode(targetCode: String) = countries.first { code -> code.dialCode.removePrefix("+") == targetCode }
}
