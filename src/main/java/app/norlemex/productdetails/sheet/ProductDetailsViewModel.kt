/*
 * Holds the product shown in the details sheet, set from the sheet's arguments.
 */
package app.norlemex.productdetails.sheet

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

class ProductDetailsViewModel : BaseViewModel() {
    @JvmField val product: MutableLiveData<ObleVioProduct> = MutableLiveData()
}
