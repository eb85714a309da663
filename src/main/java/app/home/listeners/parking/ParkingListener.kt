package app.home.listeners.parking

/**
 * The handler of the smart parking section's actions, held by its binding (ParkingSummaryBinding).
 */
interface ParkingListener
