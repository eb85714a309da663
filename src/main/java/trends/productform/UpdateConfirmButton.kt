/*
 * Callback that enables or disables the confirm button through setEnabledAlpha. Nothing happens
 * when the fragment has no view or the button is absent.
 */
package trends.productform

import com.google.android.material.button.MaterialButton
import app.ui.util.setEnabledAlpha
import com.belongi.citycenter.R

class UpdateConfirmButton(private val fragment: TrendsProductFormFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.view?.findViewById<MaterialButton>(R.id.buttonConfirm)?.setEnabledAlpha(enabled)
    }
}
