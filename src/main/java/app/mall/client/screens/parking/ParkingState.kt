package app.mall.client.screens.parking

/**
 * Parking section state passed along the parking navigation.
 */
enum class ParkingState
