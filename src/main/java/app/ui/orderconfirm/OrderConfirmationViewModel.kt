/*
 * Holds the order confirmation for the screen as observable LiveData that may be null.
 */
package app.ui.orderconfirm

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.stylist.data.model.OrderConfirmation

class OrderConfirmationViewModel : BaseViewModel() {
    @JvmField val orderConfirmation = MutableLiveData<OrderConfirmation?>()
}
