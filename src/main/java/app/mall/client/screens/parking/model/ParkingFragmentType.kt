package app.mall.client.screens.parking.model

/**
 * The parking screen a navigation step comes from.
 */
enum class ParkingFragmentType
