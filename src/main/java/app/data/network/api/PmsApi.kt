/*
 * Retrofit declarations for share-member lookups, the account holder, and listing and adding
 * cards. No path has a leading slash, so each resolves against the base URL's path. Every method
 * returns an RxJava Single.
 */
package app.data.network.api

import com.landerel.maf.data.network.requests.pms.AddCardRequest
import com.landerel.maf.data.network.schemas.base.pms.PmsBaseWrapper
import com.landerel.maf.data.network.schemas.pms.AccountHolderSchema
import com.landerel.maf.data.network.schemas.pms.AddCardSchema
import com.landerel.maf.data.network.schemas.pms.OptinShare
import com.landerel.maf.data.network.schemas.pms.ShareMemberDetailsSchema
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PmsApi {
    /**
     * memberId is sent as a request header, not as a query parameter.
     */
    @GET("v1/share/member-details-by-memberId")
    fun getShareMemberDetails(@Header("memberId") memberId: String): Single<ShareMemberDetailsSchema>

    @GET("v1/share/optin")
    fun getShareOptin(@Query("email") email: String, @Query("sponsor_id") sponsorId: Int): Single<OptinShare>

    /**
     * method_id is fixed in the path, so this call takes no arguments.
     */
    @GET("v1/user/account-holder?method_id=1F")
    fun getAccountHolder(): Single<PmsBaseWrapper<AccountHolderSchema>>

    @GET("v1/card")
    fun getCardsList(): Single<PmsBaseWrapper<List<AddCardSchema>>>

    @POST("v1/card")
    fun addCard(@Body request: AddCardRequest): Single<PmsBaseWrapper<AddCardSchema>>
}
