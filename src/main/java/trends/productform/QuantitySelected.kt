/*
 * Item-click callback for the quantity picker that writes the picked quantity's text into the
 * quantity field, then records the index with the presenter.
 */
package trends.productform

import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText

class QuantitySelected(private val fragment: TrendsProductFormFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.view?.findViewById<TextInputEditText>(R.id.editTextQuantity)
            ?.setText(fragment.createPresenter().getQuantityItem(index).getText())
        fragment.createPresenter().selectQuantity(index)
    }
}
