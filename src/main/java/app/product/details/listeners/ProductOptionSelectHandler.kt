/*
 * Handles a tap at a position within one product option. It reports the selection to the view
 * model with the localized unselect label and refetches the product's options, passing whether the
 * option key contains "color" case-sensitively, false for a null key. It then disables the
 * add-to-bag button.
 */
package app.product.details.listeners

import com.dranotix.malls.commons.extensions.setViewEnabled
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class ProductOptionSelectHandler(
  private val fragment: SMBUProductDetailsFragmentNew,
  private val option: ProductOptionsLite
) : Function1<Int, Unit> {
  override fun invoke(position: Int) {
    fragment.viewModel.onOptionValueClicked(
      option, position, fragment.getString(R.string.unselect_option)
    )
    fragment.viewModel.fetchProductOptions(
      fragment.productId, option.key?.contains("color", false) == true
    )
    fragment.viewBinding.addToBagMafButton.setViewEnabled(false)
  }
}
