/*
 * Backs the shopping-bag list, reading rows by position from the singleton repository. Quantity
 * buttons and removals change the repository first and then post a ShoppingBagEvent for the screen
 * to react to. selectedItem keeps the last removed item so it can be sent with the event.
 */
package app.shoppingbag.ui

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.oblevio.bag.ShoppingBagRepository
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

class ShoppingBagViewModel : BaseViewModel() {

    val repository = ShoppingBagRepository.getInstance()
    var selectedItem: ShoppingBagItem? = null

    val events = LiveEvent<ShoppingBagEvent>()
    @JvmField var itemCount = repository.itemCount
    @JvmField var total = repository.totalPrice
    @JvmField var currency = MutableLiveData<String>("")

    init {
        // Read once, at construction, from the first item's product; empty when the bag is empty
        // or that currency is null.
        currency.value = repository.items.value?.firstOrNull()?.product?.currency ?: ""
    }

    fun getItem(position: Int): ShoppingBagItem {
        // Throws NullPointerException if the repository returns no item for position.
        return repository.getItem(position)!!
    }

    fun getItemCount(): Int {
        return repository.items.value?.size ?: 0
    }

    /** A quantity button of the row at position: one more or one fewer of that item. */
    fun onQuantityEvent(increase: Boolean, position: Int) {
        val item = getItem(position)
        if (increase) repository.incrementQuantity(item) else repository.decrementQuantity(item)
        events.postValue(ShoppingBagEvent.ItemSizeChanged(increase))
    }

    fun removeItem(position: Int, isSwiped: Boolean?) {
        // Read before removeAt, since the removal shifts later rows into this position.
        selectedItem = repository.getItem(position)
        // Removes in place from the repository's list, then recomputes count and total; a null
        // list skips the removal.
        repository.items.value?.removeAt(position)
        repository.updateCount()
        repository.updateTotal()
        // When no item was found at position, count and total are still recomputed but no event is
        // posted.
        val item = selectedItem ?: return

        // Emptying the bag sends BagCleared; otherwise DataRemoved carries the position so the
        // list can drop that row.
        if (getItemCount() == 0) {
            events.postValue(ShoppingBagEvent.BagCleared(isSwiped, item))
        } else {
            events.postValue(ShoppingBagEvent.DataRemoved(position, isSwiped, item))
        }
    }

}
