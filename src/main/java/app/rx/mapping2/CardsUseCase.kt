package app.rx.mapping2

import app.cards.service.CardsServiceHolder
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest
import com.dranotix.malls.features.calnedex.data.model.cards.UpdateCardRequest
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The shop's saved-card calls (app.cards.service.CardsService, pms/v1/card) as screen states: each
 * stream starts with UiState.Loading, then gives UiState.Success with the response wrapper; a
 * failed call ends the stream with its error.
 */
class CardsUseCase(val cardsRepository: CardsServiceHolder) {

    private fun <T : Any> Single<T>.asUiState(): Observable<UiState> =
        toObservable().map(CardResultMapper).startWith(UiState.Loading)

    fun loadCards(): Observable<UiState> = cardsRepository.cardsService.getCardsList().asUiState()

    /** The account holder the payment screen adds the new card for. */
    fun getCardsSummary(): Observable<UiState> = cardsRepository.cardsService.getAccountHolder().asUiState()

    fun addCard(request: AddCardRequest, sessionId: String = ""): Observable<UiState> =
        cardsRepository.cardsService.addCard(request, sessionId).asUiState()

    fun updateCard(uuid: String, request: UpdateCardRequest): Observable<UiState> =
        cardsRepository.cardsService.updateCard(uuid, request).asUiState()

    /** The loyalty member's points balance (pms/v1/share/member-details-by-memberId). */
    fun shareMemberDetails(memberId: String): Observable<UiState> = cardsRepository.cardsService.getShareMemberDetails(memberId).asUiState()

    fun deleteCard(uuid: String): Observable<UiState> = cardsRepository.cardsService.deleteCard(uuid).asUiState()
}
