/*
 * Holds the selected bag item and its image URLs, shared by the details sheet and its image
 * adapter, over the singleton shopping-bag repository.
 */
package app.shoppingbag.productdetails

import androidx.lifecycle.MutableLiveData
import app.oblevio.bag.ShoppingBagRepository
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

class ProductDetailsViewModel : BaseViewModel() {

    val repository: ShoppingBagRepository = ShoppingBagRepository.getInstance()

    @JvmField val selectedItem = MutableLiveData<ShoppingBagItem>()
    val images = MutableLiveData<ArrayList<String>>()

}
