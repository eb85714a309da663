/*
 * Extracts the account holder id from a payment response wrapper into AccountHolderData.
 */
package app.data.payment.mapping

import com.landerel.maf.data.network.schemas.base.pms.PmsBaseWrapper
import com.landerel.maf.data.network.schemas.pms.AccountHolderSchema
import com.landerel.maf.data.usecases.tps.payment.AccountHolderData

object AccountHolderMapper : Function1<PmsBaseWrapper<*>, AccountHolderData> {

    override fun invoke(response: PmsBaseWrapper<*>): AccountHolderData {
        // A null payload or null id throws NullPointerException, and a payload of another type
        // throws ClassCastException.
        return AccountHolderData((response.data as AccountHolderSchema?)?.accountHolderId!!)
    }
}
