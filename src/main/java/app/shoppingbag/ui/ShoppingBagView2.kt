/*
 * Declares the three display states that a shopping bag screen switches among.
 */
package app.shoppingbag.ui

interface ShoppingBagView2 {
    fun showLoading()
    fun showEmptyBag()
    fun showItems()
}
