package app.addresses.service

/**
 * Holds a single AddressesService instance (the address screens call it their addresses repository).
 */
class AddressesServiceHolder(val addressesService: AddressesService) {
    val api: AddressesService
        get() = addressesService

    fun removeAddress(address: Int) = addressesService.deleteAddress(address)
}
