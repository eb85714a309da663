package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Shows the observed text in the binding's last-name field and rebinds. */
class PriceObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<String> {

    override fun onChanged(price: String) {
        fragment.viewBinding.setLastName(price)
        // Flushes the binding now so the text appears before the next frame.
        fragment.viewBinding.executePendingBindings()
    }
}
