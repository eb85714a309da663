/*
 * Picker drop-down item whose text is the option's capitalized name, with the sold-out text
 * appended for options that are out of stock.
 */
package app.product.details.listeners

import app.common3.capitalizeFirst
import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsValueLite

class ProductOptionLabel(
    private val viewModel: ProductOptionsViewModel,
    private val option: ProductOptionsValueLite,
    private val selectedName: String,
    private val soldOutText: String
) : ItemPickerDialog.DropDownItem {
    // Out-of-stock options other than the selected one get the sold-out suffix.
    override fun getText(): String =
        option.name?.capitalizeFirst().orEmpty().run {
            val inStock = option.inStock
            // A null inStock or an empty name gives an empty label, and selectedName is compared
            // with the capitalized text.
            if (inStock == null || isEmpty()) ""
            else if (inStock || this == selectedName) this
            else "$this $soldOutText"
        }

    /**
     * No string resource id.
     */
    override fun getStringId(): Int? = null
}
