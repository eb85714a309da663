package app.util

import app.core.binding.ViewBindingAdaptersKt.trimTrailingZeros

/**
 * Price text for the price-range hints (the lowest and highest price of the list), without
 * trailing zeros. Written from its caller, PriceRangeFragment; the first commit does not hold it.
 */
object ConverterUtil {
    fun setupPrice(price: Double): String = trimTrailingZeros(price)
}
