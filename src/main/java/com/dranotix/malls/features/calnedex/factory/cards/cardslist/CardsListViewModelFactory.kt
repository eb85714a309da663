package com.dranotix.malls.features.calnedex.factory.cards.cardslist

import analytics.events.AnalyticsManager
import app.cards.list.CardsListViewModel
import app.rx.mapping2.CardsUseCase

class CardsListViewModelFactory(
    val cardsUseCase: CardsUseCase,
    val analyticsManager: AnalyticsManager
) : () -> CardsListViewModel {

    /**
     * Each call yields a new CardsListViewModel sharing this use case and analytics manager.
     */
    override fun invoke() = CardsListViewModel(cardsUseCase, analyticsManager)
}
