/*
 * Presenter contract for the reserved parking list: loading, count and per-position lookup,
 * call-us, and cancel or delete by position.
 */
package app.zenmetor.ui

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor

interface ZenmeTorPresenter : PresenterContract {
    fun loadZenmeTor()
    fun onCallUs()
    fun getZenmeTor(position: Int): ZenmeTor

    fun getItemCount(): Int
    fun cancelReservation(position: Int)
    fun deleteReservation(position: Int)
}
