/*
 * Actions the product-details layout calls: remove the shown item, or close.
 */
package app.shoppingbag.productdetails

interface ProductSheetListener {

    fun onRemove()

    fun onClose()

}
