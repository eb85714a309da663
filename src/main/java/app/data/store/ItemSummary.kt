/*
 * Observable item summary for data binding; the selection flag is a transient field, so
 * serializers that honour transient skip it.
 */
package app.data.store

import androidx.databinding.BaseObservable

class ItemSummary(val itemId: Int? = null,
                  val itemName: String? = null,
                  val productsCount: Int = 0) : BaseObservable() {
    @Transient
    var selected: Boolean = false
}
