/*
 * Declares the Retrofit endpoints for payment cards, the card account holder and shared member
 * details, returned as RxJava Singles. All but the member-details lookup wrap their payload in
 * CardsBaseWrapper.
 */
package app.cards.service

import app.product.cardwrapper.CardsBaseWrapper
import com.dranotix.malls.features.calnedex.data.model.cards.AccountHolder
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.cards.RemoveCard
import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails
import com.dranotix.malls.features.calnedex.data.model.cards.UpdateCardRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface CardsService {

    @GET("pms/v1/card")
    fun getCardsList(): Single<CardsBaseWrapper<List<Card>>>


    /**
     * Deletion returns a wrapped list of RemoveCard rather than an empty response.
     */
    @DELETE("pms/v1/card/{card_uuid}")
    fun deleteCard(@Path("card_uuid") card_uuid: String): Single<CardsBaseWrapper<List<RemoveCard>>>

    /**
     * Sends UpdateCardRequest as a PATCH to the card named by its UUID and returns the updated
     * card, wrapped.
     */
    @PATCH("pms/v1/card/{card_uuid}")
    fun updateCard(
        @Path("card_uuid") card_uuid: String,
        @Body body: UpdateCardRequest
    ): Single<CardsBaseWrapper<Card>>

    /**
     * Adding a card also sends the session ID in the x-session-id header.
     */
    @POST("pms/v1/card")
    fun addCard(
        @Body body: AddCardRequest,
        @Header("x-session-id") session_id: String
    ): Single<CardsBaseWrapper<Card>>


    @GET("pms/v1/user/account-holder")
    fun getAccountHolder(): Single<CardsBaseWrapper<AccountHolder>>

    /**
     * The member ID travels as a header, and the response is not wrapped in CardsBaseWrapper.
     */
    @GET("pms/v1/share/member-details-by-memberId")
    fun getShareMemberDetails(
        @Header("memberId") memberId: String): Single<ShareMemberDetails>


}
