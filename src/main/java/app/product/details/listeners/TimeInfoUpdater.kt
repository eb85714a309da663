/*
 * Sets the received time info on timeInfo right away and also posts it to timeInfoEvent; null
 * passes through unchanged.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.common.TimeInfo

class TimeInfoUpdater(private val viewModel: ProductOptionsViewModel) : (TimeInfo?) -> Unit {
    override fun invoke(timeInfo: TimeInfo?) {
        viewModel.timeInfo.value = timeInfo
        viewModel.timeInfoEvent.postValue(timeInfo)
    }
}
