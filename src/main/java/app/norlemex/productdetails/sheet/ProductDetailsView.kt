/*
 * Actions the product details sheet's binding calls: add, open bag, close.
 */
package app.norlemex.productdetails.sheet

interface ProductDetailsView {
    fun addToBag()
    fun openBag()
    fun closeSheet()
}
