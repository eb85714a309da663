/*
 * Wraps the schema found in a response's attributes in a CardInfo, and
 * TpsVmsRepository.getCardInfo applies it to the vehicle card response.
 */
package app.data.vms.mapping

import com.landerel.maf.data.network.schemas.BaseTpsSchema
import com.landerel.maf.data.network.schemas.CardInfoSchema
import com.landerel.maf.data.usecases.tps.payment.CardInfo

internal object CardInfoMapper : (BaseTpsSchema<CardInfoSchema>) -> CardInfo {

    override fun invoke(response: BaseTpsSchema<CardInfoSchema>): CardInfo =
        CardInfo((response.data?.attributes as CardInfoSchema?)!!)
}
