/*
 * Holds a currency, a total amount and line items appended in call order.
 */
package com.quaritro.mafpay.domain.model

import java.math.BigDecimal

class AmountBoxControls(
    var totalAmount: BigDecimal = BigDecimal.ZERO,
    var currency: String
) {

    private val mutableItems = mutableListOf<AmountItem>()
    /**
     * Returns the backing list itself, so callers' edits change it directly; totalAmount is never
     * recomputed from it.
     */
    val items: MutableList<AmountItem>
        get() = mutableItems

    data class AmountItem(
        val id: String,
        val title: String,
        val price: BigDecimal,
        val optionalPriceText: String = ""
    )

    fun addItem(id: String, title: String, price: BigDecimal, optionalPriceText: String = "") {
        mutableItems.add(AmountItem(id, title, price, optionalPriceText))
    }

}
