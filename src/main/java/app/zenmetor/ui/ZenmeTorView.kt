/*
 * Screen callbacks for the reserved parking list: adapter setup, call-us, and row removal after
 * cancel or delete.
 */
package app.zenmetor.ui

import app.holder.consumer.ProgressView

interface ZenmeTorView : ProgressView {
    fun onCallUsClicked()

    fun initAdapter()
    fun onReservationCancelled(position: Int)
    fun onReservationDeleted(position: Int)
    fun removeItemAt(position: Int)
}
