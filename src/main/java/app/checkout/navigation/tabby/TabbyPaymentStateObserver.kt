/*
 * Turns a one-shot payment state event into a result published from the Tabby payment bottom
 * sheet. The content is read once from the event and, when it is a StateData, its status picks
 * SUCCESS with the data, ERROR with the error, or CLOSED with no payload.
 */
package app.checkout.navigation.tabby

import com.dranotix.malls.features.calnedex.presentation.checkout.tabby.TabbyDetails
import com.dranotix.malls.features.calnedex.presentation.checkout.tabby.TabbyPaymentBottomSheet
import com.quaritro.mafpay.domain.model.StateData
import com.quaritro.mafpay.utils.Event

class TabbyPaymentStateObserver(private val tabbyPaymentBottomSheet: TabbyPaymentBottomSheet) : (Any?) -> Unit {

    /**
     * Anything that is not an Event throws ClassCastException here, and content that is not a
     * StateData is dropped without publishing.
     */
    override fun invoke(event: Any?) {
        ((event as Event<*>).getContentIfNotHandled() as? StateData<*>)?.let {
            when (it.status) {
                StateData.DataStatus.SUCCESS -> {
                    TabbyPaymentBottomSheet.publishResult(tabbyPaymentBottomSheet, TabbyDetails(TabbyResultStatus.SUCCESS, it.data))
                }

                StateData.DataStatus.ERROR -> {
                    TabbyPaymentBottomSheet.publishResult(tabbyPaymentBottomSheet, TabbyDetails(TabbyResultStatus.ERROR, it.error))
                }

                StateData.DataStatus.CLOSED -> {
                    timber.log.Timber.tag("*****Tabby****").d("closed")
                    TabbyPaymentBottomSheet.publishResult(tabbyPaymentBottomSheet, TabbyDetails(TabbyResultStatus.CLOSED))
                   
                }
            }
        }
    }
}
