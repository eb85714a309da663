/*
 * Stores a received TimeInfo in the view model's timeInfo with setValue, which requires the main
 * thread.
 */
package app.cart.ui

import com.dranotix.calnedex.sdk.data.model.common.TimeInfo

internal class TimeInfoUpdater(private val viewModel: CartViewModel) : Function1<TimeInfo, Unit> {
    override operator fun invoke(timeInfo: TimeInfo) {
        viewModel.timeInfo.setValue(timeInfo)
    }
}
