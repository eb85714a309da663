/*
 * Wraps one OffersSchema in an Offer through its constructor, and callers reuse the single
 * companion instance.
 */
package app.data.offer.mapping

import com.landerel.maf.data.network.schemas.OffersSchema
import com.landerel.maf.data.usecases.home.Offer

class OfferMapper : (OffersSchema) -> Offer {

    override fun invoke(schema: OffersSchema): Offer {
        return Offer(schema)
    }

    companion object {
        val instance = OfferMapper()
    }
}
