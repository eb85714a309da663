/*
 * Keeps the shopping bag as a process-wide singleton: a list of items with quantities, plus
 * observable totals. Each change edits the list or an item in place. It then refreshes itemCount
 * and totalPrice, either by recounting everything or by adjusting the count by one.
 */
package app.oblevio.bag

import androidx.lifecycle.MutableLiveData
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

class ShoppingBagRepository {

    val items = MutableLiveData<ArrayList<ShoppingBagItem>>()
    val itemCount = MutableLiveData(0)
    val totalPrice = MutableLiveData(0.00)
    var isBusy = MutableLiveData(false)

    init {
        items.value = arrayListOf()
    }

    fun addProduct(product: ObleVioProduct) {
        // Items are matched by product id, so adding a product that is already present raises its
        // quantity instead of adding a second row.
        val item = items.value?.find { it.product.id == product.id }

        if (item != null) {
            incrementQuantity(item)
        } else {
            items.value?.add(ShoppingBagItem(product, 1))
        }

        updateCount()
        updateTotal()
    }

    fun updateCount() {
        var count = 0
        // Sums quantities, not rows: items of quantity 2 and 3 give 5.
        items.value?.forEach { count += it.quantity }
        itemCount.value = count
    }

    fun updateTotal() {
        var total = 0.00
        items.value?.forEach { total += it.totalPrice }
        totalPrice.value = total
    }

    fun incrementQuantity(item: ShoppingBagItem) {
        item.quantity++
        itemCount.value = itemCount.value?.plus(1)
        updateTotal()
    }

    fun decrementQuantity(item: ShoppingBagItem) {
        item.quantity--
        itemCount.value = itemCount.value?.plus(-1)
        updateTotal()
    }

    fun getItem(position: Int): ShoppingBagItem? {
        // Throws on an out-of-range position; returns null only when the list itself is null.
        return items.value?.get(position)
    }

    fun removeItem(item: ShoppingBagItem) {
        items.value?.remove(item)
        updateCount()
        updateTotal()
    }

    fun findItem(productId: String): ShoppingBagItem? {
        return items.value?.find { product -> product.product.id == productId }
    }

    companion object {
        @Volatile private var instance: ShoppingBagRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: ShoppingBagRepository().also { instance = it }
            }
    }
}
