package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Observes errors and shows them via the fragment's displayError. */
class ErrorObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<Throwable> {

    override fun onChanged(error: Throwable) {
        // Every posted throwable is shown; nothing here filters or deduplicates errors.
        fragment.displayError(error)
    }
}
