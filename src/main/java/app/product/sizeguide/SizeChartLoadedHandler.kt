/*
 * This success callback returns the size guide to the idle state and posts the loaded chart, using
 * postValue so that it can run off the main thread.
 */
package app.product.sizeguide

import com.dranotix.calnedex.sdk.data.model.product.SizeChart
import app.states.AddressUiState

class SizeChartLoadedHandler(private val viewModel: SizeGuideViewModel) : Function1<SizeChart,Unit> {
    override fun invoke(it: SizeChart) {
        with(viewModel) {
            state.postValue(AddressUiState.IdleState)
            sizeChart.postValue(it)
        }
    }
}
