package app.booking.factory.schedule

import app.checkout.ui.CheckoutViewModel
import app.mall.config.MallConfig
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CardsUseCase
import com.dranotix.authentication.AuthenticationManager

class ScheduleFactory(
    val authentication: AuthenticationManager,
    val repository: CardsUseCase,
    val session: AddressesUseCase,
    val service: MallConfig
) : () -> CheckoutViewModel {

    /**
     * Argument order must match CheckoutViewModel's constructor; session holds the
     * AddressesUseCase, repository the CardsUseCase.
     */
    override fun invoke() = CheckoutViewModel(authentication, repository, session, service)
}
