package app.addresses.service

/**
 * Holds a single AddressesService instance and adds no behaviour of its own.
 */
class AddressesServiceHolder(val addressesService: AddressesService)
