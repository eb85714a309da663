/*
 * Holds a flat product list built from the shared shopping bag and keeps the two in step on
 * removal. A removal lowers the bag item's quantity, or drops the item at one unit, and keeps the
 * product in pendingProduct for a later undo.
 */
package app.checkout.click

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.oblevio.bag.ShoppingBagRepository
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

class CheckoutViewModel : BaseViewModel() {

    // this is a handle to the singleton shopping bag object
    val bag = ShoppingBagRepository.getInstance()

    // local product list copy
    val products = MutableLiveData<ArrayList<ObleVioProduct>>()
    // event bus
    val events = LiveEvent<CheckoutEvent>()
    // quantity
    @JvmField val count = MutableLiveData<Int>()
    @JvmField val quantity = MutableLiveData(1)

    var pendingProduct: ObleVioProduct? = null

    init {
        val list: ArrayList<ObleVioProduct> = arrayListOf()
        // A bag item with quantity 3 adds three copies of its product; a null bag list leaves the
        // list empty.
        bag.items.value?.forEach { item ->
            repeat(item.quantity) { list.add(item.product.copy()) }
        }
        products.value = list
        count.value = products.value?.count() ?: 0
        events.postValue(CheckoutEvent.Ready())
    }

    fun getProductAt(position: Int) = products.value?.getOrNull(position)

    fun getCount() = products.value?.count() ?: 0

    fun removeProduct(product: ObleVioProduct?) {
        // indexOf and remove both act on the first element equal to product, so the posted
        // position is that of the element actually removed.
        val position = products.value?.indexOf(product)

        val item = product?.id?.let { bag.findItem(it) }
        item?.let {
            if (it.quantity > 1) bag.decrementQuantity(it) else bag.removeItem(it)
        }
        pendingProduct = product
        products.value?.remove(product)
        events.postValue(CheckoutEvent.DataRemoved(position ?: 0))
        quantity.value = quantity.value?.plus(1)
    }
}
