/*
 * Pops the fragment's navigation back stack whenever a fragment result arrives, ignoring both the
 * result key and the bundle.
 */
package app.payment2

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.calnedex.presentation.paymentmethods.PaymentMethodsFragment

class OnResultPopBack(private val fragment: PaymentMethodsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(resultKey: String, bundle: Bundle) {
        fragment.findNavController().popBackStack()
    }
}
