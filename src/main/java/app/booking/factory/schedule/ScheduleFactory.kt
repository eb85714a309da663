package app.booking.factory.schedule

import app.checkout.ui.CheckoutPaymentViewModel
import app.mall.config.MallConfig
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CardsUseCase
import com.dranotix.authentication.AuthenticationManager

class ScheduleFactory(
    val authentication: AuthenticationManager,
    val repository: CardsUseCase,
    val session: AddressesUseCase,
    val service: MallConfig
) : () -> CheckoutPaymentViewModel {

    /**
     * Argument order must match CheckoutPaymentViewModel's constructor; session holds the
     * AddressesUseCase, repository the CardsUseCase.
     */
    override fun invoke() = CheckoutPaymentViewModel(authentication, repository, session, service)
}
