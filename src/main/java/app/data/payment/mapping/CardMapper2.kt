/*
 * Wraps a single added-card response into a Card; a null payload throws NullPointerException and
 * any other payload type throws ClassCastException.
 */
package app.data.payment.mapping

import com.landerel.maf.data.network.schemas.base.pms.PmsBaseWrapper
import com.landerel.maf.data.network.schemas.pms.AddCardSchema
import com.landerel.maf.data.usecases.tps.payment.Card

object CardMapper2 : Function1<PmsBaseWrapper<*>, Card> {

    override fun invoke(response: PmsBaseWrapper<*>): Card {
        return Card(response.data!! as AddCardSchema)
    }
}
