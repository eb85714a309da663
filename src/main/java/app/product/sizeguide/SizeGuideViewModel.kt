/*
 * Holds the size guide's loaded chart, UI state, one-off events and the two current selections.
 * The load callbacks post the chart and state. updateOptions then splits the chart's values into
 * the candidate lists for each picker, so that neither side offers values of the type already
 * picked on the other side.
 */
package app.product.sizeguide

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.product.SizeChart
import com.dranotix.calnedex.sdk.data.model.product.SizeChartValue

class SizeGuideViewModel : BaseViewModel() {
    @JvmField val sizeChart = MutableLiveData<SizeChart?>()
    @JvmField val state = MutableLiveData<AddressUiState>()
    @JvmField val events = LiveEvent<SizeGuideEvent>()

    /**
     * Each event is a single shared instance with a private constructor, so observers can compare
     * events by identity.
     */
    sealed class SizeGuideEvent {
        class ResetSelection private constructor() : SizeGuideEvent() {
            companion object {
                @JvmField val instance = ResetSelection()
            }
        }

        class DismissEvent private constructor() : SizeGuideEvent() {
            companion object {
                @JvmField val instance = DismissEvent()
            }
        }
    }

    @JvmField val firstSelection = MutableLiveData<SizeChartValue>()
    @JvmField val secondSelection = MutableLiveData<SizeChartValue>()
    @JvmField val firstOptions = MutableLiveData<ArrayList<SizeChartValue>>()
    @JvmField val secondOptions = MutableLiveData<ArrayList<SizeChartValue>>()
    /**
     * Does nothing when the chart or its nested data is missing, and the old options stay in
     * place. It uses setValue, so it must run on the main thread. Example: values of types A, A
     * and B, with a second selection of type B, give firstOptions the two A entries. With no
     * second selection, every value with a non-null type passes.
     */
    fun updateOptions() {
        sizeChart.value?.data?.sizechart?.data?.let { sizeChartValues ->
            val tempSize: ArrayList<SizeChartValue> = ArrayList()
            val tempColor: ArrayList<SizeChartValue> = ArrayList()

            sizeChartValues.forEach {
                if (!it.type.equals(secondSelection.value?.type))
                    tempSize.add(it)
            }
            sizeChartValues.forEach {
                if (!it.type.equals(firstSelection.value?.type)) {
                    tempColor.add(it)
                }
            }

            firstOptions.value = (tempSize)
            secondOptions.value = (tempColor)
        }
    }
}
