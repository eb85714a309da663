/*
 * Maps a tapped legal-link label to navigation by comparing it with the terms and privacy string
 * resources. Any other text does nothing.
 */
package trends.productform

import com.belongi.citycenter.R

class OpenLegalLink(private val fragment: TrendsProductFormFragment) : (String) -> Unit {
    override fun invoke(data: String) {
        if (data == fragment.getString(R.string.terms_conditions)) {
            fragment.activityListener?.navigateToTermsConditions()
        } else if (data == fragment.getString(R.string.privacy_policy)) {
            fragment.activityListener?.navigateToPrivacyPolicy()
        }
    }
}
