/*
 * Holds the order confirmation for observers in a LiveData, which stays unset until a value is
 * posted.
 */
package app.cyretor.orderconfirmation

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation

class CyreTorOrderConfirmationViewModel : BaseViewModel() {
    val orderConfirmationLiveData = MutableLiveData<CyreTorOrderConfirmation>()
}
