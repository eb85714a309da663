/*
 * UI state telling the price range screen whether its control is enabled.
 */
package app.pricefilter

sealed class PriceRangeState {

    class PriceRangeEnabled(val enabled: Boolean) : PriceRangeState()

}
