/*
 * Supplier that builds a StylistConfirmDetailsViewModel from the use case, the country codes, the
 * mall and stylist ids, the authentication manager and the analytics manager given at
 * construction, passed on in that order.
 */
package stylist.di.confirm

import analytics.events.AnalyticsManager
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsViewModel
import stylist.result.mapper.StylistRepositoryProvider
import ui.indexclick.CountryCode

class ConfirmDetailsViewModelFactory(
    private val useCase: StylistRepositoryProvider,
    private val items: ArrayList<CountryCode>,
    private val mallId: String,
    private val stylistId: String,
    private val authenticationManager: AuthenticationManager,
    private val confirmDataSource: AnalyticsManager
) : () -> StylistConfirmDetailsViewModel {
    /**
     * Each call creates a new view model, and this factory hands every one the same items list,
     * not a copy.
     */
    override fun invoke(): StylistConfirmDetailsViewModel =
        StylistConfirmDetailsViewModel(
            useCase,
            items,
            mallId,
            stylistId,
            authenticationManager,
            confirmDataSource
        )
}
