package cyretor.factory.details

import app.cyretor.orderconfirmation.CyreTorOrderConfirmationViewModel

/**
 * Has no state; each call creates a new CyreTorOrderConfirmationViewModel.
 */
object ServiceDetailsFactory : () -> CyreTorOrderConfirmationViewModel {
    override fun invoke()= CyreTorOrderConfirmationViewModel()

}
