/*
 * Item-click callback for the gender picker that looks up the picked gender by index, writes its
 * label into the gender field and stores it on the fragment.
 */
package trends.productform

import androidx.constraintlayout.widget.ConstraintLayout
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText

class GenderSelected(
    private val fragment: TrendsProductFormFragment,
    private val layout: ConstraintLayout?
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val selectedItem = fragment.createPresenter().getGenderList()[index]
        // getStringId()!! throws if this gender item has no string resource id.
        layout?.findViewById<TextInputEditText>(R.id.editTextGender)?.setText(selectedItem.getStringId()!!)
        fragment.gender = selectedItem
    }
}
