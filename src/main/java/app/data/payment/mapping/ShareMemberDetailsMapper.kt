/*
 * Maps a ShareMemberDetailsSchema to ShareMemberDetails by passing the schema straight to its
 * constructor, so it can serve as a map function.
 */
package app.data.payment.mapping

import com.landerel.maf.data.network.schemas.pms.ShareMemberDetailsSchema
import com.landerel.maf.data.usecases.tps.payment.ShareMemberDetails

object ShareMemberDetailsMapper : Function1<ShareMemberDetailsSchema, ShareMemberDetails> {

    override fun invoke(response: ShareMemberDetailsSchema): ShareMemberDetails {
        return ShareMemberDetails(response)
    }
}
