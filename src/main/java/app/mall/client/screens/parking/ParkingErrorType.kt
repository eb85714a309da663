package app.mall.client.screens.parking

/**
 * Kind of parking error shown on the error page.
 */
enum class ParkingErrorType
