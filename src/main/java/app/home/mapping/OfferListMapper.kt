/*
 * Builds one Offer per OffersSchema, keeping the input order, and collects them with toArrayList;
 * an empty list yields an empty list.
 */
package app.home.mapping

import com.landerel.maf.data.network.schemas.OffersSchema
import com.landerel.maf.data.usecases.home.Offer
import app.ui.util.toArrayList

class OfferListMapper : (ArrayList<OffersSchema>) -> ArrayList<Offer> {

    override fun invoke(schemaList: ArrayList<OffersSchema>): ArrayList<Offer> {
        return schemaList.map { Offer(it) }.toArrayList()
    }

    companion object {
        val instance = OfferListMapper()
    }
}
