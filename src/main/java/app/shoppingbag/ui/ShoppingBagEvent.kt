/*
 * Events posted for the shopping bag screen; as data classes, they compare by value. BagCleared's
 * defaults leave both fields null, which is how the clear listener posts it.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

sealed class ShoppingBagEvent {
    data class DataAdded(val emptyBag: Boolean) : ShoppingBagEvent()
    data class DataRemoved(
    val position: Int,
    val isSwiping: Boolean?,
    val shoppingBagItem: ShoppingBagItem
    ) : ShoppingBagEvent()
    data class BagCleared(
    val isSwiping: Boolean? = null,
    val shoppingBagItem: ShoppingBagItem? = null) : ShoppingBagEvent()
    data class ItemAdded(val position: Int = 0) : ShoppingBagEvent()
    data class ItemSizeChanged(val increased: Boolean) : ShoppingBagEvent()
}
