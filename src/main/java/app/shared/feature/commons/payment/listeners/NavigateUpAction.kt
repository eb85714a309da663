package app.shared.feature.commons.payment.listeners

import androidx.fragment.app.Fragment

/**
 * The toolbar's up arrow on a payment screen: goes back as the system back key does.
 */
class NavigateUpAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
