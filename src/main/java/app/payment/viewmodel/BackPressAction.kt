/*
 * Once isRemoving is true, navigates back with a result; a false or null flag falls back to the
 * activity's back press, which is skipped when there is no activity.
 */
package app.payment.viewmodel

import com.dranotix.malls.features.calnedex.presentation.paymentmethods.new_payment_methods.PaymentMethodsNewFragment

class BackPressAction(private val fragment: PaymentMethodsNewFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.isRemoving.value == true) {
            fragment.navigateBackWithResult()
        } else {
            fragment.activity?.onBackPressed()
        }
    }
}
