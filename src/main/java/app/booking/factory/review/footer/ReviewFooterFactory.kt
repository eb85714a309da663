package app.booking.factory.review.footer

import app.orders.list.OrdersListViewModel
import app.rx.mapping2.CalneDexUseCase

class ReviewFooterFactory(
    val repository: CalneDexUseCase
) : () -> OrdersListViewModel {

    /**
     * Each call yields a new OrdersListViewModel sharing this same CalneDexUseCase.
     */
    override fun invoke() = OrdersListViewModel(repository)
}
