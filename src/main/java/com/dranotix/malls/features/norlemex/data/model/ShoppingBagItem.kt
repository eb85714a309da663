/*
 * An observable shopping-bag line for data binding, in which setting quantity notifies its own
 * binding and also updates totalPrice.
 */
package com.dranotix.malls.features.norlemex.data.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

@Keep
class ShoppingBagItem(
    val product: ObleVioProduct,
    quantity: Int
) : BaseObservable() {
    @get:Bindable
    var quantity = quantity
        set(value) {
            field = value
            notifyPropertyChanged(116) // the bindings' id of quantity
            // For example, a price of 12.5 and a quantity of 3 give 37.5. A null product price
            // throws NullPointerException, both here and at construction.
            totalPrice = product.price!! * value.toDouble()
        }

    @get:Bindable
    var totalPrice = product.price!! * quantity.toDouble()
        set(value) {
            field = value
            notifyPropertyChanged(163) // the bindings' id of totalPrice
        }
}
