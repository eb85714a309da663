/*
 * Acts as a view click handler that reads the personal details typed into the given layout and
 * joins them with the country and gender stored on the fragment. It then passes them to one of two
 * presenter submit calls and logs an analytics event.
 */
package trends.productform

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.hideSoftKeyboard
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText
import com.landerel.maf.view.PhoneNumberEnhancedView

class ConfirmProductForm(
    private val fragment: TrendsProductFormFragment,
    private val layout: ConstraintLayout?
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Hides the keyboard before submitting. The root view used for this is looked up in the
        // fragment's own view, not in the layout passed in.
        fragment.activity?.hideSoftKeyboard(fragment.view?.findViewById<RelativeLayout>(R.id.layoutRootView))
        // When guestMode is true the edited-product call is made, otherwise the new-product call,
        // and both get the same six values. gender!! throws if no gender has been picked yet. A
        // missing layout or field yields the text "null" through Kotlin's nullable toString.
        if (fragment.guestMode){
            fragment.createPresenter().submitEditedProduct(
                firstName = layout?.findViewById<TextInputEditText>(R.id.editTextName)?.text.toString(),
                lastName = layout?.findViewById<TextInputEditText>(R.id.editTextLastName)?.text.toString(),
                phoneNumber = layout?.findViewById<PhoneNumberEnhancedView>(R.id.layoutMobile)?.phoneNumber.toString(),
                country = fragment.country,
                email = layout?.findViewById<TextInputEditText>(R.id.editTextEmail)?.text.toString(),
                gender = fragment.gender!!
            )
        } else {
            fragment.createPresenter().submitNewProduct(
                firstName = layout?.findViewById<TextInputEditText>(R.id.editTextName)?.text.toString(),
                lastName = layout?.findViewById<TextInputEditText>(R.id.editTextLastName)?.text.toString(),
                phoneNumber = layout?.findViewById<PhoneNumberEnhancedView>(R.id.layoutMobile)?.phoneNumber.toString(),
                country = fragment.country,
                email = layout?.findViewById<TextInputEditText>(R.id.editTextEmail)?.text.toString(),
                gender = fragment.gender!!
            )
        }
        // Runs after either presenter call, with the area and action names read from string
        // resources.
        fragment.analyticsManager.trackEvent(
            eventName = "trends",
            areaName = fragment.getString(R.string.sn_trends_product_form),
            actionName = fragment.getString(R.string.event_action_confirm_button)
        )
    }
}
