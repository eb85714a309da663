/*
 * Handles a size pick by index: writes the presenter's text for that size into the size field,
 * then reports the selection to the presenter.
 */
package trends.productform

import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText

class SizeSelectedHandler(private val fragment: TrendsProductFormFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.view?.findViewById<TextInputEditText>(R.id.editTextSize)
            ?.setText(fragment.createPresenter().getSize(index)?.getText())

        fragment.createPresenter().selectSize(index)
    }
}
