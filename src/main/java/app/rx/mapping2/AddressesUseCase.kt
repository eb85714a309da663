package app.rx.mapping2

import app.addresses.service.AddressesServiceHolder
import app.ui.base.UiState
import io.reactivex.Observable

/**
 * The saved-address calls (app.addresses.service.AddressesService, shared-core/v1/addresses) for the
 * address screens; the form's own calls go through addressesRepository.api.
 */
class AddressesUseCase(val addressesRepository: AddressesServiceHolder) {

    /** UiState.Loading, then UiState.Success with the AddressesList; a failed call ends the stream with its error. */
    fun getAddresses(): Observable<UiState> =
        addressesRepository.api.getAddresses().toObservable().map<UiState> { UiState.Success(it) }.startWith(UiState.Loading)

    /** getAddresses() for the checkout, which reads it as a property (named apart on the JVM, where both would be getAddresses). */
    val addresses: Observable<UiState>
        @JvmName("addressesStream") get() = getAddresses()
}
