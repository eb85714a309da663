package app.parking.reservation.pager

/**
 * Implemented by ZenmeTorFragment, which forwards the request to its closeCallback.
 */
interface PagerCloseListener {
    fun onCloseRequested()
}
