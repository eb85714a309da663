/*
 * Item-click callback for the country picker that stores the picked country on the fragment and
 * shows its phone code and flag in the mobile view.
 */
package trends.productform

import androidx.constraintlayout.widget.ConstraintLayout
import com.belongi.citycenter.R

class CountrySelected(
    private val fragment: TrendsProductFormFragment,
    private val layout: ConstraintLayout?
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.country = fragment.createPresenter().getCountry(index)
        // When the presenter returns null, the fragment's country becomes null and the mobile view
        // is left unchanged.
        fragment.country?.let {
            layout?.findViewById<com.landerel.maf.view.PhoneNumberEnhancedView>(R.id.layoutMobile)
                ?.setSelectedCountryCode(it.phoneCode, it.flagEmoji)
        }
    }
}
